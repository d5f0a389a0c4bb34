/*
 * Parses a ping reply once in the constructor into _members. Each getter reads one field from it
 * with its own default, so callers never see a parse failure.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HPResponsePing extends ResponseJson {
	
	/**
	 * Starts as an empty object and is replaced only by a parsed body, so it is never null and no
	 * getter can fail on it.
	 */
	private JSONObject _members = new JSONObject();

	public HPResponsePing(int status, Map<String, List<String>> headers, byte[] body) {
		super(status, headers, body);
		
		try {
			if (body != null) {
				// May return null for an empty body; an empty object is kept then.
				JSONObject parsed = getJsonObject(body);
				if (parsed != null)
					_members = parsed;
			} else {
				_members = new JSONObject();
			}
		} catch (Exception e) {
			// Parse failures on error statuses stay silent; only a successful status with an
			// unparsable body is logged.
			if (isSuccessful(status)) {
				LogWriter.e(e);
			}
		}
	}

	/**
	 * Leaves _members as its empty initial object, so every getter returns its default.
	 */
	public HPResponsePing(int status, String errorBody) {
		super(status, errorBody);
	}

	public int getRating() {
		// -1 stands for a missing rating; the other numeric getters default to 0.
		return _members.optInt("rating", -1);
	}

	public int getCompatibilities() {
		return _members.optInt("compatibilities", 0);
	}

	public int getFlags() {
		return _members.optInt("flags", 0);
	}

	public String getLinksMarker() {
		return _members.optString("linksMarker");
	}

	public JSONArray getEndpoints() {
		return _members.optJSONArray("endpoints");
	}
}
