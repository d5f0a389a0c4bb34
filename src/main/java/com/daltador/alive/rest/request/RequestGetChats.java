/*
 * Posts a JSON body to the chat stream URL with a fixed method=getChatRooms parameter. Callers
 * fill the chat token and room ids through the add methods before the request is sent.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.chat.responce.ResponseGetChats;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestGetChats extends HPRequestPostJson<ResponseGetChats, IHPAccountRequestContext> {

    public RequestGetChats(IHPAccountRequestContext requestContext) {
        super(requestContext);
    }

    public void addChatToken(String chatToken) {
        // The chat token goes into the body under "ct".
        put("ct", chatToken);
    }

    public void addChatsIds(List<String> chatsId) {
        // The ids are wrapped in a JSONArray so they go out as one array under "crs"; an empty
        // list gives an empty array.
        put("crs", new JSONArray(chatsId));
    }

    @Override
    protected ResponseGetChats createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        // Header fields are not passed on; only the code and body reach the response.
        return new ResponseGetChats(responseCode, body);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiChat().getChatStream();
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List<NameValuePair> parameters = new ArrayList<>();
        // The URL is the general chat stream, so this parameter names the getChatRooms operation.
        HPRequestHelper.addParameter(parameters, "method", "getChatRooms");
        return parameters;
    }
}
