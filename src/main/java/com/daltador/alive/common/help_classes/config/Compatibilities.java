/*
 * Defines named bit values for sign-in compatibility, each a distinct power of two with NONE as
 * zero, and hands an int, one instance or several instances to the AbstractFlags constructors.
 */
package com.daltador.alive.common.help_classes.config;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class Compatibilities extends AbstractFlags<Compatibilities> {

    public final static Compatibilities NONE = new Compatibilities(0);
    public final static Compatibilities MANUAL = new Compatibilities(1);
    /**
     * 1 << 1 is 2 and 1 << 2 is 4, so each flag has its own bit apart from MANUAL's 1.
     */
    public final static Compatibilities FB_SIGN_IN = new Compatibilities(1 << 1);
    public final static Compatibilities GOOGLE_SIGN_IN = new Compatibilities(1 << 2);

    public Compatibilities(int i) {
        super(i);
    }

    public Compatibilities(Compatibilities other) {
        super(other);
    }

    public Compatibilities(Compatibilities... others) {
        super(others);
    }
}
