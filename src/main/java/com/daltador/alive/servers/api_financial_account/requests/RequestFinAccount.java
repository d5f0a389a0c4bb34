/*
 * Describes a POST call to a caller-given URL whose body is the UTF-8 bytes of a JSON entry, and
 * wraps the reply in a ResponseFinAccount. The base request class drives it by asking for URL,
 * method, body and parameters, then calling createResponse with status, headers and raw body.
 */
package com.daltador.alive.servers.api_financial_account.requests;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestFinAccount extends RequestJson<ResponseFinAccount> {
    private final String _url;
    private final JsonEntry _data;

    public RequestFinAccount(String url, JsonEntry data) {
        _url = url;
        this._data = data;
    }

    /**
     * The entry is serialised when the body is requested, so changes made to it after construction
     * still reach the wire.
     */
    public byte[] getBody() throws UnsupportedEncodingException {
        return _data.toString().getBytes("utf-8");
    }

    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    public String getUrl() {
        return _url;
    }

    protected ResponseFinAccount createResponse(int code, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseFinAccount(code, headers, body);
    }

    /**
     * Returns null: the call carries no name-value parameters beyond the JSON body.
     */
    protected List<NameValuePair> getParameters() {
        return null;
    }
}
