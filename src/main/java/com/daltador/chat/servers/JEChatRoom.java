/*
 * Wraps a chat room's JSON object and reads or writes each field under a short key through
 * JsonEntry's opt and put helpers. getMessages passes this object to getFromArray as the
 * IListCreator, and its newList and newItem supply the list and turn each array element into a
 * JMessage. Some getters set their own defaults for absent keys: -1 for the message-number cursors
 * and the last message id, 0 for the read and processed ids, and an empty string for the times.
 * Relations are stored as a nested object keyed by user and are read back through JRelations. The
 * message filter set is kept only in memory.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JEChatRoom extends JsonEntry implements JsonEntry.IListCreator<JMessage>
{
    /**
     * Keys of the JSON object. Changing a value here breaks the reading of data that was written
     * under the old key.
     */
    private static final String Date = "dt";
    private static final String Version = "v";
    private static final String Type = "tp";
    private static final String Type2 = "tp2";
    private static final String Data = "data";
    private static final String PARAMS = "prm";
    private static final String ParentId = "u";
    private static final String Users = "us";
    private static final String Messages = "m";
    /**
     * icid is also the chat-id key in JMessage.
     */
    private static final String IntChatId = "icid";
    /**
     * lvi is also the key that JRelation.getLastViewId reads from each relation object.
     */
    private static final String LastViewId = "lvi";
    private static final String LastReadId = "lri";
    private static final String ChatMetaGUID = "cguid";
    private static final String RGUID = "rguid";
    private static final String HAS_MORE = "hm";

    /**
     * Message-number cursors, whose getters return -1 when the key is absent; the time getters
     * return an empty string instead.
     */
    private static final String FIRST_MESSAGE_NUMBER = "stmn";
    private static final String LAST_MESSAGE_NUMBER = "limn";
    private static final String LAST_MESSAGE_TIME = "lit";
    private static final String LAST_SEEN_MESSAGE_NUMBER = "lvmn";
    private static final String LAST_SEEN_MESSAGE_TIME = "lvd";
    /**
     * Range keys written by setMessagesForm, setMessagesTo and setMessagesCount; this class has no
     * getters for them.
     */
    private static final String MESSAGE_NUMBER_FROM = "start_mn";
    private static final String MESSAGE_NUMBER_TO = "end_mn";
    private static final String MESSAGE_COUNT = "count_mn";
    private static final String LAST_MESSAGE_ID = "lid";

    private static final String LastProcessedId = "lpi";

    private static final String CHECK_BY_GUID = "cbg";

    private static final String DELETED_TO = "delto";

    /**
     * Not stored in the JSON object, so it is lost when a room is rebuilt from JSON.
     */
    private Set<Integer> _messageFilter;

    public JEChatRoom()
    {
    }

    public JEChatRoom(final JSONObject object)
    {
        super(object);
    }

    public String getChatId()
    {
        return optString(JEChatRoom.IntChatId);
    }

    public void setChatId(final String chatId)
    {
        put(JEChatRoom.IntChatId, chatId);
    }

    public int getLastReadId()
    {
        // Defaults to 0 when the key is absent, unlike the message-number cursors, which default
        // to -1.
        return optInt(JEChatRoom.LastReadId, 0);
    }

    public int getLastProcessedId()
    {
        return optInt(JEChatRoom.LastProcessedId, 0);
    }

    public void setLastProcessedId(final int value)
    {
        put(JEChatRoom.LastProcessedId, value);
    }

    public void setLastReadId(final Integer lastReadId)
    {
        put(JEChatRoom.LastReadId, lastReadId);
    }

    public Integer getLastViewId()
    {
        return optInt(JEChatRoom.LastViewId);
    }

    public void setLastViewId(final Integer lastReadId)
    {
        put(JEChatRoom.LastViewId, lastReadId);
    }

    public String getChatMetaGUID()
    {
        return optString(JEChatRoom.ChatMetaGUID);
    }

    public void setChatMetaGUID(final String lastReadId)
    {
        put(JEChatRoom.ChatMetaGUID, lastReadId);
    }

    public List<JMessage> getMessages()
    {
        // Passes this object as the IListCreator, so getFromArray builds JMessage items through
        // newList and newItem below.
        return getFromArray(JEChatRoom.Messages, this);
    }

    public List<String> getUsers()
    {
        return getFromArray(JEChatRoom.Users);
    }

    public void setUsers(final Collection<String> collection)
    {
        put(JEChatRoom.Users, new JSONArray(collection));
    }

    public String getParentId()
    {
        return optString(JEChatRoom.ParentId);
    }

    public void setParentId(final String parentId)
    {
        put(JEChatRoom.ParentId, parentId);
    }

    public String getDate()
    {
        return optString(JEChatRoom.Date);
    }

    public void setDate(final String date)
    {
        put(JEChatRoom.Date, date);
    }

    public String getVersion()
    {
        return optString(JEChatRoom.Version);
    }

    public void setVersion(final String v)
    {
        put(JEChatRoom.Version, v);
    }

    public Integer getType()
    {
        return optInt(JEChatRoom.Type);
    }

    public void setType(Integer manyUserChat)
    {
        this.put(JEChatRoom.Type, manyUserChat);
    }

    public String getType2()
    {
        return this.optString(JEChatRoom.Type2);
    }

    public void setType2(String lesson)
    {
        this.put(JEChatRoom.Type2, lesson);
    }

    public String getData()
    {
        return this.optString(JEChatRoom.Data);
    }

    public void setData(String data)
    {
        this.put(JEChatRoom.Data, data);
    }

    public String getParams()
    {
        return this.optString(JEChatRoom.PARAMS);
    }

    public void setParams(final String paramsString)
    {
        put(JEChatRoom.PARAMS, paramsString);
    }

    @Override
    public List<JMessage> newList()
    {
        return new ArrayList<JMessage>();
    }

    @Override
    public JMessage newItem(final String key, final JSONObject object)
    {
        return new JMessage(object);
    }

    public JRelations getRelations()
    {
        // Never returns null: a missing rguid object yields an empty JRelations.
        final JSONObject obj = this.optObject(JEChatRoom.RGUID);
        return (obj != null) ? new JRelations(obj) : new JRelations();
    }

    public void addRelationGUID(final String key, final String value) throws JSONException
    {
        // Creates the relations object on first use. Writing it back on every call makes sure a
        // newly created object ends up stored under rguid.
        JSONObject rel = this.optObject(JEChatRoom.RGUID);
        if (rel == null)
        {
            rel = new JSONObject();
        }
        rel.put(key, value);
        this.put(JEChatRoom.RGUID, rel);
    }

    public boolean hasMoreMessages()
    {
        // Only the exact value 1 means there are more messages; an absent key or any other value
        // gives false.
        return optInt(JEChatRoom.HAS_MORE, 0) == 1;
    }

    public int getFirstMessageNumber()
    {
        return optInt(JEChatRoom.FIRST_MESSAGE_NUMBER, -1);
    }

    public void setFirstMessageNumber(int n)
    {
        put(JEChatRoom.FIRST_MESSAGE_NUMBER, n);
    }

    public int getLastMessageNumber()
    {
        return optInt(JEChatRoom.LAST_MESSAGE_NUMBER, -1);
    }

    public void setLastMessageNumber(int n)
    {
        put(JEChatRoom.LAST_MESSAGE_NUMBER, n);
    }

    public void setLastMessageId(int n)
    {
        put(JEChatRoom.LAST_MESSAGE_ID, n);
    }

    public int getLastMessageId()
    {
        return optInt(JEChatRoom.LAST_MESSAGE_ID, -1);
    }

    public String getLastMessageTime()
    {
        return optString(JEChatRoom.LAST_MESSAGE_TIME, "");
    }

    public void setLastMessageTime(String value)
    {
        put(JEChatRoom.LAST_MESSAGE_TIME, value);
    }

    public void setLastSeenMessageTime(String value)
    {
        put(JEChatRoom.LAST_SEEN_MESSAGE_TIME, value);
    }

    public String getLastSeenMessageTime()
    {
        return optString(JEChatRoom.LAST_SEEN_MESSAGE_TIME, "");
    }

    public int getLastSeenMessageNumber()
    {
        return optInt(LAST_SEEN_MESSAGE_NUMBER, -1);
    }

    public void setLastSeenMessageNumber(int number)
    {
        put(LAST_SEEN_MESSAGE_NUMBER, number);
    }

    public void setMessagesForm(int n)
    {
        put(JEChatRoom.MESSAGE_NUMBER_FROM, n);
    }

    public void setMessagesTo(int n)
    {
        put(JEChatRoom.MESSAGE_NUMBER_TO, n);
    }

    public void setMessagesCount(int n)
    {
        put(JEChatRoom.MESSAGE_COUNT, n);
    }

    /**
     * Checks only whether the key is present, whatever getVersion returns for a missing key.
     */
    public boolean hasVersion()
    {
        return hasKey(Version);
    }

    public Set<Integer> getMessageFilter()
    {
        return _messageFilter;
    }

    public void setMessageFilter(Set<Integer> messageFilter)
    {
        _messageFilter = messageFilter;
    }

    public int getDeletedToMessageNumber()
    {
        return optInt(JEChatRoom.DELETED_TO);
    }

    public void setDeletedToMessageNumber(final int number)
    {
        put(JEChatRoom.DELETED_TO, number);
    }
}
