/*
 * Favorites entry that supports relations and user search, tells whether it is a chat, and
 * compares itself with another entry.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.models.favorites.IRelationSupport;

public interface IFavoriteModel extends IRelationSupport, ISearchUser {
    boolean isChat();

    int compare(IFavoriteModel object);
}
