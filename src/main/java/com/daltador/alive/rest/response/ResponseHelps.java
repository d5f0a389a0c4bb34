/*
 * Keeps only the "items" array of the response object, parsed in the constructor. bodyAsString is
 * overridden to return that array's JSON text rather than the raw body, so callers reading the
 * body as a string receive just the items.
 */
package com.daltador.alive.rest.response;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ResponseHelps extends com.daltador.alive.common.rest.response.ResponseJson {
    private JSONArray _items;

    public ResponseHelps(int statusCode, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, body);
        _items = getJsonObject(body).optJSONArray("items");
    }

    @Override
    public String bodyAsString() {
        return this._items.toString();
    }
}
