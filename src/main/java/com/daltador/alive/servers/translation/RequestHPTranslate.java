/*
 * Builds a POST request with a JSON body to a caller-given URL; each setter stores one field in
 * that body through the inherited put and returns this for chaining. The only query parameter is
 * method, taken from the constructor. Every response, whatever its status, is wrapped with its
 * bytes into an HPTranslation, and responses may be cached.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.HPRequestPostJson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Request HP Translation
 */
public class RequestHPTranslate extends HPRequestPostJson<HPTranslation, IHPAccountRequestContext> {
    /**
     * 86,400,000 is 24 × 60 × 60 × 1000, one day in milliseconds, returned as the cache max age.
     */
    private static final int ONE_DAY = 86400000;
    private final String _url;
    private final String _method;

    public RequestHPTranslate(IHPAccountRequestContext context, final String url, final String method) {
        super(context);
        _url = url;
        _method = method;
    }

    public RequestHPTranslate setText(String text) {
        // The body keys are short codes: is carries the text, and fl and tl carry the source and
        // target languages.
        put("is", text);
        return this;
    }

    public RequestHPTranslate setLngFrom(String lngFrom) {
        put("fl", lngFrom);
        return this;
    }

    public RequestHPTranslate setDisableCache(final boolean isDisableCache) {
        // The flag is sent as the number 1 or 0, not as a JSON boolean.
        put("cachedis", isDisableCache ? 1 : 0);
        return this;
    }

    public RequestHPTranslate setLngTo(String lngTo) {
        put("tl", lngTo);
        return this;
    }

    public RequestHPTranslate setChatToken(String chatToken) {
        put("ct", chatToken);
        return this;
    }

    public RequestHPTranslate setLng(final String lng) {
        put("lng", lng);
        return this;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("method", _method));
        return params;
    }

    @Override
    protected HPTranslation createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] response) throws UnsupportedEncodingException, JSONException {
        return new HPTranslation(statusCode, response);
    }

    @Override
    protected int getCacheMaxAge() {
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
