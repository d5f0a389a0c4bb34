package com.daltador.alive.entities.event;

public class UpdateLiveUserTitleEvent {

    private int[] num;

    public UpdateLiveUserTitleEvent(int[] num) {
        this.num = num;
    }

    public int[] getNum() {
        return num;
    }
}
