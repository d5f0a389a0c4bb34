package com.daltador.alive.entities.event;

public class UpdateGiftSettingEvent {

    private int type;
    private boolean value;

    public UpdateGiftSettingEvent(int type, boolean value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public boolean isValue() {
        return value;
    }
}
