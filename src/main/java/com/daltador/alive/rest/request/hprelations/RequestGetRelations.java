/*
 * Builds a POST request that asks for relation data about a set of ids at a URL the caller
 * supplies, and parses the reply with ResponseRelations.create. Callers construct it with the URL,
 * then chain setToken and setIds, each of which stores one member of the request body and returns
 * the same instance.
 */
package com.daltador.alive.rest.request.hprelations;

import com.daltador.alive.common.rest.request.RequestPost;
import com.daltador.alive.rest.response.hprelations.ResponseRelations;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestGetRelations extends RequestPost<ResponseRelations> {

    private final String _url;

    public RequestGetRelations(String url) {
        _url = url;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    @Override
    protected ResponseRelations createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body)
            throws UnsupportedEncodingException, JSONException {
        return ResponseRelations.create(responseCode, headerFields, body);
    }

    public RequestGetRelations setToken(String token) throws JSONException {
        _members.put("token", token);
        return this;
    }

    /**
     * Wraps the ids in a JSON array under "entries", the same key the put request uses for full
     * relation objects.
     */
    public RequestGetRelations setIds(Collection<String> uuids) throws JSONException {
        _members.put("entries", new JSONArray(uuids));
        return this;
    }

}
