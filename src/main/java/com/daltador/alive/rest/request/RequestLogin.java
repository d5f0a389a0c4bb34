/*
 * Builds the sign-in request for the account API. Callers chain setters to put an email, password
 * hash, authorization token, user id or phone info into the JSON body. The request then goes out
 * with a header set that includes the connection header. Replies are parsed by
 * ResponseLogin.create, and createWithError builds a ResponseLogin from only a code and a message.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.attach_phone.PhoneInfoRequest;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.IRequestAccount;
import com.daltador.alive.rest.response.ResponseLogin;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestLogin extends HPRequestPostJson<ResponseLogin, IHPRequestContext> implements IRequestAccount {

    public RequestLogin(IHPRequestContext requestContext) {
        super(requestContext);
    }

    public RequestLogin setEmail(String email) {
        put("email", email);
        return this;
    }

    /**
     * Expects a password that is already encoded; it goes out unchanged under "passwordHash".
     */
    public RequestLogin setPassword(String encodedPassword) {
        put("passwordHash", encodedPassword);
        return this;
    }

    public RequestLogin setAuthorizationToken(String token) {
        put("authorization", token);
        return this;
    }

    public RequestLogin setUserId(String userId) {
        put("userId", userId);
        return this;
    }

    public RequestLogin setPhoneInfo(PhoneInfoRequest phoneInfo){
        // Phone info is nested as a JSON object, and the setter returns this so calls can chain.
        put("phoneInfo", phoneInfo.toJObject());
        return this;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Unlike RequestHasAccount, this adds the connection header, placed after the app version.
        final List<NameValuePair> headers = new ArrayList<>();
        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addHPConnection(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);

        return headers;
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getSignIn();
    }

    @Override
    protected ResponseLogin createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseLogin.create(responseCode, headerFields, body);
    }

    @Override
    protected ResponseLogin createWithError(int responseCode, String errorMessage) {
        return new ResponseLogin(responseCode, errorMessage);
    }
}
