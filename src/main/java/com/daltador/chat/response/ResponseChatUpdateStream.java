/*
 * Decodes the reply to a chat stream update. create parses the body into _members, and getData
 * looks up the "data" object and keeps it. Each accessor reads one key from that object: messages,
 * rooms, sending status, the "otfs" array, removed chats, time offset or moment status. The two
 * shared static creators turn array elements into messages and rooms.
 */
package com.daltador.chat.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageSendingStatus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChatUpdateStream extends ResponseJson {
    /**
     * The creators hold no state, so one instance of each serves every response.
     */
    private static final MessageCreator MESSAGE_CREATOR = new MessageCreator();
    private static final RoomCreator ROOM_CREATOR = new RoomCreator();
    private JSONObject _data;
    private JSONObject _members;

    protected ResponseChatUpdateStream(int statusCode,
                                       Map<String, List<String>> headers, byte[] content) {
        super(statusCode, headers, content);
    }

    public static ResponseChatUpdateStream create(int statusCode,
                                                  Map<String, List<String>> headers, byte[] content)
            throws UnsupportedEncodingException, JSONException {
        ResponseChatUpdateStream response
                = new ResponseChatUpdateStream(statusCode, headers, content);
        response._members = getJsonObject(content);
        return response;
    }

    public String getContext() {
        return _members.optString("o");
    }

    public String getVersion() {
        return _members.optString("v");
    }

    private JSONObject getData() {
        if (_data == null) {
            // Does not check _members for null, so the response must come from create.
            _data = _members.optJSONObject("data");
        }
        return _data;
    }

    public String getViewedServerTime() {
        JSONObject data = getData();
        if (data != null) {
            return data.optString("t");
        }
        return null;
    }

    /**
     * Null when there is no data object.
     */
    public List<JMessage> getMessages() {
        JSONObject data = getData();
        return data != null
                ? JsonHelper.<JMessage>getFromArray(
                data.optJSONArray("msgs"), MESSAGE_CREATOR)
                : null;
    }

    /**
     * Null when there is no data object or no "cbg" object inside it.
     */
    public MessageSendingStatus getSendingStatus() {
        MessageSendingStatus status = null;
        JSONObject data = getData();
        if (data != null) {
            JSONObject cbg = data.optJSONObject("cbg");
            if (cbg != null) {
                status = new MessageSendingStatus(cbg);
            }
        }
        return status;
    }

    public List<JEChatRoom> getChatRooms() {
        JSONObject data = getData();
        return (data != null)
                ? JsonHelper.<JEChatRoom>getFromArray(
                data.optJSONArray("crs"), ROOM_CREATOR)
                : null;
    }

    public JSONArray getOTFMessages() {
        JSONObject data = getData();
        return data != null
                ? data.optJSONArray("otfs")
                : null;
    }

    /**
     * Needs a data object. Gives -1 when "dto" is absent, so a missing offset can be told apart
     * from a zero one.
     */
    public int getTimeOffset() {
        return getData().optInt("dto", -1);
    }

    /**
     * Needs a data object, as getMomentStatus does; without one these calls throw
     * NullPointerException.
     */
    public List<String> getRemovedChats() {
        return JsonHelper.getListString(
                getData().optJSONArray("rm"));
    }

    public int getMomentStatus() {
        return getData().optInt("moments", 0);
    }

    /**
     * Gives -8 when the body was never parsed and 0 when "err" is absent.
     */
    public int getError() {
        return _members != null
                ? _members.optInt("err")
                : -8;
    }

    private static class MessageCreator implements JsonEntry.IListCreator<JMessage> {
        @Override
        public List<JMessage> newList() {
            return new ArrayList<>();
        }

        @Override
        public JMessage newItem(String name, JSONObject content) {
            return new JMessage(content);
        }
    }

    private static class RoomCreator implements JsonEntry.IListCreator<JEChatRoom> {
        @Override
        public List<JEChatRoom> newList() {
            return new ArrayList<>();
        }

        @Override
        public JEChatRoom newItem(String name, JSONObject content) {
            return new JEChatRoom(content);
        }
    }
}
