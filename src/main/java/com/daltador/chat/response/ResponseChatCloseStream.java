/*
 * Wraps the reply to closing a chat stream: create parses the body into JSON and getError reads
 * its error code.
 */
package com.daltador.chat.response;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChatCloseStream extends ResponseJson {
    private JSONObject _members;

    protected ResponseChatCloseStream(int statusCode,
                                      Map<String, List<String>> headers, byte[] content) {
        super(statusCode, headers, content);
    }

    /**
     * Parse errors reach the caller from here; an instance made with the constructor alone has no
     * parsed body.
     */
    public static ResponseChatCloseStream create(
            int statusCode, Map<String, List<String>> headers, byte[] content)
            throws UnsupportedEncodingException, JSONException {
        ResponseChatCloseStream response
                = new ResponseChatCloseStream(statusCode, headers, content);
        response._members = getJsonObject(content);
        return response;
    }

    public int getError() {
        // Gives 0 when "err" is absent or not a number.
        return _members.optInt("err", 0);
    }
}
