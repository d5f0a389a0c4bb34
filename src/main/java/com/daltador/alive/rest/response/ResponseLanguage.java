/*
 * Parses the response body as a JSON array when constructed, so a body that is not an array fails
 * there. getLanguageEntries builds a new list each call, one JLanguageEntry per object element.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseLanguage extends com.daltador.alive.common.rest.response.ResponseJson {
    private JSONArray _members;

    public ResponseLanguage(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, body);
        _members = getJsonArray(body);
    }

    public List<JLanguageEntry> getLanguageEntries() {
        List<JLanguageEntry> items = new ArrayList<>();

        JLanguageEntry item;
        int length = _members.length();
        for(int i = 0; i < length; i++) {
            // Elements that are not objects come back null and are skipped; for example, three
            // strings and one object give a one-entry list.
            JSONObject jo = _members.optJSONObject(i);
            if (jo != null) {
                item = new JLanguageEntry(jo);
                items.add(item);
            }
        }

        return items;
    }
}
