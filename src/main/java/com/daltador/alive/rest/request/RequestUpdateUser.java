/*
 * Commits profile changes by posting the JSONObject of changes given at construction to the
 * account API's commit URL. The header set is built from scratch and includes the context's auth
 * token and account id. The reply is read into a ResponseUserProfile.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseUserProfile;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Запрос сохранения изменений.
 */
public class RequestUpdateUser extends HPRequestCentralPost<ResponseUserProfile> {

    public RequestUpdateUser(IHPAccountRequestContext context, JSONObject changes) {
        super(context, changes);
    }

    //region Overrides of AbstractRequest

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getCommit();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Uses a fresh list, so no base headers are included. The authorization and user id values
        // are taken from the context each time headers are built.
        List<NameValuePair> headers = new ArrayList<NameValuePair>();

        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addAuthorization(headers, getHPContext().getAuthToken());
        HPRequestHelper.Headers.addUserID(headers, getHPContext().getAccountID());
        HPRequestHelper.Headers.addBundleID(headers);

        // Meta.
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);

        return headers;
    }

    @Override
    protected ResponseUserProfile createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        // Built with the response constructor directly rather than through a static create factory
        // like most sibling requests.
        return new ResponseUserProfile(responseCode, headerFields, body);
    }

    //endregion
}
