/*
 * Reads a server response held as JSON text. The constructor parses the text once into _members,
 * and each getter pulls one field from it, most of them from the nested "data" object through
 * getData. The list getters turn the "msgs" and "crs" arrays into JMessage and JEChatRoom lists by
 * passing the two static creators to JsonHelper.getFromArray.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageSendingStatus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMMockResponse {

    /**
     * Both creators hold no state, so one shared instance of each serves every response.
     */
    private static final MessageCreator MESSAGE_CREATOR = new MessageCreator();
    private static final RoomCreator ROOM_CREATOR = new RoomCreator();

    private JSONObject _members;
    private JSONObject _data;

    public IMMockResponse(String jsonMockResponse){
        // Null when the text is empty or not valid JSON; getError then returns -8.
        _members = getJsonObject(jsonMockResponse);
    }

    private static class MessageCreator implements JsonEntry.IListCreator<JMessage> {
        @Override
        public JMessage newItem(String name, JSONObject jo) {
            return new JMessage(jo);
        }

        @Override
        public List<JMessage> newList() {
            return new ArrayList<>();
        }
    }

    private static class RoomCreator implements JsonEntry.IListCreator<JEChatRoom> {

        @Override
        public JEChatRoom newItem(String name, JSONObject jo) {
            return new JEChatRoom(jo);
        }

        @Override
        public List<JEChatRoom> newList() {
            return new ArrayList<>();
        }
    }

    /**
     * Returns null instead of throwing for null, empty or unparseable text, and logs only the
     * parse failure.
     */
    public static JSONObject getJsonObject(String json){
        try{
            if(TextUtils.isEmpty(json))
                return null;

            return new JSONObject(json);
        } catch(Exception e){
            LogWriter.e(e);
            return null;
        }
    }

    public String getContext(){
        return _members.optString("o");
    }

    public String getVersion(){
        return _members.optString("v");
    }

    private JSONObject getData(){
        // The nested object is cached after the first successful lookup; when "data" is absent the
        // result stays null and the lookup repeats on each call.
        if(null == _data){
            _data = _members.optJSONObject("data");
        }

        return _data;
    }

    public String getViewedServerTime(){
        JSONObject data = getData();
        if(null != data){
            return data.optString("t");
        }

        return null;
    }

    public List<JMessage> getMessages(){
        JSONObject data = getData();
        // Null when there is no data object; otherwise the list that JsonHelper builds from the
        // msgs array.
        return (null != data) ? JsonHelper.getFromArray(data.optJSONArray("msgs"), MESSAGE_CREATOR): null;
    }

    public MessageSendingStatus getSendingStatus(){
        JSONObject data = getData();
        if(null != data){
            JSONObject jo = data.optJSONObject("cbg");
            // A sending status is built only when data holds a "cbg" object; otherwise the result
            // is null.
            if(null != jo){
                return new MessageSendingStatus(jo);
            }
        }

        return null;
    }

    public List<JEChatRoom> getChatRooms(){
        JSONObject data = getData();
        return (null != data) ? JsonHelper.getFromArray(data.optJSONArray("crs"), ROOM_CREATOR): null;
    }

    public JSONArray getOTFMessages(){
        JSONObject data = getData();
        return (null != data) ? data.optJSONArray("otfs") : null;
    }

    public int getTimeOffset(){
        // Defaults to -1 when data has no "dto" value.
        return getData().optInt("dto", -1);
    }

    public List<String> getRemovedChats(){
        return JsonHelper.getListString(getData().optJSONArray("rm"));
    }

    public int getMomentStatus(){
        // Defaults to 0 when "moments" is absent.
        return getData().optInt("moments", 0);
    }

    public int getError(){
        // Returns -8 when the text did not parse into an object; otherwise the "err" value, or 0
        // when that key is missing.
        return (null != _members) ? _members.optInt("err") : -8;
    }
}
