/*
 * Holds four strings about a translation (source, from, to and transliteration) and maps them to
 * and from a JSON object with the keys source, from, to and translit. newInstance and toJObject
 * use the same key constants, so a value written by one is read back by the other.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryTranslation implements JsonHelper.IJson {

    private static final String KeySource = "source";
    private static final String KeyFrom = "from";
    private static final String KeyTo = "to";
    private static final String KeyTransliteration = "translit";

    private String _source;
    private String _from;
    private String _to;
    private String _transliteration;

    public static EntryTranslation newInstance(JSONObject jo) {
        EntryTranslation entry = new EntryTranslation();
        // A null object leaves all four fields null; in a present object, each missing key becomes
        // "".
        if (null != jo) {
            entry.setSource(jo.optString(KeySource, ""));
            entry.setFrom(jo.optString(KeyFrom, ""));
            entry.setTo(jo.optString(KeyTo, ""));
            entry.setTransliteration(jo.optString(KeyTransliteration, ""));
        }

        return entry;
    }

    public EntryTranslation() {

    }

    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    public String getFrom() {
        return _from;
    }

    public void setFrom(String from) {
        _from = from;
    }

    public String getTo() {
        return _to;
    }

    public void setTo(String to) {
        _to = to;
    }

    public void setTransliteration(String transliteration) {
        _transliteration = transliteration;
    }

    public String getTransliteration() {
        return _transliteration;
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        // Every field is put, but null fields drop out because org.json removes a key put with
        // null, so an instance made by newInstance(null) serializes to an empty object.
        JSONObject jo = new JSONObject();
        jo.put(KeySource, getSource());
        jo.put(KeyFrom, getFrom());
        jo.put(KeyTo, getTo());
        jo.put(KeyTransliteration, getTransliteration());
        return jo;
    }
}
