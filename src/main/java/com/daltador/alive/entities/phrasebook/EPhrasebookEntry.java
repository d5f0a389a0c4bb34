/*
 * Kinds of phrasebook list entries, each with a fixed integer code in Value.
 */
package com.daltador.alive.entities.phrasebook;

public enum EPhrasebookEntry{
    CATEGORY(0),
    PHRASE (1),
    SYSTEM(2);

    EPhrasebookEntry(int value) {
        Value = value;
    }

    public final int Value;
}
