/*
 * Abstract base for phone sign-in requests. Its PhoneInfoRequest is built around the inherited
 * _members, and callers fill phone fields through getPhoneInfo. The class supplies headers and
 * ResponseLogin parsing; getUrl is not defined here.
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

public abstract class RequestLoginPhone extends HPRequestPostJson<ResponseLogin, IHPRequestContext> implements IRequestAccount {

    /**
     * Constructed in the field initializer around the inherited _members; the initializer runs
     * after the super constructor returns.
     */
    private PhoneInfoRequest _phoneInfo = new PhoneInfoRequest(_members);

    public RequestLoginPhone(IHPRequestContext requestContext) {
        super(requestContext);
    }

    /**
     * Returns the same instance on every call, so callers fill phone fields on it directly.
     */
    public PhoneInfoRequest getPhoneInfo() {
        return _phoneInfo;
    }


    @Override
    public List<NameValuePair> getHeaders() {
        final List<NameValuePair> headers = new ArrayList<>();
        HPRequestHelper.Headers.addContentType(headers, getContentType());
        HPRequestHelper.Headers.addBundleID(headers);
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);
        // Same headers as RequestLogin, except that the connection header is added last.
        HPRequestHelper.Headers.addHPConnection(headers);
        return headers;
    }

    @Override
    protected ResponseLogin createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseLogin.create(responseCode, headerFields, body);
    }
}
