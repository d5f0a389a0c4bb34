/*
 * Reads a Gson-mapped body holding a "proxies" list of UProfileProxy entries. The body is
 * deserialised lazily on first access and the result is kept.
 */
package com.daltador.alive.rest.response;

import com.daltador.alive.entities.profile.UProfileProxy;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResponseProxyUserGet
        extends ResponseGson {
    private ResponseBody _members;

    public ResponseProxyUserGet(int statusCode, Map<String, List<String>> headers, byte[] body)
            throws UnsupportedEncodingException {
        super(statusCode, headers, body);
    }

    /**
     * Parses the body into ResponseBody once; later calls reuse the cached instance.
     */
    private ResponseBody getMembers() {
        if (_members == null) {
            _members = fromJson(ResponseBody.class);
        }
        return _members;
    }

    public List<UProfileProxy> getUsers() {
        List<UProfileProxy> profiles = getMembers()._proxies;
        // When the body has no "proxies" list, each call returns a fresh empty list, which is not
        // stored.
        return profiles == null ? new ArrayList<UProfileProxy>() : profiles;
    }

    private static class ResponseBody {
        @SerializedName("proxies")
        private List<UProfileProxy> _proxies;
    }
}
