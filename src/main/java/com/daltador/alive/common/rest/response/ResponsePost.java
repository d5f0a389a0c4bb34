/*
 * Abstract base for POST replies. The body-taking constructor parses its body argument into
 * _members, which is null for an empty body, and then calls clearBody. The message constructor
 * leaves _members null.
 */
package com.daltador.alive.common.rest.response;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponsePost extends ResponseJson {

    protected JSONObject _members;

    protected ResponsePost(int statusCode, Map<String, List<String>> headers, byte[] responseBody) throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, responseBody);
        _members = getJsonObject(responseBody);
        clearBody();
    }

    public ResponsePost(int statusCode, String message) {
        super(statusCode, message);
    }
}
