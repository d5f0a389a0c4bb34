/*
 * Represents one user's entry in a chat room's relations object. The JSON holds the marker under
 * guid and the last viewed id under lvi. The global user id comes from the entry's key, while the
 * local chat and user ids live only in fields that callers set and are never written to the JSON.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JRelation extends JsonEntry
{
    private int _chatId;
    private int _userId;
    private final String _globalUserId;

    public JRelation(String userId, JSONObject object)
    {
        super(object);
        _globalUserId = userId;
    }

    public int getChatId()
    {
        return _chatId;
    }

    public void setChatId(int chatId)
    {
        _chatId = chatId;
    }

    public int getUserId()
    {
        return _userId;
    }

    public void setUserId(int userId)
    {
        _userId = userId;
    }

    public String getMarker()
    {
        return optString("guid");
    }

    public int getLastViewId()
    {
        return optInt("lvi");
    }

    public String getGlobalUserId()
    {
        return _globalUserId;
    }
}
