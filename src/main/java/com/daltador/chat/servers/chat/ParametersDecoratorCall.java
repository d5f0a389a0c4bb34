/*
 * Holds the parameters of a call event and converts them to and from JSON. newInstance reads each
 * field with the org.json opt getters. toJObject writes back only the fields that differ from
 * their unset markers, which are -1 for numbers and null or empty for strings. A key missing from
 * a parsed non-null object becomes 0 or an empty string rather than -1, so after a round trip
 * every numeric key is present, with missing ones written as 0.
 */
package com.daltador.chat.servers.chat;

import android.text.TextUtils;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ParametersDecoratorCall implements JsonHelper.IJson {
	public static ParametersDecoratorCall newInstance(final JSONObject object) {
		final ParametersDecoratorCall param = new ParametersDecoratorCall();

		// A null object leaves every field unset, and toJObject then produces an empty JSON
		// object.
		if (object != null) {
			// The call type is read from callType first and falls back to type. For example,
			// {"type":3} gives 3, and {"callType":5,"type":3} gives 5.
			param.setCallType(object.optInt(KeyCallType, object.optInt(KeyType)));
			param.setDevId(object.optString(KeyDevId));
			param.setRestrictions(object.optInt(KeyRest));
			param.setDuration(object.optLong(KeyDuration));
			param.setCallerId(object.optString(KeyCallerId));
			param.setMissedCalls(object.optInt(KeyMissedCalls));
			param.setErrorCode(object.optInt(KeyErrorCode));
			param.setErrorMessage(object.optString(KeyErrorMessage));
		}

		return param;
	}

	private static final String KeyCallType = "callType";

	private static final String KeyDevId = "dev_id";

	private static final String KeyErrorCode = "errCode";

	private static final String KeyErrorMessage = "errMsg";

	private static final String KeyRest = "rest";

	private static final String KeyDuration = "duration";

	private static final String KeyCallerId = "caller_id";

	private static final String KeyMissedCalls = "missed_calls";

	private static final String KeyType = "type";

	/**
	 * -1 marks this field as unset so that toJObject skips it; the other numeric fields use the
	 * same marker.
	 */
	private int _type = -1;

	private String _devId;

	private long _duration = -1;

	private int _restrictions = -1;

	private int _missedCalls = -1;

	private String _callerId;

	private int _errorCode = -1;

	private String _errorMessage;

	public int getCallType() {
		return _type;
	}

	public ParametersDecoratorCall setCallType(final int type) {
		_type = type;

		return this;
	}

	public String getDevId() {
		return _devId;
	}

	public ParametersDecoratorCall setDevId(final String id) {
		_devId = id;

		return this;
	}

	public int getErrorCode() {
		return _errorCode;
	}

	public ParametersDecoratorCall setErrorCode(final int code) {
		_errorCode = code;

		return this;
	}

	public String getErrorMessage() {
		return _errorMessage;
	}

	public ParametersDecoratorCall setErrorMessage(final String message) {
		_errorMessage = message;

		return this;
	}

	public int getRestrictions() {
		return _restrictions;
	}

	public ParametersDecoratorCall setRestrictions(final int restrictions) {
		_restrictions = restrictions;

		return this;
	}

	public long getDuration() {
		return _duration;
	}

	public ParametersDecoratorCall setDuration(final long duration) {
		_duration = duration;

		return this;
	}

	public ParametersDecoratorCall setMissedCalls(final int missedCalls) {
		_missedCalls = missedCalls;

		return this;
	}

	public ParametersDecoratorCall setCallerId(final String callerId) {
		_callerId = callerId;

		return this;
	}

	public int getMissedCalls() {
		return _missedCalls;
	}

	public String getCallerId() {
		return _callerId;
	}

	@Override
	public JSONObject toJObject() throws JSONException {
		final JSONObject object = new JSONObject();

		// Example: call type 3 produces {"callType":3,"type":3}, while call type -1 produces
		// neither key.
		if (getCallType() != -1) {
			object.put(KeyCallType, getCallType());
			/* the call type is written under both keys */
			object.put(KeyType, getCallType());
		}

		// TextUtils.isEmpty treats null and "" alike, so neither a null nor an empty dev id
		// reaches the output; the same holds for the caller id and error message below.
		if (!TextUtils.isEmpty(getDevId())) {
			object.put(KeyDevId, getDevId());
		}

		if (getRestrictions() != -1) {
			object.put(KeyRest, getRestrictions());
		}

		if (getDuration() != -1) {
			object.put(KeyDuration, getDuration());
		}

		if (getMissedCalls() != -1) {
			object.put(KeyMissedCalls, getMissedCalls());
		}

		if (!TextUtils.isEmpty(getCallerId())) {
			object.put(KeyCallerId, getCallerId());
		}

		if (getErrorCode() != -1) {
			object.put(KeyErrorCode, getErrorCode());
		}

		if (!TextUtils.isEmpty(getErrorMessage())) {
			object.put(KeyErrorMessage, getErrorMessage());
		}

		return object;
	}
}
