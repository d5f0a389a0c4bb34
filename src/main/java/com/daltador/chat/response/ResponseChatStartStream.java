/*
 * Reads the reply to opening a chat stream. The constructor takes the server name from the first
 * "serv" header value, and create then parses the body. Accessors read either top-level fields or
 * fields of the "data" object, which getData looks up and keeps. The class also acts as the list
 * creator that turns each "crs" element into a room.
 */
package com.daltador.chat.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.servers.JEChatRoom;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChatStartStream extends ResponseJson
        implements JsonEntry.IListCreator<JEChatRoom> {
    private JSONObject _data;
    private JSONObject _members;
    private String _server;

    protected ResponseChatStartStream(int statusCode,
                                      Map<String, List<String>> headers, byte[] content) {
        super(statusCode, headers, content);

        // With null headers the server stays null, the same as a missing or empty "serv" list.
        if (headers != null) {
            List<String> servHList = headers.get("serv");
            if (servHList != null && servHList.size() > 0) {
                _server = servHList.get(0);
            } else {
                _server = null;
            }
        }
    }

    public String getServer() {
        return _server;
    }

    public static ResponseChatStartStream create(
            int statusCode, Map<String, List<String>> headers, byte[] content)
            throws UnsupportedEncodingException, JSONException {
        ResponseChatStartStream response
                = new ResponseChatStartStream(statusCode, headers, content);
        response._members = getJsonObject(content);
        return response;
    }

    public String getContext() {
        return _members.optString("o");
    }

    public String getAPIVersion() {
        return _members.optString("v");
    }

    /**
     * This accessor and those reading "hpdevid", "rm", "dto" and "crs" call getData without a null
     * check, so they need a "data" object; check hasData first.
     */
    public String getChatToken() {
        return this.getData().optString("ct");
    }

    public String getDeviceID() {
        return this.getData().optString("hpdevid");
    }

    public List<String> getRemovedChats() {
        return JsonHelper.getListString(
                getData().optJSONArray("rm"));
    }

    public int getTimeOffset() {
        // Gives 0 when "dto" is absent.
        return getData().optInt("dto", 0);
    }

    public List<JEChatRoom> getChatRooms() {
        return JsonHelper.<JEChatRoom>getFromArray(
                this.getData().optJSONArray("crs"), this);
    }

    /**
     * Caches the object once it is found; while it is missing, each call looks it up again and
     * returns null, as it also does when the body was never parsed.
     */
    private JSONObject getData() {
        if (_data == null) {
            if (_members != null)
                _data = _members.optJSONObject("data");
        }
        return _data;
    }

    /**
     * Null when there is no data object, and an empty string when the object has no "t".
     */
    public String getViewedServerTime() {
        final JSONObject data = getData();
        if (data != null) {
            return data.optString("t");
        }
        return null;
    }

    public boolean hasData() {
        return getData() != null;
    }

    public int getError() {
        // Gives 0 when "err" is absent.
        return _members.optInt("err", 0);
    }

    @Override
    public List<JEChatRoom> newList() {
        return new ArrayList<>();
    }

    @Override
    public JEChatRoom newItem(String name, JSONObject content) {
        return new JEChatRoom(content);
    }
}
