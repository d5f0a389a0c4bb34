/*
 * Immutable pair of a key string and the integer index where it was found, read back through two
 * getters.
 */
package com.daltador.alive.transcription_helpers.entries;

public class DistortionKeyResult {
    private final int _index;
    private final String _key;

    public DistortionKeyResult(int index, String key) {
        _index = index;
        _key = key;
    }

    public int getIndex() {
        return _index;
    }

    public String getKey() {
        return _key;
    }
}
