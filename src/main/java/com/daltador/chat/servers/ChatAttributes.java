/*
 * Writes a chat's per-user view markers and content flags into a JSON object under the short keys
 * lvi, lvmn, lvd and cf.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class ChatAttributes extends JsonEntry {
    public void setLastViewId(int lastViewId) throws JSONException {
        put("lvi", lastViewId);
    }

    public void setLastSeenMessageNumber(int number) throws JSONException {
        put("lvmn", number);
    }

    /**
     * Stores the time string as given, without parsing it.
     */
    public void setLastSeenMessageTime(String time) throws JSONException {
        put("lvd", time);
    }

    public void setContentFlags(int value) throws JSONException {
        put("cf", value);
    }
}
