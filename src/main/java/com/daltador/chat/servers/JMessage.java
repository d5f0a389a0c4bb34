/*
 * Wraps one message's JSON object and reads or writes its fields through JsonEntry helpers under
 * short keys. A few getters supply explicit defaults: -1 for the role and the visible number, an
 * empty string for the GUID, and 0 for the applied modifiers. The applied-modifier value is a bit
 * set built from the AppliedModifier constants.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JMessage extends JsonEntry
{
    /**
     * Bit flags combined in the am field; for example, 3 means both Removed (1) and RemovedGlobal
     * (2).
     */
    public static final int AppliedModifierNone = 0;
    public static final int AppliedModifierRemoved = 1 << 0;
    public static final int AppliedModifierRemovedGlobal = 1 << 1;
    /**
     * The id, time, tid, msg, data and uid accessors below use these same strings as literals, so
     * a change of key must be made in both places.
     */
    protected static final String Id = "id";
    protected static final String Time = "time";
    protected static final String Text = "msg";
    protected static final String Type = "tp";
    protected static final String Type2 = "tp2";
    protected static final String Type3 = "tp3";
    protected static final String Data = "data";
    protected static final String UserId = "uid";
    protected static final String Guid = "guid";
    protected static final String TempId = "tid";
    protected static final String Role = "role";
    protected static final String IntChatId = "icid";
    protected static final String VisibleId = "msg_number";
    protected static final String AppliedModifiers = "am";

    public JMessage(final JSONObject object)
    {
        super(object);
    }

    /**
     * Starts from an empty JSON object, so every getter returns its default until a value is set.
     */
    public JMessage()
    {
        this(new JSONObject());
    }

    /**
     * Returns an Integer, which IChatMessage.ComparatorId unboxes when it subtracts ids.
     */
    public Integer getId()
    {
        return optInt("id");
    }

    public void setId(final int id)
    {
        put("id", id);
    }

    public String getTime()
    {
        return optString("time");
    }

    public void setTime(final String id)
    {
        put("time", id);
    }

    public int getTempId()
    {
        return optInt("tid");
    }

    public void setTempId(final int id)
    {
        put("tid", id);
    }

    public String getText()
    {
        return optString("msg");
    }

    public void setText(final String text)
    {
        put("msg", text);
    }

    public String getData()
    {
        return this.optString("data");
    }

    public void setData(final String data)
    {
        this.put("data", data);
    }

    public String getUserId()
    {
        return optString("uid");
    }

    public void setUserId(final String uid)
    {
        put("uid", uid);
    }

    public int getType()
    {
        return this.optInt(JMessage.Type);
    }

    public void setType(int type)
    {
        this.put(JMessage.Type, type);
    }

    public int getType2()
    {
        return this.optInt(JMessage.Type2);
    }

    public void setType2(final int type)
    {
        this.put(JMessage.Type2, type);
    }

    public int getType3()
    {
        return this.optInt(JMessage.Type3);
    }

    public void setType3(final int type)
    {
        this.put(JMessage.Type3, type);
    }

    public String getChatId()
    {
        return optString(JMessage.IntChatId);
    }

    public void setChatId(final String id)
    {
        put(JMessage.IntChatId, id);
    }

    public int getRoleId()
    {
        return optInt(JMessage.Role, -1);
    }

    public void setRoleId(final int id)
    {
        put(JMessage.Role, id);
    }

    /**
     * Reads msg_number and falls back to -1 when it is absent; this class has no setter for it.
     */
    public int getVisibleId()
    {
        return optInt(VisibleId, -1);
    }

    public String getGUID()
    {
        return optString(JMessage.Guid, "");
    }

    public void setGUID(final String guid)
    {
        put(JMessage.Guid, guid);
    }

    public int getAppliedModifiers()
    {
        // 0 equals AppliedModifierNone. Test a single flag with a bitwise AND, for example (value
        // & AppliedModifierRemoved) != 0.
        return optInt(AppliedModifiers, 0);
    }
}
