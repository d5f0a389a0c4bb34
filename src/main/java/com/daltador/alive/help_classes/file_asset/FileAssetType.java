/*
 * Integer codes for file asset kinds; every non-zero code is a distinct power of two, so codes can
 * be combined bitwise.
 */
package com.daltador.alive.help_classes.file_asset;

public class FileAssetType
{
    public static final int NONE = 0;
    public static final int AUDIO_MESSAGE = 1;
    public static final int CHAT_IMAGE = 2;

    public static final int AVATAR_200 = 4;
    public static final int AVATAR_400 = 8;
    public static final int AVATAR_600 = 16;

    public static final int SQUARE_200 = 32;

    public static final int CHAT_MEDIA = 64;
}
