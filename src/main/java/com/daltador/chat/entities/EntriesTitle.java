/*
 * Plugs JTitle into EntriesMap: createEntry builds a JTitle from the JSON object it is given, and
 * the default key is the empty string.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.models.JTitle;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class EntriesTitle extends EntriesMap<JTitle> {
    public EntriesTitle(JSONObject jsonObject){
        super(jsonObject);
    }

    @Override
    protected JTitle createEntry(JSONObject jsonObject) {
        return new JTitle(jsonObject);
    }

    @Override
    protected String getDefaultKey() { return ""; }
}
