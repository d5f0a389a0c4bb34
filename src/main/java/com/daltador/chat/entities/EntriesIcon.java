package com.daltador.chat.entities;

import org.json.JSONObject;

/**
 * Map of icon entries, with "def" as the default key and EntryIcon.EMPTY as the fallback.
 */
public class EntriesIcon extends EntriesMap<EntryIcon> {

    public EntriesIcon(){
        super();
    }

    public EntriesIcon(JSONObject object){
        super(object);
    }

    @Override
    protected EntryIcon createEntry(JSONObject object) {
        return EntryIcon.newInstance(object);
    }

    @Override
    protected String getDefaultKey() {
        return "def";
    }

    @Override
    protected EntryIcon creteDefault() {
        return EntryIcon.EMPTY;
    }
}
