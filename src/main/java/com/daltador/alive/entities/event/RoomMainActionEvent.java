package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.RoomBgModule;

public class RoomMainActionEvent {

    private int type;
    private boolean open;
    private String uid;
    private RoomBgModule.BgBean bg;

    public RoomMainActionEvent(int type) {
        this.type = type;
    }

    public RoomMainActionEvent(int type, boolean open) {
        this.type = type;
        this.open = open;
    }

    public RoomMainActionEvent(int type, RoomBgModule.BgBean bg) {
        this.type = type;
        this.bg = bg;
    }

    public RoomMainActionEvent(int type, String uid, boolean open) {
        this.type = type;
        this.uid = uid;
        this.open = open;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    public String getUid() {
        return uid;
    }

    public RoomBgModule.BgBean getBg() {
        return bg;
    }
}
