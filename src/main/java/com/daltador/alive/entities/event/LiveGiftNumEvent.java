package com.daltador.alive.entities.event;

public class LiveGiftNumEvent {

    private int num;

    public LiveGiftNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
