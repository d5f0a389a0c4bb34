/*
 * Builds a cached GET request that sends the text with its source and target languages as query
 * parameters and adds a bearer token header. The response body is returned as a string. The token
 * is final, so a request keeps the token it was built with. Only status 200 yields the body; any
 * other status yields null.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.AbstractRequest;
import com.daltador.alive.common.rest.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Request Microsoft Translation
 *
 */
public class RequestMSTranslate extends AbstractRequest<String> {
    private static final int ONE_DAY = 86400000;

    private final String _authToken;
    private final String _url;

    private String _lngFrom;
    private String _lngTo;
    private String _text;

    public RequestMSTranslate(final String url, final String authToken) {
        _url = url;
        _authToken = authToken;
    }

    public RequestMSTranslate setText(String text) {
        _text = text;
        return this;
    }

    public RequestMSTranslate setLngFrom(String lngFrom) {
        _lngFrom = lngFrom;
        return this;
    }

    public RequestMSTranslate setLngTo(String lngTo) {
        _lngTo = lngTo;
        return this;
    }

    public String getText() {
        return _text;
    }

    public String getLngFrom() {
        return _lngFrom;
    }

    public String getLngTo() {
        return _lngTo;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<>();
        // Values are read when the parameters are built, so setters called after construction but
        // before execution are included.
        params.add(new BasicNameValuePair("text", getText()));
        params.add(new BasicNameValuePair("from", getLngFrom()));
        params.add(new BasicNameValuePair("to", getLngTo()));
        return params;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Starts from the base class headers and appends Authorization as "Bearer " followed by
        // the token.
        List<NameValuePair> headers = super.getHeaders();
        headers.add(new BasicNameValuePair("Authorization", "Bearer " + _authToken));
        return headers;
    }

    @Override
    protected String createResponse(int statusCode, Map<String, List<String>> headerFields, InputStream is) throws IOException, JSONException {
        if (statusCode == 200) {
            // Response.bodyAsString turns the fully read body into the returned string.
            return Response.bodyAsString(readToArray(is));
        }
        return null;
    }

    @Override
    protected String getContentType() {
        return "text/plain";
    }

    @Override
    protected int getCacheMaxAge() {
        // One day in milliseconds (24 × 60 × 60 × 1000); withCache below turns caching on.
        return ONE_DAY;
    }

    @Override
    protected int getConnectTimeout() {
        return 30000;
    }

    @Override
    protected int getReadTimeout() {
        return 30000;
    }

    @Override
    protected boolean withCache() {
        return true;
    }

}
