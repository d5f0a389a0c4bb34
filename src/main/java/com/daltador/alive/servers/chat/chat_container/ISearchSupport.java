package com.daltador.alive.servers.chat.chat_container;

/**
 * An entry that can be filtered by free text.
 */
public interface ISearchSupport {
    /**
     * True when the entry matches the query.
     */
    boolean search(String query);

    /**
     * The text an entry is searched and shown by.
     */
    String getSearchText();
}
