/*
 * Holds an error code and message, either given directly or read lazily from a JSON payload
 * through the JsonEntry base. A code of 0 marks the error as empty, which is the state of the
 * shared EMPTY instance.
 */
package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends JsonEntry {

    public static final ErrorResponse EMPTY = new ErrorResponse(0, "");

    protected String _message;
    protected Integer _code;

    public ErrorResponse(Integer code, String message) {

        _message = message;
        _code = code;
    }

    public ErrorResponse(String jsonError) throws JSONException {
        super(jsonError);
    }

    public ErrorResponse(JSONObject errorMessage) {
        super(errorMessage);
    }

    /**
     * The JSON-based constructors leave _code null, so the first call reads "code" from the
     * payload and caches it for every later call.
     */
    public Integer getCode() {
        if (_code == null)
            _code = optInt("code");
        return _code;
    }

    public String getMessage() {
        if (_message == null)
            _message = optString("message");
        return _message;
    }

    @Override
    public boolean isEmpty(){
        return getCode() == 0;
    }

    public static ErrorResponse createError(int errorCode, String errorMessage) {
        return new ErrorResponse(errorCode, errorMessage);
    }
}
