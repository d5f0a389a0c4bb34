/*
 * Immutable pair of a chat id and an integer state, both set once in the constructor.
 */
package com.daltador.alive.servers.chat;

public class ApproveEntry {
    public final String ChatId;
    public final Integer State;

    public ApproveEntry(final String chatId, final Integer state)
    {
        ChatId = chatId;
        State = state;
    }
}
