/*
 * Base for responses whose body is JSON, parsed with org.json into a JSONObject or JSONArray on
 * request. Headers are kept only when they are passed to the constructor.
 */
package com.daltador.alive.common.rest.response;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseJson extends Response {

    private Map<String, List<String>> _headers;

    protected ResponseJson(int statusCode, byte[] responseBody) {

        super(statusCode, responseBody);
    }

    protected ResponseJson(int statusCode, Map<String, List<String>> headers, byte[] responseBody) {

        super(statusCode, responseBody);
        _headers = headers;
    }

    protected ResponseJson(int statusCode, String message) {
        super(statusCode, message);
    }

    public Map<String, List<String>> getHeaders() {
        return _headers;
    }

    /**
     * Returns null for an empty array or for a body that decodes to an empty string. If parsing
     * the decoded text fails, the body is logged and then parsed again after decoding with the
     * platform default charset. A JSONException from that second attempt propagates to the caller.
     */
    public static JSONObject getJsonObject(byte[] bytes) throws UnsupportedEncodingException, JSONException {
        if (bytes.length == 0)
            return null;
        try {
            String content = bodyAsString(bytes);
            if (TextUtils.isEmpty(content))
                return null;
            return new JSONObject(content);
        }
        catch(Exception ex) {
            try {
                LogWriter.d(String.format("JSON - %s", bodyAsString(bytes)));
            }
            catch (Exception ex1) {
                // do nothing
            }
            LogWriter.e(ex);
            return new JSONObject(new String(bytes));
        }
    }

    protected JSONObject getJsonObject() throws UnsupportedEncodingException, JSONException {
        return getJsonObject(getBody());
    }

    /**
     * Decodes the bytes as UTF-8 and parses them with no fallback, so an empty or malformed body
     * throws JSONException.
     */
    protected static JSONArray getJsonArray(byte[] bytes) throws UnsupportedEncodingException, JSONException {

        String json = new String(bytes, "utf-8");
        return new JSONArray(json);
    }

    /**
     * Same as the static overload, but applied to the stored body.
     */
    protected JSONArray getJsonArray() throws UnsupportedEncodingException, JSONException {

        return new JSONArray(new String(getBody(), "utf-8"));
    }
}
