package com.daltador.alive.common.serialization;

import android.util.SparseArray;

import com.daltador.chat.servers.chat.ISparseCreator;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Converts between org.json values and lists, arrays, maps and entries.
 */
public class JsonHelper {

    /**
     * A value that has a JSON object form.
     */
    public interface IJson {
        JSONObject toJObject() throws JSONException;
    }

    private JsonHelper() {
    }

    /**
     * The items the creator builds out of the objects of the array (the key of an item is its
     * index); members that are no object are skipped. An empty list for a null array.
     */
    public static <T> List<T> getFromArray(JSONArray array, JsonEntry.IListCreator<T> creator) {
        List<T> result = creator.newList();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) continue;
            T item = creator.newItem(String.valueOf(i), object);
            if (item != null) result.add(item);
        }
        return result;
    }

    /**
     * The objects of the array passed through the mapper, nulls left out.
     */
    public static <T> List<T> map(JSONArray array, Function<JSONObject, T> mapper) {
        List<T> result = new ArrayList<>();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) continue;
            T item = mapper.apply(object);
            if (item != null) result.add(item);
        }
        return result;
    }

    /**
     * The first non-null result of the mapper over the objects of the array, or null.
     */
    public static <T> T first(JSONArray array, Function<JSONObject, T> mapper) {
        if (array == null) return null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) continue;
            T item = mapper.apply(object);
            if (item != null) return item;
        }
        return null;
    }

    public static List<String> getListString(JSONArray array) {
        List<String> result = new ArrayList<>();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            result.add(array.optString(i));
        }
        return result;
    }

    public static String[] getArrayString(JSONArray array) {
        return getListString(array).toArray(new String[0]);
    }

    public static List<Integer> getListInteger(JSONArray array) {
        List<Integer> result = new ArrayList<>();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            result.add(array.optInt(i));
        }
        return result;
    }

    public static int[] getArrayInteger(JSONArray array) {
        if (array == null) return new int[0];
        int[] result = new int[array.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = array.optInt(i);
        }
        return result;
    }

    /**
     * The members of the object as strings.
     */
    public static Map<String, String> getMap(JSONObject object) {
        Map<String, String> result = new HashMap<>();
        if (object == null) return result;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, object.optString(key));
        }
        return result;
    }

    public static Map<String, Integer> getMapInt(JSONObject object) {
        Map<String, Integer> result = new HashMap<>();
        if (object == null) return result;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, object.optInt(key));
        }
        return result;
    }

    /**
     * The map the creator builds out of the object members of the object; other members are
     * skipped.
     */
    public static <V> Map<String, V> getMap(JSONObject object, JsonEntry.IMapCreator<String, V> creator) {
        Map<String, V> result = creator.newMap();
        if (object == null) return result;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject value = object.optJSONObject(key);
            if (value != null) creator.newEntry(result, key, value);
        }
        return result;
    }

    /**
     * The map the creator builds out of the objects of the array; the key of an entry is its
     * index. A member that is no object fails.
     */
    public static <V> Map<Integer, V> getMap(JSONArray array, JsonEntry.IMapCreator<Integer, V> creator) throws JSONException {
        Map<Integer, V> result = creator.newMap();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            creator.newEntry(result, i, array.getJSONObject(i));
        }
        return result;
    }

    /**
     * The map the creator builds out of the objects of the array; the key of an entry is its
     * index as a string. A member that is no object fails.
     */
    public static <V> Map<String, V> getMapString(JSONArray array, JsonEntry.IMapCreator<String, V> creator) throws JSONException {
        Map<String, V> result = creator.newMap();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            creator.newEntry(result, String.valueOf(i), array.getJSONObject(i));
        }
        return result;
    }

    /**
     * The map the creator builds out of the members of the object; a member that is no array is
     * passed as null.
     */
    public static <V> Map<String, V> getMapArrays(JSONObject object, JsonEntry.IMapArrayCreator<String, V> creator) {
        Map<String, V> result = creator.newMap();
        if (object == null) return result;
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            creator.newEntry(result, key, object.optJSONArray(key));
        }
        return result;
    }

    public static <T> SparseArray<T> getSparseArray(JSONArray array, ISparseCreator<T> creator) throws JSONException {
        SparseArray<T> result = creator.newArray();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            creator.newEntry(result, array.getJSONObject(i));
        }
        return result;
    }

    /**
     * The instance the creator makes of the JSON text, or its default one when the text is empty
     * or can't be read.
     */
    public static <T> T newInstance(String value, JsonEntry.IInstanceCreator<T> creator) {
        if (value == null || value.isEmpty()) return creator.createDefault();
        try {
            return creator.create(value);
        } catch (JSONException ex) {
            return creator.createDefault();
        }
    }

    /**
     * Reads an object of the class from JSON text by its fields (Gson).
     */
    public static <T> T toEntry(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /**
     * A JSON array of the items: an IJson item as its object, anything else as it is.
     */
    public static JSONArray toArray(Collection<?> items) {
        JSONArray array = new JSONArray();
        if (items == null) return array;
        for (Object item : items) {
            array.put(toValue(item));
        }
        return array;
    }

    public static JSONArray toArray(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(toValue(item));
        }
        return array;
    }

    /**
     * A JSON object of the map, each value as its object.
     */
    public static <T extends IJson> JSONObject toObject(Map<String, T> map) throws JSONException {
        JSONObject object = new JSONObject();
        if (map == null) return object;
        for (Map.Entry<String, T> entry : map.entrySet()) {
            object.put(entry.getKey(), toValue(entry.getValue()));
        }
        return object;
    }

    /**
     * Puts the value into the object unless it is null.
     */
    public static void put(JSONObject object, String key, Object value) throws JSONException {
        if (value == null) return;
        object.put(key, toValue(value));
    }

    private static Object toValue(Object item) {
        try {
            if (item instanceof IJson) return ((IJson) item).toJObject();
        } catch (JSONException ex) {
            return JSONObject.NULL;
        }
        return item == null ? JSONObject.NULL : item;
    }
}
