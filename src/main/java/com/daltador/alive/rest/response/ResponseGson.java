/*
 * Holds a raw HTTP response and decodes its body into any class with Gson. The static fromJson
 * does the work and the instance overload feeds it this response's body. Headers are kept only
 * when built with the three-argument constructor; the other two leave getHeaders returning null.
 */
package com.daltador.alive.rest.response;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.help_classes.config.AppConfig;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ResponseGson extends Response {
    private Map<String, List<String>> _headers;

    public ResponseGson(int statusCode, byte[] body){
        super(statusCode, body);
    }

    public ResponseGson(int statusCode, Map<String, List<String>> headers, byte[] body){
        super(statusCode, body);
        _headers = headers;
    }

    protected ResponseGson(int statusCode, String errorBody) {
        super(statusCode, errorBody);
    }

    public Map<String, List<String>> getHeaders() {
        return _headers;
    }

    /**
     * Returns null for a null or zero-length body, for a body that decodes to an empty string, and
     * for any exception during decoding or mapping; on failure the raw body text is logged before
     * the error.
     */
    public static <T> T fromJson(Class<T> clazz, byte[] body) {
        if (body == null || body.length == 0)
            return null;
        try {
            String json = bodyAsString(body);
            if (TextUtils.isEmpty(json))
                return null;

            LogWriter.dHttp(AppConfig.getInstance().getSettingsDeveloper().isLogHTTP(), json);

            return new Gson().fromJson(json, clazz);

        } catch (Exception e) {
            try {
                LogWriter.d(String.format("JSON - %s", bodyAsString(body)));
            } catch (Exception ignored) {}

            LogWriter.e(e);
        }

        return null;
    }

    public <T> T fromJson(Class<T> clazz) {
       return fromJson(clazz, getBody());
    }
    
}
