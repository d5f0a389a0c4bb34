/*
 * Holds a user profile reply, giving the "userProfile" object and an optional "err" object as a
 * cached ErrorResponse.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUserProfile
        extends com.daltador.alive.common.rest.response.ResponseJson {
    private final JSONObject _members;

    private ErrorResponse _error;

    public ResponseUserProfile(int statusCode, Map<String, List<String>> headers, byte[] data)
            throws UnsupportedEncodingException,
            JSONException {
        super(statusCode, headers, data);
        // Takes the already-parsed object from the parent's no-argument getJsonObject rather than
        // parsing data here, and keeps it for both getters.
        _members = getJsonObject();
    }

    public JSONObject getUserProfile() {
        // Returns null when "userProfile" is missing or not an object.
        return _members.optJSONObject("userProfile");
    }

    public ErrorResponse getError() {
        if (_error == null) {
            // Only the presence of the "err" key is checked; without it, the shared EMPTY is
            // cached.
            _error = _members.has("err") ?
                    new ErrorResponse(_members.optJSONObject("err")) :
                    ErrorResponse.EMPTY;
        }
        return _error;
    }
}
