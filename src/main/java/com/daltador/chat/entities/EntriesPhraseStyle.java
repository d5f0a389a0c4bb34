/*
 * Maps string keys to integer style values, built empty or through JsonHelper.getMapInt, and
 * written back as a JSONObject built from the map.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EntriesPhraseStyle {
    private final Map<String, Integer> _entries;

    public EntriesPhraseStyle(){
        _entries = new HashMap<>();
    }

    public EntriesPhraseStyle(JSONObject jsonObject){
        _entries = JsonHelper.getMapInt(jsonObject);
    }

    /**
     * The key must be present: a missing key unboxes null and throws NullPointerException.
     */
    public int get(String key) {
        return (int)_entries.get(key);
    }

    public void put(String key, int value) {
        _entries.put(key, value);
    }

    public JSONObject toJObject() throws JSONException {
        return new JSONObject(_entries);
    }
}
