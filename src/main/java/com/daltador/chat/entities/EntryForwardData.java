/*
 * Records where a forwarded message came from: user id, chat id and time as strings. newInstance
 * reads them from JSON and toJObject writes them back under "uid", "cid" and "time". Setters
 * return this so they can be chained.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryForwardData implements JsonHelper.IJson {
    private static final String KeyChatId = "cid";
    private static final String KeyUserId = "uid";
    private static final String KeyTime = "time";

    /**
     * A null object leaves all three fields null, while missing keys become "".
     */
    public static EntryForwardData newInstance(JSONObject jsonObject){
        EntryForwardData data = new EntryForwardData();

        if (jsonObject != null) {
            data.setUserId(jsonObject.optString(KeyUserId, ""));
            data.setChatId(jsonObject.optString(KeyChatId, ""));
            data.setDate(jsonObject.optString(KeyTime, ""));
        }

        return data;
    }

    private String _userId;
    private String _chatId;
    private String _date;

    public String getUserId() {
        return _userId;
    }

    public EntryForwardData setUserId(String userId) {
        _userId = userId;
        return this;
    }

    public String getChatId() {
        return _chatId;
    }

    public EntryForwardData setChatId(String chatId) {
        _chatId = chatId;
        return this;
    }

    public String getDate() {
        return _date;
    }

    public EntryForwardData setDate(String date) {
        _date = date;
        return this;
    }

    /**
     * Writes the same keys that newInstance reads, so parsing the result gives back the same
     * non-null values.
     */
    public JSONObject toJObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KeyUserId, getUserId());
        jsonObject.put(KeyChatId, getChatId());
        jsonObject.put(KeyTime, getDate());
        return jsonObject;
    }
}
