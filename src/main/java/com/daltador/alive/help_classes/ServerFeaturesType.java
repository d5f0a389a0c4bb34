/*
 * Bit flags, each a power of two, that can be OR-ed into one int and tested with AND; no constant
 * here uses 32, 64 or 128.
 */
package com.daltador.alive.help_classes;

public class ServerFeaturesType {

    public static final int NONE = 0;
    public static final int ALIAS = 1;
    public static final int TP_RELEASE = 2;
    public static final int AB_TESTING_A = 4;
    public static final int AB_TESTING_B = 8;
    public static final int FIND_PAL_SHOW_ALL_USERS_SETTINGS = 16;
    public static final int FINANCIAL_ACCOUNT = 256;
}
