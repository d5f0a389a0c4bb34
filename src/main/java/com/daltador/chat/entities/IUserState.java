/*
 * Declares three int accessors: a chat id, a user id and content flags.
 */
package com.daltador.chat.entities;

public interface IUserState {
    int getChatId();
    int getUserId();
    int getContentFlags();
}
