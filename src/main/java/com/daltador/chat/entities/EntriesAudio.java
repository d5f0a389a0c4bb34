/*
 * Keyed audio entries parsed from JSON through EntriesMap. The default key is "def" and the
 * default entry is the shared EntryAudio.EMPTY.
 */
package com.daltador.chat.entities;

import org.json.JSONObject;

public class EntriesAudio extends EntriesMap<EntryAudio> {

    public EntriesAudio() {
        super();
    }

    public EntriesAudio(JSONObject json) {
        super(json);
    }

    @Override
    protected EntryAudio createEntry(JSONObject object) {
        return EntryAudio.newInstance(object);
    }

    @Override
    protected String getDefaultKey() {
        return "def";
    }

    @Override
    protected EntryAudio creteDefault() {
        return EntryAudio.EMPTY;
    }
}
