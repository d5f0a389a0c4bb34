/*
 * Bit flags, each a distinct power of two, that SettingsBadgeHelper tests against an account's
 * seen-features int with bitwise AND. DEFAULT_FOR_NEW is 8192+4096+2048+512+8+4+2+1: wallet, help
 * section, help dialog, trash with score, call, tooltip, block lists and trash settings.
 */
package com.daltador.alive.help_classes;

public class SeenFeatures {
    public static final int NONE = 0;

    public static final int TRASH_SETTINGS = 1;
    public static final int BLOCK_LISTS = 2;
    public static final int TOOL_TIP_SWITCH_TO_GAME = 4;
    public static final int CALL_SETTINGS = 8;
    public static final int REVAMPED_ARCHIVED_IGNORED_LISTS = 32;
    public static final int TRUST_AND_VERIFICATION_CENTER = 16;
    public static final int EMAIL_VERIFICATION = 128;
    public static final int PHONE_VERIFICATION = 64;
    public static final int DOCUMENT_VERIFICATION = 256;
    public static final int TRASH_SETTINGS_WITH_SCORE = 512;
    public static final int PROFILE_HELP_SECTION_DIALOG = 2048;
    public static final int ACCOUNT_START_USER = 1024;
    public static final int PROFILE_HELP_SECTION = 4096;
    public static final int WALLET_SETTINGS = 8192;

    public static final int DEFAULT_FOR_NEW = 14863;

}
