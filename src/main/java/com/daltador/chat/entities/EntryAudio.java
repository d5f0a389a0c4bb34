/*
 * Holds an audio attachment's link, duration and hash. newInstance reads them from JSON and
 * toJObject writes them back under the same three keys. A shared EMPTY instance ignores every
 * setter.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.api_client.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryAudio implements JsonHelper.IJson {
    private static final String KeyLink = "link";
    private static final String KeyDuration = "duration";
    private static final String KeyHash = "hash";

    /**
     * Shared placeholder whose setters do nothing, so writes through them cannot change the one
     * instance all callers share; its fields stay null and 0.
     */
    public static final EntryAudio EMPTY = new EntryAudio(){
        public void setUrl(String url) { }
        public void setDuration(int duration) { }
        public void setHash(String hash) { }
    };

    /**
     * Always returns a fresh entry, never EMPTY. A null object gives a null link and hash with
     * duration 0. Missing keys give "" for link and hash and 0 for duration.
     */
    public static EntryAudio newInstance(JSONObject jsonObject){
        EntryAudio entry = new EntryAudio();

        if (jsonObject != null) {
            entry.setUrl(jsonObject.optString(KeyLink, ""));
            entry.setDuration(jsonObject.optInt(KeyDuration));
            entry.setHash(jsonObject.optString(KeyHash));
        }

        return entry;
    }

    private String _url;
    private int _duration;
    private String _hash;

    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }

    public String getHash() { return _hash; }

    public void setHash(String hash) { _hash = hash; }

    public int getDuration() {
        return _duration;
    }

    public void setDuration(int duration) {
        _duration = duration;
    }

    public JSONObject toJObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KeyLink, getUrl());
            jsonObject.put(KeyDuration, getDuration());
            jsonObject.put(KeyHash, getHash());
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }
        return jsonObject;
    }
}
