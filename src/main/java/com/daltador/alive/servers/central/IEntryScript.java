/*
 * Read-only view of a script entry: id, level, name and language.
 */
package com.daltador.alive.servers.central;

public interface IEntryScript {
    int getScriptId();
    int getLevel();
    String getName();
    String getLanguage();
}
