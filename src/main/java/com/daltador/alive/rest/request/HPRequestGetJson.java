/*
 * Base for JSON GET requests: it fixes the HTTP method to GET, adds the bundle ID header, sends no
 * content type, and reads the response stream fully into bytes before handing them to the
 * subclass's parser.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPRequestContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class HPRequestGetJson<T, V extends IHPRequestContext> extends HPAbstractRequest<T, V> {

    public HPRequestGetJson(final V requestContext) {
        super(requestContext);
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        final List<NameValuePair> _headers = super.getHeaders();

        HPRequestHelper.Headers.addBundleID(_headers);

        return _headers;
    }

    /**
     * Final, so subclasses cannot skip the buffering; readToArray drains the stream and the byte
     * overload below does the parsing.
     */
    @Override
    protected final T createResponse(final int responseCode, final Map<String, List<String>> headerFields, final InputStream inStream)
            throws IOException, JSONException {
        return createResponse(responseCode, headerFields, readToArray(inStream));
    }

    protected abstract T createResponse(final int responseCode, final Map<String, List<String>> headerFields, final byte[] readToArray)
            throws UnsupportedEncodingException, JSONException;

    /**
     * Null content type, as these GET requests carry no body to describe.
     */
    @Override
    protected String getContentType() {
        return null;
    }
}
