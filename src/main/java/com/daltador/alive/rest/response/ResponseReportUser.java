/*
 * Holds a report response and reads its error code from the "err" field of the parsed JSON object.
 */
package com.daltador.alive.rest.response;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseReportUser
        extends com.daltador.alive.common.rest.response.ResponseJson {
    private JSONObject _members;

    protected ResponseReportUser(final int statusCode, final Map<String, List<String>> headers,
                                 final byte[] data) {
        super(statusCode, headers, data);
    }

    public static ResponseReportUser create(final int statusCode, final Map<String, List<String>> headers,
                                            final byte[] data)
            throws UnsupportedEncodingException, JSONException {
        // The JSON object is parsed here, after construction, and nowhere else. Instances must
        // therefore come from create, because the constructor alone leaves _members null.
        ResponseReportUser response = new ResponseReportUser(statusCode, headers, data);
        response._members = getJsonObject(data);
        return response;
    }

    public int getError() {
        // Returns 0 when "err" is missing or cannot be converted to an int.
        return _members.optInt("err", 0);
    }
}
