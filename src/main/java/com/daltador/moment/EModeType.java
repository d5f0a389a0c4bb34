/*
 * Two modes, each carrying a fixed int from getValue: NORMAL 0, REPORT 1.
 */
package com.daltador.moment;

public enum EModeType {
    NORMAL(0),
    REPORT(1);

    private final int value;

    EModeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
