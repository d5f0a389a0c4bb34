/*
 * Holds the parameters of a message-call request and converts them to and from JSON under the keys
 * callType, dev_id, rest and limit. Unlike the decorator parameters, toJObject writes every field
 * unconditionally, and numbers default to 0 rather than -1.
 */
package com.daltador.chat.servers.chat;

import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ParametersMessageCall implements JsonHelper.IJson {
	public static ParametersMessageCall newInstance(final JSONObject object) {
		final ParametersMessageCall m = new ParametersMessageCall();

		// A null object leaves all numbers at 0 and the dev id null.
		if (object != null) {
			m.setCallType(object.optInt(KeyType));
			m.setDevId(object.optString(KeyDevId));
			m.setRestrictions(object.optInt(KeyRest));
			m.setLimit(object.optInt(KeyLimit));
		}

		return m;
	}

	private static final String KeyType = "callType";

	private static final String KeyDevId = "dev_id";

	private static final String KeyLimit = "limit";

	private static final String KeyRest = "rest";

	private int _callType;

	private String _devId;

	private int _limit;

	private int _restrictions;

	public int getCallType() {
		return _callType;
	}

	public ParametersMessageCall setCallType(final int callType) {
		_callType = callType;

		return this;
	}

	public int getRestrictions() {
		return _restrictions;
	}

	public ParametersMessageCall setRestrictions(final int restrictions) {
		_restrictions = restrictions;

		return this;
	}

	public ParametersMessageCall setLimit(final int limit) {
		_limit = limit;

		return this;
	}

	public int getLimit() {
		return _limit;
	}

	public String getDevId() {
		return _devId;
	}

	public ParametersMessageCall setDevId(final String devId) {
		_devId = devId;

		return this;
	}

	@Override
	public JSONObject toJObject() throws JSONException {
		final JSONObject object = new JSONObject();
		object.put(KeyType, getCallType());
		// org.json removes the key when the value is null, so a null dev id is left out while an
		// empty one is written.
		object.put(KeyDevId, getDevId());
		object.put(KeyRest, getRestrictions());
		object.put(KeyLimit, getLimit());
		return object;
	}
}
