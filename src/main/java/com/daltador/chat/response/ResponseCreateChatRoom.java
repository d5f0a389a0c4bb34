/*
 * Wraps the reply to creating a chat room: create parses the body, and getChatRoom builds the new
 * room from the "data" object when the body has one.
 */
package com.daltador.chat.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.chat.servers.JEChatRoom;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCreateChatRoom extends ResponseJson {
    private JSONObject _members;

    protected ResponseCreateChatRoom(int statusCode,
                                     Map<String, List<String>> headers, byte[] content) {
        super(statusCode, headers, content);
    }

    public static ResponseCreateChatRoom create(int statusCode,
                                                Map<String, List<String>> headers, byte[] content)
            throws UnsupportedEncodingException, JSONException {
        ResponseCreateChatRoom response
                = new ResponseCreateChatRoom(statusCode, headers, content);
        response._members = getJsonObject(content);
        return response;
    }

    public String getContext() {
        return _members.optString("o");
    }

    public String getAPIVersion() {
        return _members.optString("v");
    }

    public JEChatRoom getChatRoom() {
        JSONObject  data = _members.optJSONObject("data");
        // Null when there is no data object; each call builds a new room, so two calls give two
        // separate objects.
        return data == null ? null : new JEChatRoom(data);
    }

    public int getError() {
        // Gives 0 when the key is absent or not a number; the key here is "er", while the stream
        // responses read "err".
        return _members.optInt("er");
    }
}
