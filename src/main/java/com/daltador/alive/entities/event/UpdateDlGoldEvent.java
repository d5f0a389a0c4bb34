package com.daltador.alive.entities.event;

public class UpdateDlGoldEvent {

    private long gold;

    public UpdateDlGoldEvent(long gold) {
        this.gold = gold;
    }

    public long getGold() {
        return gold;
    }
}
