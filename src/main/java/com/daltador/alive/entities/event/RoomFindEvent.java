package com.daltador.alive.entities.event;

public class RoomFindEvent {

    private String keyWord;

    public RoomFindEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
