/*
 * Copies four fields from a `UserContext` once at construction and adds a fixed chat id. Later
 * changes to that context are not seen here, and the getters return the copied values.
 */
package com.daltador.chat.entities;

import com.daltador.chat.servers.UserContext;

public class UserState extends UserContext implements IUserState {

    private final int _chatId;

    public UserState(int chatId, UserContext context) {
        _chatId = chatId;
        this.UserId = context.UserId;
        this.LastViewId = context.LastViewId;
        this.UserGlobalId = context.UserGlobalId;
        this.ContentFlags = context.ContentFlags;
    }

    @Override
    public int getUserId() {
        return UserId;
    }

    @Override
    public int getChatId() {
        return _chatId;
    }

    @Override
    public int getContentFlags() {
        return ContentFlags;
    }
}
