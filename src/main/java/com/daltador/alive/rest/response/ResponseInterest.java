/*
 * Parses the whole response body as a JSON array in the constructor, so a malformed body fails
 * construction. getInterestEntries builds a fresh list on each call, wrapping every object element
 * in a JInterestEntry.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseInterest extends com.daltador.alive.common.rest.response.ResponseJson {
    private JSONArray _members;

    public ResponseInterest(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, body);
        _members = getJsonArray(body);
    }

    public List<JInterestEntry> getInterestEntries() {
        List<JInterestEntry> items = new ArrayList<>();

        JInterestEntry item;
        int length = _members.length();
        for(int i = 0; i < length; i++) {
            // optJSONObject returns null for non-object elements, which are skipped: an array of
            // two objects and a number yields two entries.
            JSONObject jo = _members.optJSONObject(i);
            if (jo != null) {
                item = new JInterestEntry(jo);
                items.add(item);
            }
        }

        return items;
    }
}
