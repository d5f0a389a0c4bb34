/*
 * Parses a JSON-array body in the constructor, so encoding and JSON errors reach the caller at
 * once. getCountryEntries wraps each object element in a JCountryEntry.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.servers.web.entities.JCountryEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCountry extends ResponseJson {

	private JSONArray _members;

	public ResponseCountry(int status, Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {
		super(status, headers, body);
		_members = getJsonArray(body);
	}

	public List<JCountryEntry> getCountryEntries() {
		// A new list on each call; nothing is cached.
		List<JCountryEntry> result = new ArrayList<>();
		int lenght = _members.length();
		for (int i = 0; i < lenght; i++) {
			// optJSONObject returns null for non-object elements, which are skipped; for example,
			// [{...}, 5, {...}] yields two entries.
			JSONObject support = _members.optJSONObject(i);
			if (support != null) {
				result.add(new JCountryEntry(support));
			}
		}

		return result;
	}
}
