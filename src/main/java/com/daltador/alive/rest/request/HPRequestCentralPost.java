/*
 * Base for POST requests to the central account service that adds user ID, authorization and
 * device ID headers to those of the JSON POST parent.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;

import java.util.List;

import org.json.JSONObject;

public abstract class HPRequestCentralPost<T> extends HPRequestPostJson<T, IHPAccountRequestContext> {
    public HPRequestCentralPost(IHPAccountRequestContext requestContext) {
        super(requestContext);
    }

    public HPRequestCentralPost(IHPAccountRequestContext requestContext, final JSONObject postData) {
        super(requestContext, postData);
    }

    @Override
    public List<NameValuePair> getHeaders() {
        final List<NameValuePair> _headers = super.getHeaders();

        final IHPAccountRequestContext ctx = getHPContext();
        // A null context is tolerated: the user and auth headers are skipped but the device ID is
        // still added, so the request goes out without credentials.
        if (null != ctx) {
            HPRequestHelper.Headers.addUserID(_headers, ctx.getAccountID());
            HPRequestHelper.Headers.addAuthorization(_headers, ctx.getAuthToken());
        }
        HPRequestHelper.Headers.addDeviceID(_headers);

        return _headers;
    }
}
