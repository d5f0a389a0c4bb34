/*
 * Reads the error of a change-email reply. create parses the body, while the error-body
 * constructor skips parsing, and getError resolves the "err" object once and caches it. The
 * REASON_ constants name numeric reason values.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChangeEmail extends ResponseJson {
    public static final int REASON_NONE             = 0;
    public static final int REASON_DEFAULT          = 1;
    public static final int REASON_INVALID_EMAIL    = 2;
    public static final int REASON_INVALID_PASSWORD = 3;
    public static final int REASON_ACTION_DISABLED  = 4;

	private ErrorResponse _error;
	/**
	 * Stays null unless create assigns it.
	 */
	private JSONObject _members;

	protected ResponseChangeEmail(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
	}

	/**
	 * Only instances built here get _members; the error-body constructor leaves it null, and
	 * getError then returns ErrorResponse.EMPTY.
	 */
	public static ResponseChangeEmail create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseChangeEmail response = new ResponseChangeEmail(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	public ResponseChangeEmail(int status, String errorBody) {
		super(status, errorBody);
	}

	public ErrorResponse getError() {
		if (_error == null) {
			// Both branches store a non-null value, so later calls return the cache without
			// touching _members.
			if (_members != null && _members.has("err")) {
				_error = new ErrorResponse(_members.optJSONObject("err"));
			} else {
				_error = ErrorResponse.EMPTY;
			}
		}

		return _error;
	}

}
