/*
 * Reads the end-of-session reply from the JSON object that ResponsePost exposes as _members,
 * giving its "o" string and "err" code.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponsePost;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ResponseSessionEnd
        extends ResponsePost {
    protected ResponseSessionEnd(int statusCode, Map<String, List<String>> headers, byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, data);
    }

    public static ResponseSessionEnd create(final int statusCode, final Map<String, List<String>> headers,
                                            final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        return new ResponseSessionEnd(statusCode, headers, data);
    }

    /**
     * optString yields an empty string, not null, when "o" is missing.
     */
    public String getContext() {
        return _members.optString("o");
    }

    /**
     * Defaults to 0 when "err" is absent or not numeric.
     */
    public int getError() {
        return _members.optInt("err");
    }
}
