/*
 * Extends Response with Gson mapping of the raw body bytes into a caller-chosen class, and keeps
 * optional HTTP headers. Parse failures are logged and turned into null rather than thrown, so
 * callers must null-check the result.
 */
package com.daltador.alive.common.rest.response;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ResponseGson extends Response {

    /**
     * Only the constructor that takes headers sets this; the other two constructors leave it null.
     */
    private Map<String, List<String>> _headers;

    protected ResponseGson(int statusCode, byte[] responseBody) {

        super(statusCode, responseBody);
    }

    protected ResponseGson(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {

        super(statusCode, responseBody);
        _headers = headers;
    }

    protected ResponseGson(int statusCode, String message) {
        super(statusCode, message);
    }

    public Map<String, List<String>> getHeaders() {
        return _headers;
    }

    /**
     * Returns null for null or empty bytes, for a body that decodes to an empty string, and on any
     * exception. In the exception case the body text is logged at debug level first, then the
     * exception.
     */
    public static <T> T fromJson(Class<T> classOf, byte[] data) {
        if ((data == null) || (data.length == 0))
            return null;
        try {
            String content = bodyAsString(data);
            if (TextUtils.isEmpty(content))
                return null;
            Gson gson = new Gson();
            return gson.fromJson(content, classOf);
        }
        catch(Exception ex) {
            try {
                LogWriter.d(String.format("JSON - %s", bodyAsString(data)));
            }
            catch (Exception ex1) {
                // do nothing
            }
            LogWriter.e(ex);
            return null;
        }
    }

    protected <T> T fromJson(Class<T> classOf) {
        return fromJson(classOf, getBody());
    }
}
