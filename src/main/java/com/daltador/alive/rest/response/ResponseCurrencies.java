/*
 * Narrows a currency reply to its "items" array. The constructor takes that array from the parsed
 * object, and bodyAsString returns only it.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ResponseCurrencies extends ResponseJson {

	private JSONArray _items;

	/**
	 * If "items" is absent, _items is null and bodyAsString returns an empty array.
	 */
	public ResponseCurrencies(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		super(status, headers, body);
		_items = getJsonObject(body).optJSONArray("items");
	}

	/**
	 * Callers reading the body as text get just the array, never the surrounding object.
	 */
	@Override
	public String bodyAsString() {
		return _items != null ? _items.toString() : new JSONArray().toString();
	}
}
