/*
 * JSON object that carries a broadcast's type, message number, life time and recipient list under
 * short keys. The setters write those keys, and the getters fall back to defaults when a key is
 * missing.
 */
package com.daltador.chat.servers.chat;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JBroadcastData extends JsonEntry {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FEEDBACK = 1;

    public JBroadcastData() {
        super();
    }

    public JBroadcastData(String data) throws JSONException {
        super(data);
    }

    public void setType(int value) throws JSONException {
        put("type", value);
    }
    public int getType() {
        // A missing or non-numeric type reads as TYPE_NORMAL.
        return optInt("type", TYPE_NORMAL);
    }
    public void setMessageNumber(int value) throws JSONException {
        put("mn", value);
    }
    public int getMessageNumber() {
        // A result of -1 means no message number was set.
        return optInt("mn", -1);
    }
    public void setLifeTime(int value) throws JSONException {
        put("ltime", value);
    }
    /**
     * The users become a JSON array of strings under "urs"; no getter reads it back.
     */
    public void setUsers(List<String> users) throws JSONException {
        JSONArray array = new JSONArray(users);
        put("urs", array);
    }
}
