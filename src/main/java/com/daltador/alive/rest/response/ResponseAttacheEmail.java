/*
 * Reads an attach-email reply. create parses the body into _members after construction. The
 * getters read the error, profile and user ID from it lazily and cache each result on first
 * access. The CODE_ constants name numeric result codes.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.ProfileFactory;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAttacheEmail extends ResponseJson {
    public static final int CODE_SUCCESS                 = 0;
    public static final int CODE_TEMP_ERROR              = 10;
    public static final int CODE_SERVICE_UNAVAILABLE     = 11;
    public static final int CODE_MAX_ATTEMPTS_REACHED    = 12;
    public static final int CODE_TIME_OUT                = 13;
    public static final int CODE_BAD_REQUEST             = 14;
    public static final int CODE_CUSTOM_ERROR            = 20;
    public static final int CODE_EMAIL_ALREADY_USED      = 30;
    public static final int CODE_EMAIL_ALREADY_PROVIDED  = 31;
    public static final int CODE_EMAIL_NOT_TRUSTED       = 32;
    public static final int CODE_WRONG_PASSWORD          = 33;
	
	private ErrorResponse _error;
	private IPrivateProfile _profile;
	private String _userId;
	
	/**
	 * Set only by create; the getters dereference it without a check, so instances made with the
	 * constructor alone fail on first use.
	 */
	private JSONObject _members;
	
	protected ResponseAttacheEmail(int status, Map<String, List<String>> headers, byte[] body) {
        super(status, headers, body);
    }
	
	public static ResponseAttacheEmail create(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		ResponseAttacheEmail response = new ResponseAttacheEmail(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	public ErrorResponse getError() {
		if (_error == null) {
			// An absent "err" caches ErrorResponse.EMPTY, so the lookup runs once and callers
			// always get a non-null value.
			JSONObject err = _members.optJSONObject("err");
			if (err != null) {
				_error = new ErrorResponse(err);
			} else {
				_error = ErrorResponse.EMPTY;
			}
		}
		return _error;
	}

	public IPrivateProfile getUserProfile() {
		// Only a non-null profile is cached; when "userProfile" is absent, each call repeats the
		// lookup and returns null.
		if (_profile == null) {
			JSONObject jsonProfile = _members.optJSONObject("userProfile");
			if (jsonProfile != null) {
				_profile = ProfileFactory.createPrivate(jsonProfile);
			}
		}
		return _profile;
	}

	public String getUserID() {
		// The fallback is _userId, which is null here, so a missing "userID" returns null, leaves
		// the cache empty and repeats the lookup next time. A present value is cached by the
		// assignment inside the expression.
		return _userId != null ? _userId : (_userId = _members.optString("userID", _userId));
	}
}
