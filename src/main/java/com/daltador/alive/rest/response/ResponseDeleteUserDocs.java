/*
 * Reads a delete-documents reply. create parses the body into _members. The getters read the
 * context, the error code and a status nested under "data", which getData resolves once and
 * caches.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseDeleteUserDocs extends ResponseJson {
	
	/**
	 * Instance fields rather than static, so they are reached through an instance.
	 */
	public final int STATUS_NONE = 0;
	public final int STATUS_SUCCESS = 1;
	public final int STATUS_ERROR = 2;

	private JSONObject _members;
	private JSONObject _data;

	private ResponseDeleteUserDocs(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }

	public static ResponseDeleteUserDocs create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseDeleteUserDocs response = new ResponseDeleteUserDocs(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	/**
	 * Dereferences _members directly, as getError does, so it works only on instances from create.
	 */
	public String getContext() {
		return _members.optString("o");
	}

	private JSONObject getData() {
		// Falls back to an empty object, so getStatus never fails on a null _members or on a
		// missing or non-object "data".
		if (_data == null) {
			if (_members != null) {
				_data = _members.optJSONObject("data");
			}
			if (_data == null) {
				_data = new JSONObject();
			}
		}
		return _data;
	}

	/**
	 * Replaces the inherited status with the "status" field under "data"; a missing field gives 0.
	 */
	@Override
	public int getStatus() {
		return getData().optInt("status");
	}

	public int getError() {
		return _members.optInt("err");
	}
}
