/*
 * Bit flags for message decorations, built on AbstractFlags so a value can be copied or created
 * from an int.
 */
package com.daltador.chat.servers.chat;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class DecoratorType extends AbstractFlags<DecoratorType> {
    public DecoratorType(DecoratorType other) {
        super(other);
    }

    public DecoratorType(int value) {
        super(value);
    }

    public static final int NONE     = 0x0000;
    public static final int EMOTION  = 0x0001;
    public static final int NOTE     = 0x0002;
    public static final int MODIFIER = 0x0004;
    public static final int PARTIAL  = 0x0008;
    public static final int ACK      = 0x0010;
    public static final int SECRET   = 0x0040;
    public static final int CALL     = 0x0080;
    public static final int PARTIAL_THUMB     = 0x0100;
    public static final int PAYMENT  = 0x1000;

    /**
     * These two are not single bits: 0x0022 is NOTE plus 0x0020, and 0x0023 is EMOTION, NOTE and
     * 0x0020, so a bitwise check for NOTE is also true for both.
     */
    public static final int NOTE_AUDIO = 0x0022;
    public static final int UNBLOCK_TYPE = 0x0023;
}
