/*
 * Reads a change-password reply. create parses the body into _members, while the error-body
 * constructor skips parsing. getError resolves and caches the "err" object lazily, with
 * ErrorResponse.EMPTY as the fallback.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChangePassword extends ResponseJson {

	private ErrorResponse _error;

	private JSONObject _members;

	protected ResponseChangePassword(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }

	public static ResponseChangePassword create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseChangePassword response = new ResponseChangePassword(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	/**
	 * This leaves _members null, so getError returns EMPTY on instances built here.
	 */
	public ResponseChangePassword(int status, String errorBody) {
		super(status, errorBody);
	}

	/**
	 * Success means only that the inherited withError reports no error; getError is not consulted.
	 */
	public boolean isOK() {
		return !withError();
	}

	public ErrorResponse getError() {
		if (_error == null) {
			// The null check lets instances from the error-body constructor work too; a missing or
			// non-object "err" gives EMPTY.
			JSONObject err = _members != null ? _members.optJSONObject("err") : null;
			if (err != null) {
				_error = new ErrorResponse(err);
			} else {
				_error = ErrorResponse.EMPTY;
			}
		}
		return _error;
	}
}
