/*
 * Parses a chat-list response body in the constructor and turns each element of the "crs" array
 * under "data" into a room. Failures are logged rather than thrown. As a result, a bad body or a
 * missing field gives an empty list, not an exception.
 */
package com.daltador.chat.responce;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.servers.JEChatRoom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResponseGetChats extends ResponseJson {
    private JSONObject _members;

    public ResponseGetChats(int statusCode, byte[] content) {
        super(statusCode, content);
        try {
            // If parsing throws, the error is logged and _members stays null; getChatRooms then
            // fails inside its own try and returns an empty list.
            _members = getJsonObject(content);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    private JSONObject getData() {
        return _members.optJSONObject("data");
    }

    /**
     * Starts with an empty list so that any failure, such as a missing "data" object or "crs"
     * array, which getJSONArray reports by throwing, still returns a usable list.
     */
    public List<JEChatRoom> getChatRooms() {
        List<JEChatRoom> res = new ArrayList<>();
        try {
            res = JsonHelper.getFromArray(this.getData().getJSONArray("crs"),
                    new JsonEntry.IListCreator<JEChatRoom>() {
                        @Override
                        public List<JEChatRoom> newList() {
                            return new ArrayList<>();
                        }

                        @Override
                        public JEChatRoom newItem(String name, JSONObject content) {
                            // A room whose constructor throws is logged and given as null instead
                            // of stopping the whole list.
                            JEChatRoom room = null;
                            try {
                                room = new JEChatRoom(content);
                            } catch (Exception ex) {
                                LogWriter.e(ex);
                            }
                            return room;
                        }
                    });
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return res;
    }
}
