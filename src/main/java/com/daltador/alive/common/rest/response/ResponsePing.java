/*
 * Parses a ping reply into a JSONObject and exposes rating, compatibility, flag, links-marker and
 * endpoint values from it. _members starts as an empty object and is replaced only by a non-null
 * parse result. The getters therefore return their defaults, such as -1 for rating, instead of
 * failing when the body is missing or unparsable.
 */
package com.daltador.alive.common.rest.response;

import com.daltador.alive.help_classes.LogWriter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponsePing extends ResponseJson {

    private JSONObject _members = new JSONObject();

    public ResponsePing(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {

        super(statusCode, headers, responseBody);
        try {
            if (null != responseBody) {
                // May return null for an empty body; an empty object is kept then.
                JSONObject parsed = getJsonObject(responseBody);
                if (null != parsed)
                    _members = parsed;
            } else {
                _members = new JSONObject();
            }
        } catch (Exception ex) {
            // Parse errors are logged only when isSuccessful accepts the status; for any other
            // status they are ignored.
            if (isSuccessful(statusCode))
                LogWriter.e(ex);
        }
    }

    public ResponsePing(int statusCode, String message) {
        super(statusCode, message);
    }

    public int getRating() { return _members.optInt("rating", -1); }
    public int getCompatibilities() { return _members.optInt("compatibilities", 0); }
    public int getFlags() { return _members.optInt("flags", 0); }
    public String getLinksMarker() {
        return _members.optString("linksMarker");
    }
    public JSONArray getEndpoints() {
        return _members.optJSONArray("endpoints");
    }
}
