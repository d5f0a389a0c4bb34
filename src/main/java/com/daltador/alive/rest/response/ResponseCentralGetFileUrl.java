/*
 * Reads a file-location reply. create parses the body into _members, and two getters return its
 * "Hash" and "FileName" strings, each "" when absent.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCentralGetFileUrl extends ResponseJson {
	
	/**
	 * Null until create assigns it; both getters dereference it.
	 */
	private JSONObject _members;

	protected ResponseCentralGetFileUrl(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }

	public static ResponseCentralGetFileUrl create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseCentralGetFileUrl response = new ResponseCentralGetFileUrl(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	public String getHash() {
		return _members.optString("Hash", "");
	}

	public String getFileUrl() {
		// The URL is read from the "FileName" key.
		return _members.optString("FileName", "");
	}
}
