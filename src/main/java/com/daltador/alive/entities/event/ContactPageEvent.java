package com.daltador.alive.entities.event;

public class ContactPageEvent {

    private int index;
    private int num;

    public ContactPageEvent(int index, int num) {
        this.index = index;
        this.num = num;
    }

    public ContactPageEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getNum() {
        return num;
    }
}
