package com.daltador.alive.entities.event;

public class LiveFilterChangeEvent {

    private String model;

    public String getModel() {
        return model;
    }
}
