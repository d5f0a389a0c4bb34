package com.daltador.alive.common.serialization.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Texts by language code, with the default text under the key "def".
 */
public class EntriesText {

    private static final String DEFAULT_KEY = "def";

    private final Map<String, String> _entries = new HashMap<>();

    public EntriesText() {
    }

    public EntriesText(JSONObject object) {
        if (object == null) return;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            _entries.put(key, object.optString(key));
        }
    }

    /**
     * Reads the texts from a JSON object string; a null or empty string gives no texts.
     */
    public EntriesText(String json) throws JSONException {
        this(json == null || json.isEmpty() ? null : new JSONObject(json));
    }

    public String getDefaultKey() {
        return DEFAULT_KEY;
    }

    /**
     * The text of the language, or null when there is none.
     */
    public String get(String key) {
        return _entries.get(key);
    }

    public void put(String key, String value) {
        _entries.put(key, value);
    }

    public String getDefault() {
        return get(DEFAULT_KEY);
    }

    public void putDefault(String value) {
        put(DEFAULT_KEY, value);
    }

    /**
     * Some non-empty text, whatever its language; null when there is none.
     */
    public String getAny() {
        for (String value : _entries.values()) {
            if (value != null && !value.isEmpty()) return value;
        }
        return null;
    }

    public Map<String, String> getMap() {
        return _entries;
    }

    public JSONObject toJObject() throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, String> entry : _entries.entrySet()) {
            object.put(entry.getKey(), entry.getValue());
        }
        return object;
    }
}
