package com.daltador.alive.entities.realm;

/**
 * One entry of the search history shown as a tag: the keyword that was searched.
 */
public class SearchTagData {

    private String keyWord;

    public String getKeyWord() {
        return keyWord;
    }
}
