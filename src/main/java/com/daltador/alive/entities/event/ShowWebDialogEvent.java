package com.daltador.alive.entities.event;

public class ShowWebDialogEvent {

    private String url;

    public ShowWebDialogEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
