/*
 * Reads script entry fields from an Android Bundle under the keys Id, Level, Name and Lang.
 */
package com.daltador.alive.servers.central;

import android.os.Bundle;

public class EntryScriptBundle implements IEntryScript {
    private final Bundle _bundle;

    public EntryScriptBundle(Bundle bundle) {
        _bundle = bundle;
    }

    /**
     * With an empty bundle the int getters return 0 and the string getters null, per Bundle
     * defaults.
     */
    public EntryScriptBundle() {
        this(new Bundle());
    }

    @Override
    public int getScriptId() {
        return _bundle.getInt("Id");
    }

    @Override
    public int getLevel() {
        return _bundle.getInt("Level");
    }

    @Override
    public String getName() {
        return _bundle.getString("Name");
    }

    @Override
    public String getLanguage() {
        return _bundle.getString("Lang");
    }
}
