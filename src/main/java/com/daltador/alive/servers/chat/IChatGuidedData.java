/*
 * Contract for guided-chat data describing a script by id, name, language and level. read fills it
 * from an entry script, and both read and the setters may throw JSONException.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.servers.central.IEntryScript;

import org.json.JSONException;

public interface IChatGuidedData {
    int getScriptId();
    String getScriptName();
    String getLanguage();
    int getLevel();

    void read(final IEntryScript entry) throws JSONException;
    void setLevel(int level) throws JSONException;
    void setLanguage(String languageName) throws JSONException;
    void setScriptName(String name) throws JSONException;
    void setScriptId(int id) throws JSONException;
}
