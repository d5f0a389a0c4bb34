/*
 * Turns a JSON-array body into script entries. create parses the array once into _members, and
 * getScripts wraps each element in an EntryScriptJson.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.servers.central.EntryScriptJson;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class ResponseCentralFetchScript extends ResponseJson {

	/**
	 * Null unless create set it.
	 */
	private JSONArray _members;

	protected ResponseCentralFetchScript(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }

	public static ResponseCentralFetchScript create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseCentralFetchScript response = new ResponseCentralFetchScript(status, headers, body);
		response._members = getJsonArray(body);
		return response;
	}

	/**
	 * Builds a fresh list on each call, and a null _members gives an empty list. getJSONObject
	 * throws JSONException at the first element that is not an object, and the entries built so
	 * far are discarded.
	 */
	public List<EntryScriptJson> getScripts() throws JSONException {
		List<EntryScriptJson> scriptList = new ArrayList<>();

		if (_members != null) {
			int array_length = _members.length();

			if (array_length > 0) {
				for (int i = 0; i < array_length; i++) {
					scriptList.add(new EntryScriptJson(_members.getJSONObject(i)));
				}
			}
		}

		return scriptList;
	}

}
