/*
 * Builds a POST request that sends a JSON object as the UTF-8 request body to a URL given by the
 * caller, and turns the reply into a ResponseDailyActivity. RequestJson drives the exchange
 * through the overridden getters and createResponse.
 */
package com.daltador.alive.servers.rewards.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.servers.rewards.response.ResponseDailyActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestDailyActivity extends RequestJson<ResponseDailyActivity> {
    private String _url;
    private JsonEntry _data;

    public RequestDailyActivity(String url, JsonEntry data) {
        _url = url;
        _data = data;
    }

    @Override
    public byte[] getBody() throws UnsupportedEncodingException {
        // The text is built each time the body is asked for, so changes made to the JsonEntry
        // after construction still reach the body. Java always supports UTF-8, so the declared
        // exception is not expected here.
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
    protected ResponseDailyActivity createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseDailyActivity.create(statusCode, headers, body);
    }
}
