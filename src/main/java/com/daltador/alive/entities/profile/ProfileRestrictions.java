/*
 * Holds a restriction bitmask and per-flag details parsed from JSON. The "flags" key gives the
 * mask, and each entry under "data" is keyed by the decimal text of a flag and carries a timeout.
 * Flags are read again on every call, while data and entries are cached.
 */
package com.daltador.alive.entities.profile;

import android.util.SparseArray;

import org.json.JSONObject;

public class ProfileRestrictions implements IProfileRestrictions {

    private static final String FLAGS = "flags";
    private static final String DATA = "data";
    private JSONObject _jsonObject;
    /**
     * Per-flag entry cache, created on first request and keyed by the int flag.
     */
    private SparseArray<ProfileRestrictionEntry> _entries;
    private JSONObject _data;
    private int _flags;


    public ProfileRestrictions() {
    }

    public ProfileRestrictions(JSONObject jsonObject) {
        _jsonObject = jsonObject;
    }

    @Override
    public int getFlags() {
        if (_jsonObject != null) {
            // Read fresh on every call, and the field is only a copy of the last result. The same
            // default value applies when the key is missing and when there is no JSON.
            _flags = _jsonObject.optInt(FLAGS, 100671552);
        } else {
            _flags = 100671552;
        }
        return _flags;
    }


    public JSONObject getData() {
        // A missing "data" object, or no JSON at all, is replaced by an empty object and cached,
        // so callers never get null.
        if (_data == null) {
            if (_jsonObject != null) {
                _data = _jsonObject.optJSONObject(DATA);
            }
            if (_data == null) {
                _data = new JSONObject();
            }

        }
        return _data;
    }


    @Override
    public boolean isRestrictionHasFlag(int flag) {
        // Needs all bits of flag set. With flags 4 and flag 6, 4 & 6 gives 4, not 6, so the result
        // is false. A flag of 0 always gives true.
        return (getFlags() & flag) == flag;
    }

    /**
     * Synchronized so that two threads asking for the same flag cannot each create and store a
     * separate entry.
     */
    public synchronized ProfileRestrictionEntry getRestrictionEntry(int keyFlag) {
        if (_entries == null) {
            _entries = new SparseArray<>();
        }
        ProfileRestrictionEntry entry = _entries.get(keyFlag);

        if (entry == null) {


            // The key is the flag's decimal text, so flag 8 reads data["8"]. A missing entry gives
            // an entry around an empty object, which is cached like a real one.
            JSONObject entryJson = getData().optJSONObject(String.valueOf(keyFlag));
            if (entryJson == null) {
                entryJson = new JSONObject();
            }
            entry = new ProfileRestrictionEntry(entryJson);
            _entries.put(keyFlag, entry);
        }
        return entry;

    }

    public static ProfileRestrictions getDefault() {

        JSONObject jo = new JSONObject();
        try {
            // The exception is swallowed. With no "flags" key, getFlags falls back to the same
            // value anyway.
            jo.put(FLAGS, 100671552);

        } catch (Exception ex) {
        }
        return new ProfileRestrictions(jo);

    }

    public static class ProfileRestrictionEntry {

        private static final String TIMEOUT = "timeout";
        private String _timeOut;
        private JSONObject _jsonObject;

        public ProfileRestrictionEntry(JSONObject jsonObject) {
            _jsonObject = jsonObject;
        }

        public String getTimeOut() {
            if (_timeOut == null) {
                if (_jsonObject != null) {
                    // A missing timeout, or no JSON at all, gives an empty string, which is then
                    // cached.
                    _timeOut = _jsonObject.optString(TIMEOUT, "");
                } else {
                    _timeOut = "";
                }

            }
            return _timeOut;
        }


    }
}
