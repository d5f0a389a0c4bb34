/*
 * Wraps a JSON object that maps keys to sending-status codes; getStatus returns 0 for any key that
 * is absent.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class MessageSendingStatus extends JsonEntry
{
    public MessageSendingStatus()
    {
    }

    public MessageSendingStatus(final JSONObject object)
    {
        super(object);
    }

    public int getStatus(final String key)
    {
        return optInt(key, 0);
    }
}
