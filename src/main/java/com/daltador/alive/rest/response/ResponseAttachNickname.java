/*
 * Parses the body once in the constructor, and getArgs copies selected fields into an Args holder.
 * Each private reader catches and logs its own failure and falls back to a default, so getArgs
 * never throws.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ResponseAttachNickname extends ResponseJson {

	public static class Args {
		public String nickName;
		public String getUserID;
		public int err;
		public List<String> suggestions;
		public JSONObject profile;
	}

	/**
	 * Null when parsing failed in the constructor; each reader then hits a NullPointerException,
	 * logs it and returns its initial default.
	 */
	private JSONObject _jsonObject;

	public ResponseAttachNickname(int status, Map<String, List<String>> headers, byte[] body) {
		super(status, headers, body);
		try {
			_jsonObject = getJsonObject();
		} catch (Exception e) {
			LogWriter.e(e);
		}
	}

	public Args getArgs() {
		Args args = new Args();
		args.getUserID = getUserID();
		args.err = getErrorCode();
		args.profile = getUpdateProfile();
		args.suggestions = getSuggestions();
		return args;
	}

	private String getUserID() {
		String res = "";
		try {
			res = _jsonObject.optString("userID");
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return res;
	}

	private List<String> getSuggestions() {
		List<String> res = new ArrayList<>();
		try {
			// Gives a one-element list, holding "" when "suggestion" is absent; only a null
			// _jsonObject leaves the empty list.
			res = Collections.singletonList(_jsonObject.optString("suggestion"));
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return res;
	}

	private JSONObject getUpdateProfile() {
		JSONObject res = new JSONObject();
		try {
			// optJSONObject returns null when "userProfile" is missing or not an object, and that
			// null replaces the empty default.
			res = _jsonObject.optJSONObject("userProfile");
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return res;
	}

	private int getErrorCode() {
		int res = 0;
		try {
			// A missing "err" object makes the chained optInt throw, and the catch then returns 0.
			res = _jsonObject.optJSONObject("err").optInt("code", 0);
		} catch (Exception e) {
			LogWriter.e(e);
		}
		return res;
	}
}
