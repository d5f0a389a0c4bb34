/*
 * Plugs EntryVideo into EntriesMap, building entries with EntryVideo.newInstance, using "def" as
 * the default key and the shared EntryVideo.EMPTY as the default entry.
 */
package com.daltador.chat.entities;

import org.json.JSONObject;

public class EntriesVideo extends EntriesMap<EntryVideo> {
    public EntriesVideo() {
        super();
    }

    public EntriesVideo(JSONObject jsonObject){
        super(jsonObject);
    }

    @Override
    protected EntryVideo createEntry(JSONObject jsonObject) {
        return EntryVideo.newInstance(jsonObject);
    }

    @Override
    protected String getDefaultKey() { return "def"; }

    @Override
    protected EntryVideo creteDefault() {
        return EntryVideo.EMPTY;
    }
}
