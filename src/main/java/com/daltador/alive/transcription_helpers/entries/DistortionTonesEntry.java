/*
 * Public, final pair of a symbol character and its tone characters; DistortionTonesData keys its
 * map by these tones.
 */
package com.daltador.alive.transcription_helpers.entries;

import java.util.List;

public class DistortionTonesEntry {

    public final Character Symbol;
    public final List<Character> Tones;

    public DistortionTonesEntry(Character symbol, List<Character> tones) {
        Symbol = symbol;
        Tones = tones;
    }
}
