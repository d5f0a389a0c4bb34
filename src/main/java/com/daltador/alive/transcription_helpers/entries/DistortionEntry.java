/*
 * Holds one candidate substitution in a transcription: a key found at an index and the text that
 * replaces it there. The rewritten string is built on first request and then kept.
 */
package com.daltador.alive.transcription_helpers.entries;

public class DistortionEntry {
    private String _result;
    private final int _index;
    private final String _key;
    private final String _distortion;
    private final String _transcription;

    public DistortionEntry(int index, String key, String distortion, String transcription) {
        _index = index;
        _key = key;
        _distortion = distortion;
        _transcription = transcription;
    }

    public String getKey() {
        return _key;
    }

    public int getIndex() {
        return _index;
    }

    /**
     * Built once and cached in _result. Example: transcription "abcd", index 1, key "bc" and
     * distortion "x" give replace(1, 3, "x"), which returns "axd". The index must lie between 0
     * and the transcription length, or StringBuffer throws.
     */
    public String getResult() {
        if (_result == null) {
            StringBuffer buffer = new StringBuffer(_transcription);
            buffer.replace(_index, _index + _key.length(), _distortion);
            _result = buffer.toString();
        }
        return _result;
    }
}
