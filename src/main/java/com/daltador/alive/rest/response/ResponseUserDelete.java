/*
 * Holds a user delete reply and exposes its optional "err" object as a cached ErrorResponse.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUserDelete
        extends ResponseJson {
    private JSONObject _members;

    private ErrorResponse _error;

    /**
     * Parses the raw data into _members right after the parent constructor; a body that is not a
     * JSON object throws JSONException.
     */
    public ResponseUserDelete(int statusCode, byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, data);
        _members = getJsonObject(data);
    }

    public ResponseUserDelete(int statusCode, String errorBody) {
        // Error-path constructor leaves _members null, so getError gives ErrorResponse.EMPTY.
        super(statusCode, errorBody);
    }

    public ErrorResponse getError() {
        if (_error == null) {
            // An "err" that is missing or not an object also gives EMPTY. The result is computed
            // once and cached.
            JSONObject err = _members != null ? _members.optJSONObject("err") : null;
            _error = err != null ? new ErrorResponse(err) : ErrorResponse.EMPTY;
        }
        return _error;
    }
}
