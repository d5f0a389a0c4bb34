/*
 * Builds a POST to the account-deletion endpoint, with a body holding the user id and a reason set
 * through chained setters. The setters store values with the inherited put. Headers are rebuilt on
 * each getHeaders call, so the account id and auth token are read from the context at send time.
 * Replies become ResponseUserDelete, built either from the body bytes or from an error code and
 * description.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseUserDelete;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestUserDelete extends HPRequestCentralPost<ResponseUserDelete> {

    private static final String KEYWORD_USER_ID = "userId";
    private static final String KEYWORD_REASON = "reason";

    public RequestUserDelete(IHPAccountRequestContext requestContext) {
        super(requestContext);
    }

    /**
     * Stores the id under "userId"; the inherited put can throw JSONException, which this method
     * passes on.
     */
    public RequestUserDelete setUserId(String userId) throws JSONException {
        put(KEYWORD_USER_ID, userId);
        return this;
    }

    public RequestUserDelete setReason(String reason) throws JSONException {
        put(KEYWORD_REASON, reason);
        return this;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = new ArrayList<>();
        // Unlike the GET in RequestVerifyEmail, this list starts with a Content-Type header taken
        // from getContentType.
        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addUserID(headers, getHPContext().getAccountID());
        HPRequestHelper.Headers.addAuthorization(headers, getHPContext().getAuthToken());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);
        return headers;
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getDeleteAccount();
    }

    @Override
    protected ResponseUserDelete createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] bytes) throws UnsupportedEncodingException, JSONException {
        return new ResponseUserDelete(responseCode, bytes);
    }

    @Override
    protected ResponseUserDelete createWithError(int responseCode, String errorDescription) {
        return new ResponseUserDelete(responseCode, errorDescription);
    }
}
