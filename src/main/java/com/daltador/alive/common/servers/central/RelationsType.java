/*
 * Typed flag values for relations, built on AbstractFlags. The constants hold the values 0, 1, 2
 * and 2048, and both constructors pass either a raw int or another instance to the base class.
 */
package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class RelationsType extends AbstractFlags<RelationsType> {
    public static final RelationsType NONE = new RelationsType(0);
    public static final RelationsType FACEBOOK_FRIEND = new RelationsType(1);
    public static final RelationsType GOOGLE_PLUS_FRIEND = new RelationsType(2);
    public static final RelationsType CHAT = new RelationsType(2048);

    public RelationsType(RelationsType process) {
        super(process);
    }

    public RelationsType(int process) {
        super(process);
    }
}
