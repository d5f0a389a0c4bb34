/*
 * Holds an ordered list of play modes, which is a sequence of steps for a slide. It predefines
 * shared lists for the common sequences. Some presets hold a single mode built by combining flags
 * with PlayMode.or and wrapping the result with PlayMode.newMode. Lists compare equal only when
 * they are both PlayModesList, have the same length and have equal modes at each position.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.entities.PlayMode;

import java.util.ArrayList;
import java.util.Collection;

public class PlayModesList extends ArrayList<PlayMode> {

    /**
     * Shared preset instances; WORD_MEDIA_WORD, for example, plays the word, then the media, then
     * the word again.
     */
    public static final PlayModesList WORD_MEDIA = new PlayModesList(
            PlayMode.WORD,
            PlayMode.MEDIA
    );
    public static final PlayModesList WORD_MEDIA_WORD = new PlayModesList(
            PlayMode.WORD,
            PlayMode.MEDIA,
            PlayMode.WORD
    );
    public static final PlayModesList MEDIA_WORD = new PlayModesList(
            PlayMode.MEDIA,
            PlayMode.WORD
    );
    public static final PlayModesList WORD = new PlayModesList(
            PlayMode.WORD
    );
    public static final PlayModesList PICTURE = new PlayModesList(
            PlayMode.PICTURE
    );
    public static final PlayModesList PICTURE_WORD = new PlayModesList(
            PlayMode.PICTURE,
            PlayMode.WORD
    );
    public static final PlayModesList NOTHING = new PlayModesList(
            PlayMode.NONE
    );
    public static final PlayModesList AUDIO_ON_SAME_SLIDE = new PlayModesList(
            PlayMode.AUDIO_TYPE_DEFAULT
    );
    /**
     * Each combined preset is a one-element list whose single mode merges the base mode with the
     * listed flags.
     */
    public static final PlayModesList PICTURE_TRANSCRIPTION_WITH_DIACRITICAL = new PlayModesList(
            PlayMode.newMode(PlayMode.PICTURE.or(PlayMode.WITH_SUBTITLE, PlayMode.SUB_TRANSCRIPTION))
    );
    public static final PlayModesList PICTURE_TRANSCRIPTION_OUT_DIACRITICAL = new PlayModesList(
            PlayMode.newMode(PlayMode.PICTURE.or(PlayMode.WITH_SUBTITLE, PlayMode.SUB_TRANSCRIPTION, PlayMode.SUB_WITHOUT_DM))
    );
    public static final PlayModesList TRANSCRIPTION_WITH_DIACRITICAL = new PlayModesList(
            PlayMode.newMode(PlayMode.WORD.or(PlayMode.TRANSCRIPTION))
    );
    public static final PlayModesList TRANSCRIPTION_OUT_DIACRITICAL = new PlayModesList(
            PlayMode.newMode(PlayMode.WORD.or(PlayMode.TRANSCRIPTION, PlayMode.WITHOUT_DM))
    );

    /**
     * Presizes the backing array without adding elements.
     */
    public PlayModesList(int capacity) { super(capacity); }

    /**
     * Modes are appended in argument order; with no arguments the list is empty.
     */
    public PlayModesList(PlayMode... modes) {

        for (PlayMode mode : modes) {
            add(mode);
        }
    }

    public PlayModesList(Collection<PlayMode> modes) { super(modes); }

    @Override
    public boolean equals(Object object) {

        // Any non-PlayModesList object, including a plain List with the same elements, is unequal.
        return (object instanceof PlayModesList)
                && equals((PlayModesList) object);
    }

    @Override
    public String toString() {

        // Mode strings are joined with no separator, so WORD_MEDIA renders as WORD's text
        // immediately followed by MEDIA's.
        StringBuilder result = new StringBuilder();
        for (PlayMode mode : this) {

            result.append(mode.toString());
        }

        return result.toString();
    }

    public boolean equals(PlayModesList modes) {

        // A size mismatch ends the check at once; two empty lists reach the loop with result true
        // and compare equal.
        if (modes == null || modes.size() != size()) {
            return false;
        }

        boolean result = true;
        for (int index = 0; index < size(); index++) {

            // Order matters: WORD_MEDIA and MEDIA_WORD hold the same modes but differ at index 0.
            result = modes.get(index).equals(get(index));
            if (!result) {
                break;
            }
        }

        return result;
    }
}
