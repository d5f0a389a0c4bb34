/*
 * Asks the account API whether an account exists for an email or phone identifier. The constructor
 * fixes version 1, the numeric code from EMethod and the identifier. Referral info, token and
 * password hash are added afterwards, the last two through chainable setters that skip empty
 * values. The request runs on a plain request context and builds its own header set.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.profile.RegistrationReferredInfo;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseHasAccount;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestHasAccount extends HPRequestPostJson<ResponseHasAccount, IHPRequestContext> {

    private static final String VERSION = "ver";
    private static final String METHOD = "method";

    private static final String USER_IDENTIFIER = "id";
    private static final String REFERRED = "referred";
    private static final String TOKEN = "token";
    private static final String PASS_HASH = "passwordHash";

    public RequestHasAccount(IHPRequestContext requestContext, EMethod method, String identifier) {
        super(requestContext);
        // Protocol version field, always 1 here.
        put(VERSION, 1);
        // Sends the enum's numeric code rather than its name, e.g. Phone goes out as 4.
        put(METHOD, method._value);
        put(USER_IDENTIFIER, identifier);
    }

    public void setReferred(RegistrationReferredInfo refInfo) {
        // Referral info is nested as a JSON object under "referred".
        put(REFERRED, refInfo.toJObject());
    }

    public RequestHasAccount setToken(String token){
        // A null or empty token is not put, so the key is left out of the body instead of being
        // sent blank.
        if(!TextUtils.isEmpty(token)) put(TOKEN, token);
        return this;
    }

    public RequestHasAccount setPassHash(String passwordHash){
        // Same rule as setToken: an empty hash adds nothing and still returns this for chaining.
        if(!TextUtils.isEmpty(passwordHash)) put(PASS_HASH, passwordHash);
        return this;
    }

    @Override
    protected ResponseHasAccount createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseHasAccount(responseCode, headerFields, body);
    }


    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getHasAccount();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Builds the header list from scratch with content type, bundle id, app version, device
        // and device id. It has no connection header, unlike RequestLogin.
        final List<NameValuePair> headers = new ArrayList<>();
        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);
        return headers;
    }

    /**
     * Codes 1 and 4 are the values the server receives in the method field.
     */
    public enum EMethod {
        Email(1),
        Phone(4);

        private final int _value;
        EMethod(int value){
            _value = value;
        }
    }
}
