/*
 * Gathers key-value pairs in a JSONObject and serialises them as a UTF-8 JSON OkHttp RequestBody;
 * SignInterceptor uses it to merge extra fields into an existing request body.
 */
package com.daltador.alive.common.retrofit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBodyBuilder {
    private JSONObject body;
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Any parse failure leaves an empty object, so fields added later still produce a valid JSON
     * body.
     */
    public RequestBodyBuilder(String json){
        try {
            body = new JSONObject(json);
        } catch (Exception e) {
            body = new JSONObject();
        }
    }

    public RequestBodyBuilder(){
        body = new JSONObject();
    }

    public RequestBody build(){
        return RequestBody.create(MEDIA_JSON, body.toString());
    }

    public RequestBody build(JSONObject jsonObject){
        return RequestBody.create(MEDIA_JSON,jsonObject.toString());
    }

    public RequestBody build(String json){
        return RequestBody.create(MEDIA_JSON,json);
    }

    /**
     * Returns this for chaining. A key already present is overwritten, and a put that throws is
     * logged and skipped.
     */
    public <T> RequestBodyBuilder put(String key, T t){
        try {
            body.put(key,t);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

}
