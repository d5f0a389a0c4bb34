/*
 * A marker string and revision number pair that converts to and from a compact JSON object with
 * keys m and r. PAYLOADS_CREATOR plugs into JsonEntry's map building and stores each parsed entry
 * under the key it is given. fromJson uses org.json's opt readers, so missing or mistyped fields
 * give defaults instead of exceptions. toJson writes both fields back under the same keys.
 */
package com.daltador.alive.common.payloads;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadEntry {

    private static final String MARKER = "m";
    private static final String REVISION = "r";

    private String _marker;
    private int _revision;

    public static final JsonEntry.IMapCreator<String, PayloadEntry> PAYLOADS_CREATOR = new JsonEntry.IMapCreator<String, PayloadEntry>() {
        @Override
        public Map<String, PayloadEntry> newMap() {
            return new HashMap<>();
        }

        @Override
        public void newEntry(Map<String, PayloadEntry> map, String comment, JSONObject jo) {
            // Uses the comment argument as the map key; a repeated key keeps only the last entry.
            map.put(comment, fromJson(jo));
        }
    };

    public PayloadEntry() {
        // The marker starts non-null and the revision starts at 0.
        _marker = "";
    }

    public PayloadEntry(String marker, int revision) {
        _marker = marker;
        _revision = revision;
    }

    public String getMarker() {
        return _marker;
    }

    public void setMarker(String marker) {
        _marker = marker;
    }

    public int getRevision() {
        return _revision;
    }

    public void setRevision(int revision) {
        _revision = revision;
    }

    public static PayloadEntry fromJson(JSONObject jo) {
        return new PayloadEntry(jo.optString(MARKER), jo.optInt(REVISION));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put(MARKER, getMarker());
        jo.put(REVISION, getRevision());
        return jo;
    }

    @Override
    public PayloadEntry clone() {
        // Copies through the default constructor rather than Object.clone, so no Cloneable
        // contract is involved.
        PayloadEntry payloadEntry = new PayloadEntry();
        payloadEntry._marker = _marker;
        payloadEntry._revision = _revision;
        return payloadEntry;
    }
}
