/*
 * Posts referral info to the account API's has-referral endpoint and parses the reply from code,
 * headers and body. The body stays empty unless setReferrer is called before sending.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.profile.RegistrationReferredInfo;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseHasReferral;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestHasReferral extends HPRequestPostJson<ResponseHasReferral, IHPRequestContext> {

    /**
     * The constant is named REFERRER, but the body key is "referred", the same key
     * RequestHasAccount uses.
     */
    private static final String REFERRER = "referred";

    public RequestHasReferral(IHPRequestContext requestContext) {
        super(requestContext);
    }

    public void setReferrer(RegistrationReferredInfo refInfo) {
        // The toJObject output is nested under that key; a null refInfo throws a
        // NullPointerException before put is reached.
        put(REFERRER, refInfo.toJObject());
    }

    @Override
    protected ResponseHasReferral createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseHasReferral(responseCode, headerFields, body);
    }


    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getHasReferral();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Same header set as RequestHasAccount: content type, bundle id, app version, device and
        // device id, with no connection header.
        final List<NameValuePair> headers = new ArrayList<>();
        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);
        return headers;
    }
}
