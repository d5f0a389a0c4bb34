package com.daltador.alive.entities.event;

public class MainTabSelectEvent {

    private String tab;

    public MainTabSelectEvent(String tab) {
        this.tab = tab;
    }

    public String getTab() {
        return tab;
    }
}
