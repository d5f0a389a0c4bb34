package com.daltador.alive.entities.event;

public class PostAudioTeamEvent {

    private String path;
    private int during;

    public PostAudioTeamEvent(String path, int during) {
        this.path = path;
        this.during = during;
    }

    public String getPath() {
        return path;
    }

    public int getDuring() {
        return during;
    }
}
