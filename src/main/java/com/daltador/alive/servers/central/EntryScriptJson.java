/*
 * Serves the script entry interface from JSON, reading ScriptId, Level, ScriptName and Language
 * through the JsonEntry opt accessors; the key names differ from those EntryScriptBundle uses.
 */
package com.daltador.alive.servers.central;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class EntryScriptJson extends JsonEntry implements IEntryScript {
    private static final String KeyScriptId = "ScriptId";
    private static final String KeyLevel = "Level";
    private static final String KeyScriptName = "ScriptName";
    private static final String KeyLanguage = "Language";

    public EntryScriptJson(JSONObject json) {
        super(json);
    }

    /**
     * Creates an empty entry; the getters then return whatever the JsonEntry opt defaults give.
     */
    public EntryScriptJson() {
        super();
    }

    @Override
    public int getScriptId() {
        return optInt(KeyScriptId);
    }

    @Override
    public int getLevel() {
        return optInt(KeyLevel);
    }

    @Override
    public String getName() {
        return optString(KeyScriptName);
    }

    @Override
    public String getLanguage() {
        return optString(KeyLanguage);
    }
}
