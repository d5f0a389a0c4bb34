/*
 * Wraps a JSON response listing user documents: the create factory parses the body into a root
 * object, getContext reads its "o" string, and getDocuments turns the "info" array under "data"
 * into JUserDocument objects. The class acts as its own list creator for JsonHelper, supplying
 * both the list and each item. Instances made through the protected constructor alone have no
 * parsed root, so create is the path that fills it.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.servers.chat.JUserDocument;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetUserDocs extends com.daltador.alive.common.rest.response.ResponseJson implements JsonEntry.IListCreator<JUserDocument> {
    private JSONObject _members;
    private JSONObject _data;

    protected ResponseGetUserDocs(int statusCode, Map<String, List<String>> headers, byte[] body) {
        super(statusCode, headers, body);
    }

    public static ResponseGetUserDocs create(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        ResponseGetUserDocs result = new ResponseGetUserDocs(statusCode, headers, body);
        result._members = getJsonObject(body);
        return result;
    }

    public String getContext(){
        return _members.optString("o");
    }

    /**
     * Caches the "data" object on first use; when the root or its "data" key is absent an empty
     * object is cached instead, so getDocuments always has an object to query.
     */
    private JSONObject getData() {
        if (_data == null){
            if (_members != null)
                _data = _members.optJSONObject("data");
            if (_data == null)
                _data = new JSONObject();
        }

        return _data;
    }

    public List<JUserDocument> getDocuments(){
        JSONArray array = getData().optJSONArray("info");
        return JsonHelper.getFromArray(array, this);
    }

    @Override
    public List<JUserDocument> newList() {
        return new ArrayList<>();
    }

    @Override
    public JUserDocument newItem(String key, JSONObject jo) {
        return new JUserDocument(jo);
    }
}
