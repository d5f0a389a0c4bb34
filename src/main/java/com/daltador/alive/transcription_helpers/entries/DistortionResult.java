/*
 * Immutable holder pairing a list of result strings with a success flag. The list reference is
 * kept as passed, so a caller's later changes to it show through getResult.
 */
package com.daltador.alive.transcription_helpers.entries;

import java.util.List;

public class DistortionResult {

    private final List<String> _result;
    private final boolean _isSuccess;

    public DistortionResult(List<String> result, boolean isSuccess) {
        _result = result;
        _isSuccess = isSuccess;
    }

    public List<String> getResult() {
        return _result;
    }

    public boolean getIsSuccess() {
        return _isSuccess;
    }
}
