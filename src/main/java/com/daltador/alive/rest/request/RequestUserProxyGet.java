/*
 * Asks the profile service for proxy-user data for a set of user ids, with a type flag. Both
 * values go into the body through the inherited put, and the reply is wrapped in
 * ResponseProxyUserGet. The URL is read from the context's profile API each time getUrl runs.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseProxyUserGet;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestUserProxyGet extends HPRequestAccountService<ResponseProxyUserGet> {

    public RequestUserProxyGet(IHPAccountRequestContext requestContext) {
        super(requestContext);
    }

    public RequestUserProxyGet setType(int flag) {
        put("type", flag);
        return this;
    }

    /**
     * Ids go out as a JSON array under "users", in the collection's iteration order; duplicates
     * are kept.
     */
    public RequestUserProxyGet setUserIds(Collection<String> userIds) {
        put("users", new JSONArray(userIds));
        return this;
    }

    @Override
    protected ResponseProxyUserGet createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseProxyUserGet(responseCode, responseHeaders, body);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiProfile().userProxyGet();
    }
}
