/*
 * Sends a GET to the account service's verify-email endpoint for the address given at
 * construction. Headers are built fresh on each call: the account id and auth token come from the
 * request context, plus bundle, app version and device values. The email is sent as an "email"
 * parameter only when it is non-empty, and ResponseVerifyEmail.create parses the reply.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseVerifyEmail;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestVerifyEmail extends HPRequestCentralGet<ResponseVerifyEmail> {

    private String _email;

    public RequestVerifyEmail(IHPAccountRequestContext requestContext, String email) {
        super(requestContext);
        _email = email;
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getVerifyEmail();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Unlike the POST requests, this list has no Content-Type header.
        List<NameValuePair> headers = new ArrayList<>();
        HPRequestHelper.Headers.addUserID(headers, getHPContext().getAccountID());
        HPRequestHelper.Headers.addAuthorization(headers, getHPContext().getAuthToken());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);
        return headers;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the list stays empty
        // and the request goes out with no email parameter.
        if (!TextUtils.isEmpty(_email)) {
            HPRequestHelper.addParameter(parameters, "email", _email);
        }
        return parameters;
    }

    @Override
    protected ResponseVerifyEmail createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] bytes) throws UnsupportedEncodingException, JSONException {
        return ResponseVerifyEmail.create(responseCode, responseHeaders, bytes);
    }

}
