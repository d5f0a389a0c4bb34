package com.daltador.alive.authorize;

import com.daltador.alive.common.rest.response.ErrorResponse;

/**
 * Outcome of updating the registration state of the account: whether the user is registered now,
 * and the error met on the way (ErrorResponse.EMPTY when none).
 */
public class UpdateRegistrationResult {

    private ErrorResponse _error = ErrorResponse.EMPTY;
    private boolean _registered;

    public ErrorResponse getError() {
        return _error;
    }

    public void setError(ErrorResponse error) {
        _error = error;
    }

    public boolean isRegistered() {
        return _registered;
    }

    public void setRegistered(boolean registered) {
        _registered = registered;
    }
}
