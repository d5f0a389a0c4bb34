/*
 * Holds one double rich point value, 0.0 until setRichPoint assigns another.
 */
package com.daltador.alive.common.retrofit.module;

public class RichPointModule {

    private double richPoint;

    public void setRichPoint(double richPoint) {
        this.richPoint = richPoint;
    }

    public double getRichPoint() {
        return richPoint;
    }
}
