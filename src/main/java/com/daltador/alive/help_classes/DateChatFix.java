package com.daltador.alive.help_classes;

import com.daltador.chat.servers.IChatMessage;

import java.util.Date;

/**
 * Shifts a chat message's timestamp by delta times 5 milliseconds, changing the message in place
 * and returning it; for example, delta 3 adds 15 ms.
 */
public class DateChatFix {
    final private static int Offset = 5;

    public static <T extends IChatMessage> T fixDate(T message, int delta) {
        long ms = message.getDate().getTime() + delta * Offset;
        message.setDate(new Date(ms));
        return message;
    }
}
