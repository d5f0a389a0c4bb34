/*
 * Models a combination of mode bit flags as an immutable object whose Flag int is tested and
 * merged with bitwise operations. Each named constant holds one bit, except NONE (0), MEDIA (VIDEO
 * plus PICTURE, 6) and PICTURE_WITH_WORD (PICTURE plus WORD, 5). A static block registers the
 * constants by flag so that newMode can return the shared constant for a known value and a new
 * instance otherwise. getRootType and the get...Config methods reduce a combined flag to one
 * constant by a fixed priority.
 */
package com.daltador.alive.entities;

import android.util.SparseArray;

import com.daltador.alive.help_classes.LogWriter;

import java.lang.reflect.Field;

public class PlayMode {

    public static final PlayMode NONE                         = new PlayMode(0);
    public static final PlayMode WORD                         = new PlayMode(1);
    public static final PlayMode VIDEO                        = new PlayMode(2);
    public static final PlayMode PICTURE                      = new PlayMode(4);
    public static final PlayMode MEDIA                        = new PlayMode(VIDEO.or(PICTURE));
    public static final PlayMode WITH_SUBTITLE                = new PlayMode(8);
    public static final PlayMode WITHOUT_DM                   = new PlayMode(16);
    public static final PlayMode TRANSCRIPTION                = new PlayMode(32);
    public static final PlayMode TRANSLATION                  = new PlayMode(64);
    public static final PlayMode SUB_WITHOUT_DM               = new PlayMode(128);
    public static final PlayMode SUB_TRANSCRIPTION            = new PlayMode(256);
    public static final PlayMode SUB_TRANSLATION              = new PlayMode(512);
    public static final PlayMode AUDIO_SOURCE_TRANSLATION     = new PlayMode(1024);
    public static final PlayMode AUDIO_TYPE_PIC_AUDIO         = new PlayMode(2048);
    public static final PlayMode AUDIO_TYPE_PRONUNCIATION     = new PlayMode(4096);
    public static final PlayMode GRID_2                       = new PlayMode(8192);
    public static final PlayMode GRID_4                       = new PlayMode(16384);
    public static final PlayMode GRID_8                       = new PlayMode(32768);
    public static final PlayMode SUBTITLE_AUDIO_DEFAULT       = new PlayMode(65536);
    public static final PlayMode SUBTITLE_AUDIO_ORIGINAL      = new PlayMode(131072);
    public static final PlayMode SUBTITLE_AUDIO_TRANSLATION   = new PlayMode(262144);
    public static final PlayMode AUDIO_TYPE_DEFAULT           = new PlayMode(524288);
    public static final PlayMode GAME_QUESTION                = new PlayMode(1048576);
    public static final PlayMode PICTURE_WITH_WORD            = new PlayMode(PICTURE.or(WORD));

    private final static SparseArray<PlayMode> MODES = new SparseArray<>();

    static {
        // Scans this class's own fields by reflection and records every one of type PlayMode;
        // MODES itself is skipped because its type differs.
        final Field[] fields   = PlayMode.class.getDeclaredFields();

        try {
            for (final Field field : fields) {
                if (field.getType().equals(PlayMode.class)) {
                    final PlayMode mode = (PlayMode) field.get(null);

                    // If reflection fails partway, the constants not yet visited are missing from
                    // MODES, and newMode then builds fresh instances for them.
                    MODES.put(mode.Flag, mode);
                }
            }
        } catch (final Exception e) {
            LogWriter.e(e);
        }
    }

    public final int Flag;

    private PlayMode(final int flag) {
        Flag = flag;
    }

    /**
     * True when every bit of mode is set here, so contains(NONE) is always true. Example: flag 6
     * contains VIDEO (2) but not WORD (1).
     */
    public boolean contains(final PlayMode mode) {
        return (Flag & mode.Flag) == mode.Flag;
    }

    /**
     * Overload chosen when the argument's static type is PlayMode. It compares flags like
     * equals(Object), but a null argument throws NullPointerException.
     */
    public boolean equals(final PlayMode mode) {
        return Flag == mode.Flag;
    }

    /**
     * Returns a raw int rather than a PlayMode; pass it to newMode to get an object.
     */
    public int or(final PlayMode mode) {
        return Flag | mode.Flag;
    }

    public int or(final PlayMode... playModes) {
        int flag = Flag;

        for (final PlayMode mode : playModes) {
            flag |= mode.Flag;
        }

        return flag;
    }

    public int and(final PlayMode mode) {
        return Flag & mode.Flag;
    }

    @Override
    public boolean equals(final Object object) {
        boolean equals = false;

        if (object != null && getClass() == object.getClass()) {
            equals = Flag == ((PlayMode) object).Flag;
        }

        return equals;
    }

    @Override
    public int hashCode() {
        // Returns the flag so that hashCode agrees with equals(Object), which also compares only
        // flags.
        return Flag;
    }

    public final PlayMode getRootType() {
        // MEDIA is tested first because its two bits would also satisfy the PICTURE and VIDEO
        // checks. Example: flag 7 gives MEDIA, flag 5 gives PICTURE.
        if (contains(MEDIA)) {
            return MEDIA;
        } else if (contains(PICTURE)) {
            return PICTURE;
        } else if (contains(VIDEO)) {
            return VIDEO;
        } else if (contains(WORD)) {
            return WORD;
        }

        return NONE;
    }

    public PlayMode getPicConfig() {
        // When several grid bits are set, the smallest grid wins: GRID_2, then GRID_4, then
        // GRID_8.
        if (contains(GRID_2)) {
            return GRID_2;
        } else if (contains(GRID_4)) {
            return GRID_4;
        } else if (contains(GRID_8)) {
            return GRID_8;
        }
        return NONE;
    }

    /**
     * Known flags return the registered constant; any other value, such as a combination, gets a
     * new instance that still compares equal by flag.
     */
    public static PlayMode newMode(final int flag) {
        final PlayMode mode = MODES.get(flag);

        return mode == null? new PlayMode(flag): mode;
    }

    public boolean isRoot(final PlayMode mode) {
        // Example: flag 5 is root PICTURE, so isRoot(PICTURE) is true and isRoot(WORD) is false.
        return getRootType().equals(mode);
    }
    public PlayMode getAudioTypeConfig(){
        // Priority when several audio type bits are set: AUDIO_TYPE_DEFAULT, then
        // AUDIO_TYPE_PIC_AUDIO, then AUDIO_TYPE_PRONUNCIATION.
        if (contains(AUDIO_TYPE_DEFAULT)) {
            return AUDIO_TYPE_DEFAULT;
        } else if (contains(AUDIO_TYPE_PIC_AUDIO)) {
            return AUDIO_TYPE_PIC_AUDIO;
        }else if(contains(AUDIO_TYPE_PRONUNCIATION)){
            return AUDIO_TYPE_PRONUNCIATION;
        }
        return NONE;
    }
    public PlayMode getAudioSourceConfig(){
        if (contains(AUDIO_SOURCE_TRANSLATION)) {
            return AUDIO_SOURCE_TRANSLATION;
        }
        return NONE;
    }
}
