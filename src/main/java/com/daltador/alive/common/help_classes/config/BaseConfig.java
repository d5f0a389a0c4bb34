package com.daltador.alive.common.help_classes.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A settings file: typed get/put on one private SharedPreferences file of the given name. Each put
 * is applied at once (asynchronously written); edit() gives an editor for several values together.
 */
public class BaseConfig {

    private static final String TAG = "BaseConfig";

    private final Context _context;
    private final SharedPreferences _preferences;

    public BaseConfig(Context context, String fileName) {
        _context = context;
        _preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return _context;
    }

    public SharedPreferences getPreferences() {
        return _preferences;
    }

    public SharedPreferences.Editor edit() {
        return _preferences.edit();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        _preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        _preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public boolean contains(String key) {
        return _preferences.contains(key);
    }

    public void remove(String key) {
        _preferences.edit().remove(key).apply();
    }

    public void clear() {
        _preferences.edit().clear().apply();
    }

    public String get(String key, String defaultValue) {
        return _preferences.getString(key, defaultValue);
    }

    public boolean get(String key, boolean defaultValue) {
        return _preferences.getBoolean(key, defaultValue);
    }

    public int get(String key, int defaultValue) {
        return _preferences.getInt(key, defaultValue);
    }

    public long get(String key, long defaultValue) {
        return _preferences.getLong(key, defaultValue);
    }

    public float get(String key, float defaultValue) {
        return _preferences.getFloat(key, defaultValue);
    }

    public Set<String> get(String key, Set<String> defaultValue) {
        Set<String> value = _preferences.getStringSet(key, defaultValue);
        // The stored set must not be changed in place, so callers get a copy.
        return value == null ? null : new HashSet<>(value);
    }

    public void put(String key, Set<String> value) {
        _preferences.edit().putStringSet(key, value).apply();
    }

    /**
     * Like put, but written to the file before returning.
     */
    public boolean putSync(String key, long value) {
        return _preferences.edit().putLong(key, value).commit();
    }

    public void put(String key, String value) {
        _preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        _preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        _preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        _preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        _preferences.edit().putFloat(key, value).apply();
    }

    /**
     * Stores the items as a JSON array of their strings (String.valueOf each).
     */
    public <T> void putArray(String key, Collection<T> items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (T item : items) {
                array.put(String.valueOf(item));
            }
        }
        put(key, array.toString());
    }

    /**
     * Reads an array stored by putArray, each string passed through the converter; an empty list
     * when nothing (or nothing readable) is stored.
     */
    public <T> List<T> getArray(String key, IConvert<String, T> converter) {
        List<T> result = new ArrayList<>();
        String raw = get(key, "");
        if (raw == null || raw.isEmpty()) return result;
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                result.add(converter.convert(array.optString(i)));
            }
        } catch (JSONException ex) {
            LogUtils.e(TAG, "array " + key + ": " + ex);
        }
        return result;
    }
}
