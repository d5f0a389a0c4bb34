package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Entries by key (a language code, or the default key), each built from its JSON object by
 * createEntry. getDefault falls back to creteDefault when the default key holds nothing.
 */
public abstract class EntriesMap<T> {

    private final Map<String, T> _entries = new HashMap<>();

    public EntriesMap() {
    }

    public EntriesMap(JSONObject object) {
        if (object == null) return;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject value = object.optJSONObject(key);
            if (value != null) {
                T entry = createEntry(value);
                if (entry != null) _entries.put(key, entry);
            }
        }
    }

    protected abstract T createEntry(JSONObject object);

    protected abstract String getDefaultKey();

    /**
     * The entry used when there is no default one; null unless a subclass has one.
     */
    protected T creteDefault() {
        return null;
    }

    public T get(String key) {
        return _entries.get(key);
    }

    public void put(String key, T entry) {
        _entries.put(key, entry);
    }

    public T getDefault() {
        T entry = get(getDefaultKey());
        return entry != null ? entry : creteDefault();
    }

    public void putDefault(T entry) {
        put(getDefaultKey(), entry);
    }

    public Map<String, T> getMap() {
        return _entries;
    }

    public boolean isEmpty() {
        return _entries.isEmpty();
    }

    public int size() {
        return _entries.size();
    }

    /**
     * Each entry as its JSON object (an entry that is no IJson as its string).
     */
    public JSONObject toJObject() throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry<String, T> entry : _entries.entrySet()) {
            T value = entry.getValue();
            object.put(entry.getKey(), value instanceof JsonHelper.IJson
                    ? ((JsonHelper.IJson) value).toJObject() : String.valueOf(value));
        }
        return object;
    }
}
