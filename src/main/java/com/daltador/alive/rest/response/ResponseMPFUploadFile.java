/*
 * Holds the result of a multipart file upload: the parsed root object, its "data" object and the
 * "url" inside it, plus an integer "err" code. The constructor parses the body and then calls
 * clearBody, so afterwards values come from the parsed object. Data and url are looked up once and
 * cached.
 */
package com.daltador.alive.rest.response;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseMPFUploadFile extends com.daltador.alive.common.rest.response.ResponseJson {

    private final JSONObject _members;
    private JSONObject _data;
    private String _url;

    private ResponseMPFUploadFile(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, body);
        _members = getJsonObject(body);
        clearBody();
    }

    public static ResponseMPFUploadFile create(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseMPFUploadFile(statusCode, headers, body);
    }

    public JSONObject getMembers() {
        return _members;
    }

    public JSONObject getData(){
        if (_data == null)
        {
            _data = _members.optJSONObject("data");
            // A missing "data" key gives an empty object, so getUrl then caches an empty string.
            if (_data == null)
                _data = new JSONObject();
        }

        return _data;
    }

    public String getUrl(){
        if (_url == null)
            _url = getData().optString("url");
        return _url;
    }

    public int getError(){
        // Here "err" is a plain integer, defaulting to 0 when missing.
        return _members.optInt("err");
    }
}
