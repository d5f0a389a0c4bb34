/*
 * Posts a pulse ping to a caller-given URL and parses the reply with ResponsePulsePing. Optional
 * message and status fields are set through chained setters.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.request.RequestPost;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.rest.response.ResponsePulsePing;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestPulsePing extends RequestPost<ResponsePulsePing> {

    private final String _url;

    public RequestPulsePing(String url) {
        super();

        _url = url;
    }

    public RequestPulsePing setMessage(String message) {
        try {
            // A JSONException from put is only logged, and the setter still returns this, leaving
            // the field unset.
            _members.put("message", message);
        } catch (JSONException e) {
            LogWriter.e(e);
        }
        return this;
    }

    public RequestPulsePing setStatus(boolean status) {
        try {
            // Status is sent as an integer, where true becomes 1 and false becomes 0.
            _members.put("status", status ? 1 : 0);
        } catch (JSONException e) {
            LogWriter.e(e);
        }
        return this;
    }

    @Override
    public String getUrl() {
        // The URL is taken whole from the constructor.
        return _url;
    }

    @Override
    protected ResponsePulsePing createResponse(int code, Map<String, List<String>> map, byte[] data) throws UnsupportedEncodingException, JSONException {
        return ResponsePulsePing.createResponse(code, map, data);
    }

}
