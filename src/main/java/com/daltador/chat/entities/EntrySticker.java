/*
 * Holds one sticker string and converts it to and from a JSON object under the "stk_id" key.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EntrySticker implements JsonHelper.IJson {

    private static final String KeySticker = "stk_id";

    private String _sticker;

    public static EntrySticker newInstance(JSONObject jo) {
        EntrySticker entry = new EntrySticker();
        // With a null object the sticker stays null; a present object that lacks the key gives "".
        if (null != jo) {
            entry.setSticker(jo.optString(KeySticker, ""));
        }

        return entry;
    }

    public EntrySticker() {

    }

    public String getSticker() {
        return _sticker;
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public EntrySticker setSticker(String sticker) {
        _sticker = sticker;
        return this;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject jo = new JSONObject();
        // A null sticker drops out, because org.json removes a key put with null, leaving an empty
        // object.
        jo.put(KeySticker, getSticker());
        return jo;
    }
}
