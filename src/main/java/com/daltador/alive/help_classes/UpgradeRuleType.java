/*
 * Bit-flag constants for upgrade rules. Each nonzero value is a distinct power of two, so several
 * can be OR-ed into one int, and VersionInfoHandler tests a flag by masking that int with it.
 */
package com.daltador.alive.help_classes;

public class UpgradeRuleType {

    /**
     * Masking with zero always matches, so isHasRule(NONE) is true for any rule set.
     */
    public static final int NONE = 0;
    public static final int TRANSLATION = 1;
    public static final int MEDIA = 2;
    public static final int USE_STABLE_TRANSLATOR = 4;
    public static final int UPGRADE_TO_USE_CALLS = 8;

    public static final int DISABLE_CALLS = 16;
    public static final int DISABLE_TP_GUIDE = 32;
    public static final int DISABLE_TS_LOGIC = 64;
    public static final int DISABLE_PHONE_PROVIDE = 128;
    public static final int DISABLE_DOC_PROVIDE = 256;
    public static final int DISABLE_EMAIL_PROVIDE = 512;
    public static final int DISABLE_BLIND_MATCHES = 1024;
    public static final int DISABLE_MOMENTS = 2048;
    public static final int DISABLE_MOMENTS_LOCATIONS = 4096;
    public static final int DISABLE_ALL_FEEDS = 8192;

    public static final int DISABLE_FINANCIAL = 65536;
    public static final int DISABLE_WHALE_BANK = 131072;

}
