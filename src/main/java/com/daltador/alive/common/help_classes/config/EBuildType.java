/*
 * Lists build types, each with a fixed integer Order, and maps a stored integer back to its
 * constant.
 */
package com.daltador.alive.common.help_classes.config;

public enum EBuildType {
    NONE(0),
    LIVE(1);

    public final int Order;

    EBuildType(int order) {
        this.Order = order;
    }

    /**
     * Scans values() for a matching Order, so 1 gives LIVE; a number with no match, such as 2,
     * throws IllegalArgumentException instead of returning null.
     */
    public static EBuildType fromInt(int order) {
        EBuildType result = null;
        for (EBuildType b : EBuildType.values()) {
            if (b.Order == order) {
                result = b;
                break;
            }
        }

        if (result == null)
            throw new IllegalArgumentException("EBuildType - fromInt");

        return result;
    }
}
