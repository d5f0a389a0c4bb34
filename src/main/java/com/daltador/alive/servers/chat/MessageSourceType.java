package com.daltador.alive.servers.chat;

/**
 * Source kinds for a message.
 */
public class MessageSourceType {

    /* Источник - сообщение пользователя */
    public static final int USER = 0;

    /* Источник - подсказка */
    public static final int HINT = 1;

    /* Источник - фразы из словаря  */
    public static final int PHRASEBOOK = 2;
}
