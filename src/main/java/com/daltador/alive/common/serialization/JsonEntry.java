package com.daltador.alive.common.serialization;

import com.daltador.alive.common.help_classes.functions.Functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An entry kept as a JSON object: subclasses read and write their fields by key through the
 * opt/put methods, and toString gives the JSON text to store or send. The nested creators tell
 * JsonHelper how to build lists, maps and instances out of JSON.
 */
public class JsonEntry implements JsonHelper.IJson {

    /**
     * Builds the list and its items out of the objects of a JSON array (key is the index) or of a
     * JSON object (key is the member name).
     */
    public interface IListCreator<T> {
        List<T> newList();

        T newItem(String key, JSONObject object);
    }

    /**
     * Builds a map out of the object members of a JSON object (the key is the member name) or the
     * objects of a JSON array (the key is the index).
     */
    public interface IMapCreator<K, V> {
        Map<K, V> newMap();

        void newEntry(Map<K, V> map, K key, JSONObject value);
    }

    /**
     * Builds a map out of the array members of a JSON object; value is null for a member that is
     * no array.
     */
    public interface IMapArrayCreator<K, V> {
        Map<K, V> newMap();

        void newEntry(Map<K, V> map, K key, JSONArray value);
    }

    /**
     * Builds an instance out of its JSON text, or a default one when there is no text.
     */
    public interface IInstanceCreator<T> {
        T create(String value) throws JSONException;

        T createDefault();
    }

    private JSONObject _object;

    public JsonEntry() {
        _object = new JSONObject();
    }

    /**
     * Text that is not a JSON object gives an empty entry.
     */
    public JsonEntry(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException ex) {
            object = new JSONObject();
        }
        _object = object;
    }

    public JsonEntry(JSONObject object) {
        _object = object != null ? object : new JSONObject();
    }

    /**
     * The string of the member of the entry, or "" when it has none.
     */
    public static String optString(String key, JsonEntry entry) {
        return entry == null ? "" : entry.optString(key);
    }

    public JSONObject toJObject() {
        return _object;
    }

    /**
     * Replaces the content with a copy of the members of the object.
     */
    public void copyFrom(JSONObject object) {
        JSONObject copy = new JSONObject();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    copy.put(key, object.opt(key));
                } catch (JSONException ignored) {
                    // The key is not null and the value came from a JSONObject, so it can't fail.
                }
            }
        }
        _object = copy;
    }

    /**
     * Puts every member of the other entry into this one, replacing members of the same name.
     */
    public void applyAll(JsonEntry other) {
        if (other == null) return;
        Iterator<String> keys = other._object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, other._object.opt(key));
        }
    }

    /**
     * Puts the listed members of the object into this entry, each under the name that keyName
     * gives for it; members the object lacks are skipped.
     */
    public void addMany(JSONObject source, String[] fields, Functions.IF1<String, String> keyName) {
        if (source == null || fields == null) return;
        for (String field : fields) {
            if (source.has(field)) {
                put(keyName.call(field), source.opt(field));
            }
        }
    }

    public void clear() {
        _object = new JSONObject();
    }

    public int size() {
        return _object.length();
    }

    public boolean isEmpty() {
        return _object.length() == 0;
    }

    public boolean hasKey(String key) {
        return _object.has(key) && !_object.isNull(key);
    }

    public List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = _object.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }

    public Object opt(String key) {
        return _object.opt(key);
    }

    public Object remove(String key) {
        return _object.remove(key);
    }

    /**
     * Sets the member; a null value removes it.
     */
    public void put(String key, Object value) {
        try {
            _object.put(key, value);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public void put(String key, int value) {
        put(key, (Object) value);
    }

    public void put(String key, long value) {
        put(key, (Object) value);
    }

    public void put(String key, double value) {
        put(key, (Object) value);
    }

    public void put(String key, boolean value) {
        put(key, (Object) value);
    }

    public String optString(String key) {
        return _object.optString(key, "");
    }

    public String optString(String key, String defaultValue) {
        return _object.optString(key, defaultValue);
    }

    /**
     * The string of the member, or "" when it is missing or null (never the text "null").
     */
    public String optStringSafe(String key) {
        return hasKey(key) ? _object.optString(key, "") : "";
    }

    /**
     * The string of the member, or defaultValue when it is missing or null.
     */
    public String optStringSafe(String key, String defaultValue) {
        return hasKey(key) ? _object.optString(key, defaultValue) : defaultValue;
    }

    public int optInt(String key) {
        return _object.optInt(key);
    }

    public int optInt(String key, int defaultValue) {
        return _object.optInt(key, defaultValue);
    }

    public long optLong(String key) {
        return _object.optLong(key);
    }

    public long optLong(String key, long defaultValue) {
        return _object.optLong(key, defaultValue);
    }

    public float optFloat(String key, float defaultValue) {
        return (float) _object.optDouble(key, defaultValue);
    }

    public double optDouble(String key) {
        return _object.optDouble(key);
    }

    public double optDouble(String key, double defaultValue) {
        return _object.optDouble(key, defaultValue);
    }

    public boolean optBoolean(String key) {
        return _object.optBoolean(key);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return _object.optBoolean(key, defaultValue);
    }

    /**
     * The object member, or null when there is none.
     */
    public JSONObject optJObject(String key) {
        return _object.optJSONObject(key);
    }

    /**
     * The object member, or a new empty object when there is none.
     */
    public JSONObject optObject(String key) {
        JSONObject object = _object.optJSONObject(key);
        return object != null ? object : new JSONObject();
    }

    /**
     * The array member, or null when there is none.
     */
    public JSONArray optJArray(String key) {
        return _object.optJSONArray(key);
    }

    /**
     * The array member, or a new empty array when there is none.
     */
    public JSONArray optArray(String key) {
        JSONArray array = _object.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }

    /**
     * The strings of the array member.
     */
    public List<String> getFromArray(String key) {
        return JsonHelper.getListString(optArray(key));
    }

    /**
     * The items the creator builds out of the objects of the array member.
     */
    public <T> List<T> getFromArray(String key, IListCreator<T> creator) {
        return JsonHelper.getFromArray(optArray(key), creator);
    }

    @Override
    public String toString() {
        return _object.toString();
    }
}
