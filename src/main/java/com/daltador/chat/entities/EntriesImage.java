package com.daltador.chat.entities;

import org.json.JSONObject;

/**
 * Map of image entries, with "def" as the default key and EntryImage.EMPTY as the fallback.
 */
public class EntriesImage extends EntriesMap<EntryImage> {

    public EntriesImage(){
        super();
    }

    public EntriesImage(JSONObject object){
        super(object);
    }

    @Override
    protected EntryImage createEntry(JSONObject object) {
        return EntryImage.newInstance(object);
    }

    @Override
    protected String getDefaultKey() {
        return "def";
    }

    @Override
    protected EntryImage creteDefault() {
        return EntryImage.EMPTY;
    }
}
