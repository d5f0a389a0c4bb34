/*
 * Reads paging metadata from a JSON payload: an obsolete count, a hasMore flag and a token. Each
 * is read through JsonEntry's opt accessors with an explicit fallback of 0, false or "".
 */
package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class MetaUserResponse extends JsonEntry {
    public static final MetaUserResponse EMPTY = new MetaUserResponse();

    public MetaUserResponse() {
    }

    public MetaUserResponse(String content) throws JSONException {
        super(content);
    }

    public MetaUserResponse(JSONObject object) {
        super(object);
    }

    public int getObsolete() {
        return optInt("obsolete", 0);
    }

    public boolean getHasMore() {
        return optBoolean("hasMore", false);
    }

    public String getToken() {
        return optString("token", "");
    }
}
