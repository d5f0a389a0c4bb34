/*
 * Reads a users-get reply from the JSON object held by ResponsePost. It exposes an optional error,
 * a list of UProfile entries from "users" and a "meta" object. Each part is built on first request
 * and cached in its field, so repeated calls return the same instances.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.MetaUserResponse;
import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.UProfile;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUsersGet
        extends ResponsePost {
    /**
     * Shared, stateless creator: each "users" element becomes a profile through
     * UProfile.newInstance, and the key argument is ignored.
     */
    private static final JsonEntry.IListCreator<UProfile> PROFILE_CREATOR = new JsonEntry.IListCreator<UProfile>() {
        @Override
        public List<UProfile> newList() {
            return new ArrayList<UProfile>();
        }

        @Override
        public UProfile newItem(String s, JSONObject entity) {
            return UProfile.newInstance(entity);
        }
    };

    private ErrorResponse _error;
    private List<UProfile> _users;
    private MetaUserResponse _meta;

    public ResponseUsersGet(int statusCode, Map<String, List<String>> headers, byte[] data)
            throws UnsupportedEncodingException, JSONException {
        super(statusCode, headers, data);
    }

    public ErrorResponse getError() {
        if (_error == null) {
            // Only the presence of "err" is checked; without it, the shared EMPTY is cached.
            if (_members.has("err")) {
                _error = new ErrorResponse(_members.optJSONObject("err"));
            } else {
                _error = ErrorResponse.EMPTY;
            }
        }
        return _error;
    }

    public List<UProfile> getUsers() {
        if (_users == null) {
            try {
                _users = JsonHelper.getFromArray(_members.optJSONArray("users"),
                        PROFILE_CREATOR);
            } catch (Exception e) {
                // Any failure while building the list yields an empty list. That list is cached
                // without logging, so later calls do not retry.
                _users = new ArrayList<UProfile>();
            }
        }
        return _users;
    }

    public MetaUserResponse getMeta() {
        if (_meta == null) {
            JSONObject jsonObject = _members.optJSONObject("meta");
            // A missing or non-object "meta" gives the shared MetaUserResponse.EMPTY, which is
            // cached like a parsed one.
            _meta = jsonObject != null ?
                    new MetaUserResponse(jsonObject) :
                    MetaUserResponse.EMPTY;
        }
        return _meta;
    }
}
