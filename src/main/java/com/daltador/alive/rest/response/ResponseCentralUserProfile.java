/*
 * Turns an object body into a public profile. create parses it into _members, and getUserProfile
 * rebuilds a profile from it on each call.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileFactory;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCentralUserProfile extends ResponseJson {

	private JSONObject _members;

	protected ResponseCentralUserProfile(int status, Map<String, List<String>> headers, byte[] body) {
		super(status, headers, body);
	}

	public static ResponseCentralUserProfile create(int status, Map<String, List<String>> headers, byte[] body)
			throws UnsupportedEncodingException, JSONException {
		ResponseCentralUserProfile response = new ResponseCentralUserProfile(status, headers, body);
		response._members = getJsonObject(body);
		return response;
	}

	public IPublicProfile getUserProfile() {
		// The parsed object is serialized back to a string for ProfileFactory.createPublic, and
		// each call builds a new profile. Null comes back only when create never set _members.
		return _members != null ? ProfileFactory.createPublic(_members.toString()) : null;
	}

}
