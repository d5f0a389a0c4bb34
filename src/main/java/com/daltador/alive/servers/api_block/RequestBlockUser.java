/*
 * POST request that sends a prepared JSON entry to a given URL and wraps the reply in
 * ResponseBlockUser. UserBlockApi builds and executes it for both block and block-list calls.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

class RequestBlockUser extends RequestJson<ResponseBlockUser> {

    private final String _url;
    private final JsonEntry _data;

    RequestBlockUser(String url, JsonEntry jsonEntry) {
        _url = url;
        _data = jsonEntry;
    }

    @Override
    public byte[] getBody() throws UnsupportedEncodingException {
        // The body is the entry's JSON text, encoded as UTF-8.
        return _data.toString().getBytes("utf-8");
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    protected ResponseBlockUser createResponse(int code,
                                             Map<String, List<String>> headers,
                                             byte[] data) throws UnsupportedEncodingException, JSONException {
        return new ResponseBlockUser(code, headers, data);
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        // The whole payload travels in the body, so no name-value parameters are supplied.
        return null;
    }
}
