/*
 * Reads a profile-search reply on top of ResponsePost, whose inherited _members holds the parsed
 * body. The error, the user list and the meta data are each resolved on first access and then
 * cached.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.MetaUserResponse;
import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.servers.central.ProfileModelCreator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ResponseFindProfiles extends ResponsePost {
	private ErrorResponse _error;
	private MetaUserResponse _meta;
	private List<IPublicProfile> _users;

	public ResponseFindProfiles(int status, Map<String, List<String>> headers, byte[] body) throws UnsupportedEncodingException, JSONException {
		super(status, headers, body);
	}
	
	public ErrorResponse getError() {
		if (_error == null) {
			// Relies on ResponsePost having set _members; there is no null check here or in
			// getMeta.
			if (_members.has("err")) {
				_error = new ErrorResponse(_members.optJSONObject("err"));
			} else {
				_error = ErrorResponse.EMPTY;
			}
		}
		return _error;
	}
	
	public List<IPublicProfile> getUsers() {
		if (_users == null) {
			try {
				// A new ProfileModelCreator builds each profile. Any exception gives an empty
				// list, which is cached like a real result, so the users are not read again.
				_users = JsonHelper.getFromArray(_members.optJSONArray("users"), new ProfileModelCreator());
			} catch (Exception e) {
				_users = new ArrayList<>();
			}
		}
		return _users;
	}
	
	public MetaUserResponse getMeta() {
		if (_meta == null) {
			// An absent "meta" caches MetaUserResponse.EMPTY, so callers always get a non-null
			// value.
			if (_members.has("meta")) {
				_meta = new MetaUserResponse(_members.optJSONObject("meta"));
			} else {
				_meta = MetaUserResponse.EMPTY;
			}
		}
		return _meta;
	}
}
