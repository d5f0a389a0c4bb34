/*
 * Bit-flag constants for the inherited flags container, one bit per task, with the combined masks
 * built by ORing those bits.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class DoneCaresType extends AbstractFlags<DoneCaresType> {
    public final static int NONE                        = 0;
    public final static int FIXED_PROFILE_RELATIONS     = 1;
    public final static int MIGRATE_PROFILE_FOLLOWS     = 1 << 1;
    /**
     * Equals 3, which is FIXED_PROFILE_RELATIONS plus MIGRATE_PROFILE_FOLLOWS, without
     * AUTO_FOLLOWS.
     */
    public final static int DEFAULT_FOR_NEW             = 1 << 1 | 1;
    /**
     * The auto-follow feature
     */
    public final static int AUTO_FOLLOWS                = 1 << 2;
    public final static int ALL_TASKS                   = 1 << 2 | 1 << 1 | 1;


    public DoneCaresType(int value) {
        super(value);
    }

    public DoneCaresType(DoneCaresType value) {
        super(value);
    }

    /**
     * Passes ALL_TASKS (1 | 2 | 4 = 7) to the inherited equals.
     */
    public boolean hasAll() {
        return equals(ALL_TASKS);
    }
}
