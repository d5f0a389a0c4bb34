/*
 * Reads a typed envelope with "Type" and "Object" fields. create parses the body into _members,
 * and getSessionId combines both accessors to pull out a session ID.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCentralFindPal extends ResponseJson {

	private JSONObject _members;

	/**
	 * Public, but it leaves _members null; only instances from create can use the accessors.
	 */
	public ResponseCentralFindPal(int status, Map<String, List<String>> headers, byte[] body) {
		super(status, headers, body);
	}

	public static ResponseCentralFindPal create(int status, Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {
		ResponseCentralFindPal response = new ResponseCentralFindPal(status, headers, body);
		response._members = ResponseCentralFindPal.getJsonObject(body);
		return response;
	}

	public JSONObject getObject() throws JSONException {
		// Throws JSONException when "Object" is missing or is not an object.
		return _members.getJSONObject("Object");
	}

	public String getType() throws JSONException {
		return _members.getString("Type");
	}

	public String getSessionId() throws JSONException {
		// Example: Type "SessionId" with Object {"SessionId":"s1"} returns "s1". Any other Type
		// returns null, and a missing Type throws before Object is read.
		return "SessionId".equals(getType()) ? getObject().optString("SessionId") : null;
	}

}
