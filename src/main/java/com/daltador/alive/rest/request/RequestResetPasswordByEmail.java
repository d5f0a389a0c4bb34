/*
 * Asks the account API to reset the password for an email address, sending the email and a marker
 * as request parameters rather than as a JSON body. Headers carry only bundle and device metadata,
 * and the reply becomes a ResponseResetPasswordEmail.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.response.ResponseResetPasswordEmail;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * запрос на сброс пароля для почты
 */
public class RequestResetPasswordByEmail extends HPRequestGetJson<ResponseResetPasswordEmail, IHPRequestContext> {
    /**
     * Both values are fixed at construction and read each time getParameters builds its list.
     */
    private final String _email;
    private final String _marker;

    public RequestResetPasswordByEmail(IHPRequestContext context, String email, String marker) {
        super(context);
        _email = email;
        _marker = marker;
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getResetPasswordByEmail();
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Unlike the posting requests, no content type, authorization or user id header is added
        // here.
        List<NameValuePair> headers = new ArrayList<>();

        HPRequestHelper.Headers.addBundleID(headers);
        // Meta.
        HPRequestHelper.Headers.addAppVersion(headers);
        HPRequestHelper.Headers.addDevice(headers);
        HPRequestHelper.Headers.addHPDeviceID(headers);

        return headers;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<NameValuePair>();

        HPRequestHelper.addParameter(parameters, "email", _email);
        HPRequestHelper.addParameter(parameters, "marker", _marker);

        return parameters;
    }

    @Override
    protected ResponseResetPasswordEmail createResponse(int responseCode,
                                                        Map<String, List<String>> headerFields,
                                                        byte[] body)
            throws UnsupportedEncodingException, JSONException {
        // The status code, headers and raw body are all passed to the response factory.
        return ResponseResetPasswordEmail.create(responseCode, headerFields, body);
    }
}
