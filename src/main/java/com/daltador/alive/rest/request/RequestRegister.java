/*
 * Registers a new account by posting the JSON object given at construction to the account API's
 * registration URL. The reply is parsed as a login response.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.IRequestAccount;
import com.daltador.alive.rest.response.ResponseLogin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestRegister extends HPRequestPostJson<ResponseLogin, IHPRequestContext> implements IRequestAccount {

    public RequestRegister(IHPRequestContext context, JSONObject data) {
        super(context, data);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getRegister();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Builds a fresh list instead of extending the base headers. The request therefore carries
        // content type, bundle, connection and device metadata, but no authorization or user id
        // header.
        List<NameValuePair> headers = new ArrayList<NameValuePair>();

        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addHPConnection(headers);

        // Meta.
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);

        return headers;
    }

    @Override
    protected ResponseLogin createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        // Successful replies go through ResponseLogin's factory, so the caller receives the same
        // response type as a login.
        return ResponseLogin.create(statusCode, headerFields, body);
    }

    @Override
    protected ResponseLogin createWithError(int statusCode, String statusMessage) {
        // Error cases produce a ResponseLogin that holds only the status code and message.
        return new ResponseLogin(statusCode, statusMessage);
    }
}
