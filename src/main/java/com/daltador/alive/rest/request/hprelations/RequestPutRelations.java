/*
 * Builds a POST request that uploads relation entries to a URL the caller supplies. The reply is
 * parsed by the same ResponseRelations.create used when fetching. Setters store body members and
 * return this, so they can be chained after construction.
 */
package com.daltador.alive.rest.request.hprelations;

import com.daltador.alive.common.rest.request.RequestPost;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.hprelations.JHPRelation;
import com.daltador.alive.rest.response.hprelations.ResponseRelations;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestPutRelations extends RequestPost<ResponseRelations> {

    private final String _url;

    public RequestPutRelations(String url) {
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

    public RequestPutRelations setToken(String token) throws JSONException {
        _members.put("token", token);
        return this;
    }

    /**
     * Each JHPRelation is turned into JSON by JsonHelper.toArray, and the resulting array is
     * stored under "entries".
     */
    public RequestPutRelations setEntries(Collection<JHPRelation> entries) throws JSONException {
        _members.put("entries", JsonHelper.toArray(entries));
        return this;
    }

}
