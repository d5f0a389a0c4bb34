/*
 * Supplies the item hooks of MemberMap for a map from string keys to string values. Each key's
 * value is read with optString, and each string is written back as is.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberVocabBindings extends MemberMap<String, MemberPrototype<Map<String, String>>>
{
    public MemberVocabBindings(MemberPrototype<Map<String, String>> prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected String createItem(JSONObject jsonObject, String name)
    {
        // The null fallback makes a missing key yield null instead of an empty string.
        return jsonObject.optString(name, null);
    }

    @Override
    protected Object toJson(String item) throws JSONException
    {
        return item;
    }
}
