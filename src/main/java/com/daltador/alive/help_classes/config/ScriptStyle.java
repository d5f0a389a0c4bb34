/*
 * Defines two int style values, BASIC as 0 and ADVANCED as 1.
 */
package com.daltador.alive.help_classes.config;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ScriptStyle {
    public static final int BASIC = 0;
    public static final int ADVANCED = 1;
}
