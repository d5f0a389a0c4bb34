/*
 * Wraps a user's per-chat state JSON: the approval code, the chat state, the content flags, and
 * the trash state and flags. The chat id, user id and global user id are held in plain fields
 * outside the JSON. Predicates interpret the raw codes: approval 2 means deleted, approval 3 means
 * hidden, and state 1 means a new chat.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.chat.entities.IUserState;

import org.json.JSONException;
import org.json.JSONObject;

public class JUserState extends JsonEntry implements IUserState
{
    private static final String KeyState = "st";
    public static final String KeyApproved = "ap";
    public static final String KeyContentFlags = "cf";

    private static final String KeyTrashState = "trash_st";
    private static final String KeyTrashFlags = "trash_fs";

    /**
     * Not part of the JSON, so they must be set again after each parse.
     */
    private int _chatId;
    private int _userId;
    private String _userGlobalId;

    public static final int CONTENT_FLAG_NONE = 0;
    /**
     * Values for the cf field; a missing cf reads as CONTENT_FLAG_NONE.
     */
    public static final int CONTENT_FLAG_DISABLE_PHOTOS = 1;

    public JUserState()
    {
    }

    public JUserState(final JSONObject object)
    {
        super(object);
    }

    public JUserState(final String str) throws JSONException
    {
        super(str);
    }

    public int getApproved()
    {
        return optInt(JUserState.KeyApproved);
    }

    public int getState()
    {
        // A missing st reads as 2, so a record without a state is never treated as new by
        // isNewChat.
        return optInt(JUserState.KeyState, 2);
    }

    public boolean isDeleted()
    {
        return getApproved() == 2;
    }

    public boolean isHidden()
    {
        return getApproved() == 3;
    }

    public boolean isNewChat()
    {
        return getState() == 1;
    }

    public void setApproved(final int approved) throws JSONException
    {
        put(JUserState.KeyApproved, approved);
    }

    public String getUserGlobalId()
    {
        return _userGlobalId;
    }

    public void setUserGlobalId(String userGlobalId)
    {
        _userGlobalId = userGlobalId;
    }

    @Override
    public int getChatId()
    {
        return _chatId;
    }

    public void setChatId(int chatId)
    {
        _chatId = chatId;
    }

    @Override
    public int getUserId()
    {
        return _userId;
    }

    public void setUserId(int userId)
    {
        _userId = userId;
    }

    @Override
    public int getContentFlags()
    {
        return optInt(JUserState.KeyContentFlags, CONTENT_FLAG_NONE);
    }

    public void setContentFlags(int flags) throws JSONException
    {
        put(JUserState.KeyContentFlags, flags);
    }

    /**
     * Trash state and trash flags are write-only here; no getter reads trash_st or trash_fs.
     */
    public void setTrashState(int state) throws JSONException
    {
        put(JUserState.KeyTrashState, state);
    }

    public void setTrashFlags(JSONObject flags) throws JSONException
    {
        put(JUserState.KeyTrashFlags, flags);
    }
}
