/*
 * Requests an access token by POSTing client-credentials form fields to a caller-given URL and
 * turns a successful JSON reply into an MSTranslatorAccessToken. The id and secret are kept from
 * construction and are placed in the body rather than in query parameters.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Access Token request for Microsoft Translator
 *
 */

public class RequestMSTranslatorAccessToken extends RequestJson<MSTranslatorAccessToken> {

    private final String _url;
    private final String _clientId;
    private final String _clientSecret;

    public RequestMSTranslatorAccessToken(final String url, final String clientId, final String clientSecret) {
        _url = url;
        _clientId = clientId;
        _clientSecret = clientSecret;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected MSTranslatorAccessToken createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] response) throws UnsupportedEncodingException, JSONException {
        // Both a 200 status and a non-empty body are required; anything else, including an empty
        // 200 reply, gives null.
        if (statusCode == 200 && response.length > 0) {
            return new MSTranslatorAccessToken(ResponseJson.getJsonObject(response));
        }
        return null;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        // Returns null rather than an empty list; every field travels in the form body.
        return null;
    }

    @Override
    protected String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public byte[] getBody() throws UnsupportedEncodingException {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("grant_type", "client_credentials"));
        params.add(new BasicNameValuePair("client_id", _clientId));
        params.add(new BasicNameValuePair("client_secret", _clientSecret));
        params.add(new BasicNameValuePair("scope", "http://api.microsofttranslator.com"));
        // The inherited format joins the pairs as form text using UTF-8, and the string is sent as
        // UTF-8 bytes to match the form content type.
        return format(params, "utf-8").getBytes("utf-8");
    }

}
