/*
 * Fills in the element hooks of MemberArray for a list of strings. Each JSON array element is read
 * as a string, and each string is written back unchanged.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;

import org.json.JSONArray;

public class MemberStringList extends MemberArray<String, StringListPrototype>
{
    public MemberStringList(StringListPrototype prototype, AbstractChunk body)
    {
        super(prototype, body);
    }

    @Override
    protected String createItem(JSONArray jsonArray, int index)
    {
        // optString gives an empty string for a missing index instead of throwing.
        return jsonArray.optString(index);
    }

    @Override
    protected Object toJson(String item)
    {
        return item;
    }
}
