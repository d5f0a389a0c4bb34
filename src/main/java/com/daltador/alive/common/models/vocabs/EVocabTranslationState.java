/*
 * Integer-backed state of a vocabulary translation, where each constant carries the code read from
 * the State field. fromInt scans the constants for a matching code: 1 gives DISABLE, while a code
 * such as 5 matches none and throws IllegalArgumentException instead of returning null.
 */
package com.daltador.alive.common.models.vocabs;

import com.daltador.alive.common.help_classes.EnumInfo;

@EnumInfo(isFlag = false, isInteger = true)
public enum EVocabTranslationState {
    ENABLE(0),
    DISABLE(1);

    public final int value;
    EVocabTranslationState(int value) {
        this.value = value;
    }

    public static EVocabTranslationState fromInt(int value) {
        EVocabTranslationState state = null;
        for (EVocabTranslationState av: EVocabTranslationState.values()) {
            if (av.value == value) {
                state = av;
                break;
            }
        }
        if (state == null) {
            throw new IllegalArgumentException("EVocabTranslationState - fromInt");
        }
        return state;
    }
}
