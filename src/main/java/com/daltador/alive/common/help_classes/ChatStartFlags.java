/*
 * Holds integer start flags, where 0 means none and 1 selects dev servers.
 */
package com.daltador.alive.common.help_classes;

public class ChatStartFlags {
    public static final int NONE          = 0;
    public static final int DEV_SERVERS   = 1;
}
