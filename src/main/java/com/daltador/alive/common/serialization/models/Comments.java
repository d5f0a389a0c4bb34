/*
 * A string-to-string map of comment texts keyed by name, built from a JSON object and written back
 * to one through toJObject. Reads turn a missing key into "", and put drops null values, so
 * lookups never return null.
 */
package com.daltador.alive.common.serialization.models;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Comments implements JsonHelper.IJson, Iterable<String>{
    /**
     * Holds only non-null values when filled through the constructor or put, because both replace
     * or skip nulls.
     */
    private final Map<String, String> _entries;

    public Comments(){
        super();
        _entries = new HashMap<>();
    }

    public Comments(JSONObject jObject){
        this();
        if(jObject != null) {
            Iterator<String> keys = jObject.keys();
            while (keys.hasNext()){
                String k = keys.next();
                // optString with a "" fallback turns a missing or null value into an empty string
                // instead of storing null.
                _entries.put(k, jObject.optString(k, ""));
            }
        }
    }

    /**
     * Returns the backing map itself, so changes made through it skip the null check in put.
     */
    public Map<String,String> getMap(){ return _entries; }

    public String get(String k){
        String vv = _entries.get(k);
        return (vv == null) ? "" : vv;
    }

    public void put(String k, String v){
        if (v == null) return;
        _entries.put(k, v);
    }

    @Override
    public JSONObject toJObject() throws JSONException {
        JSONObject jObject = new JSONObject();
        for(Map.Entry<String,String> entry : _entries.entrySet()){
            jObject.put(entry.getKey(), entry.getValue());
        }
        return jObject;
    }

    @Override
    public Iterator<String> iterator() {
        // Iterates the keys in HashMap order, which is unspecified.
        return _entries.keySet().iterator();
    }
}
