/*
 * Describes a POST request that posts a JSON object as UTF-8 to a URL given by the caller, and
 * wraps the reply in a ResponseRewardUser. RequestJson calls the getters to send it and
 * createResponse to build the result.
 */
package com.daltador.alive.servers.rewards.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.servers.rewards.response.ResponseRewardUser;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestRewardUser extends RequestJson<ResponseRewardUser> {
    private String _url;
    private JsonEntry _data;

    public RequestRewardUser(String url, JsonEntry data) {
        _url = url;
        _data = data;
    }

    @Override
    public byte[] getBody() throws UnsupportedEncodingException {
        // Serializes the entry when the body is requested, not when the request is constructed, so
        // edits to the JsonEntry in between are sent.
        return _data.toString().getBytes("utf-8");
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        return null;
    }

    @Override
    protected ResponseRewardUser createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        // Hands the status, headers and raw bytes to the response's static factory.
        return ResponseRewardUser.create(statusCode, headers, body);
    }
}
