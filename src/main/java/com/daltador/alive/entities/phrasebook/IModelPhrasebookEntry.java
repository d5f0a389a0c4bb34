package com.daltador.alive.entities.phrasebook;

/**
 * Параметры для псевдокатегории или фразы
 */
public interface IModelPhrasebookEntry {

    /**
     * Categories built in code return 0.
     */
    int getId();

    EPhrasebookEntry getType();

    String getSortKey();

    /**
     * False for every category type.
     */
    boolean isPhrase();
}
