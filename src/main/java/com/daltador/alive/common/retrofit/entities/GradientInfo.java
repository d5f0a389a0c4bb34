package com.daltador.alive.common.retrofit.entities;

public class GradientInfo {

    private String color;
    private float location;

    public String getColor() {
        return color;
    }

    public float getLocation() {
        return location;
    }
}
