/*
 * Abstract base for responses whose body is JSON, offering static and instance helpers that turn
 * the body into a JSONObject or JSONArray. Headers are stored only by the constructor that takes
 * them; the others leave getHeaders returning null. The instance helpers apply the static ones to
 * getBody.
 */
package com.daltador.alive.rest.response;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.help_classes.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseJson extends Response {
    private Map<String, List<String>> _headers;

    protected ResponseJson(int statusCode, byte[] body){
        super(statusCode, body);
    }

    protected ResponseJson(int statusCode, Map<String, List<String>> headers, byte[] body){
        super(statusCode, body);
        _headers = headers;
    }

    protected ResponseJson(int statusCode, String errorBody) {
        super(statusCode, errorBody);
    }

    public Map<String, List<String>> getHeaders() {
        return _headers;
    }

    /**
     * Returns null for a zero-length body or one that decodes to an empty string, and logs the
     * text when HTTP logging is enabled in the developer settings. When parsing fails the body and
     * error are logged and the bytes are parsed again from a platform-default string; if that also
     * fails, the JSONException reaches the caller.
     */
    public static JSONObject getJsonObject(byte[] body) throws JSONException {
        if (body.length == 0)
            return null;
        try {
            String sBody = bodyAsString(body);
            if (TextUtils.isEmpty(sBody))
                return null;

            LogWriter.dHttp(AppConfig.getInstance().getSettingsDeveloper().isLogHTTP(), sBody);

            return new JSONObject(sBody);
        } catch (Exception e) {
            try {
                LogWriter.d(String.format("JSON - %s", bodyAsString(body)));
            } catch (Exception ignored) {}

            LogWriter.e(e);

            return new JSONObject(new String(body));
        }
    }

    public JSONObject getJsonObject() throws JSONException {
        return getJsonObject(getBody());
    }

    protected static JSONArray getJsonArray(byte[] body) throws UnsupportedEncodingException, JSONException {
        // Naming the UTF-8 charset is why UnsupportedEncodingException is declared; a body that is
        // not a JSON array throws JSONException.
        String sBody = new String(body, "utf-8");
        return new JSONArray(sBody);
    }

    protected JSONArray getJsonArray() throws UnsupportedEncodingException, JSONException {
        String sBody = new String(getBody(), "utf-8");
        return new JSONArray(sBody);
    }
}
