package com.daltador.alive.entities.event;

public class PostAudioMessageEvent {

    private String path;
    private long during;

    public PostAudioMessageEvent(String path, long during) {
        this.path = path;
        this.during = during;
    }

    public String getPath() {
        return path;
    }

    public int getDuring() {
        return (int) during;
    }
}
