/*
 * Restriction bit flags, kept as one int, with a per-flag test.
 */
package com.daltador.alive.entities.profile;

public interface IProfileRestrictions {

    /**
     * True only when every bit of flag is set in allFlags. For example, withFlags(6, 2) is true,
     * withFlags(6, 3) is false because 6 & 3 is 2, and flag 0 is always true.
     */
    static boolean withFlags(int allFlags, int flag) {
        return (allFlags & flag) == flag;
    }

    boolean isRestrictionHasFlag(int flag);

    int getFlags();

}
