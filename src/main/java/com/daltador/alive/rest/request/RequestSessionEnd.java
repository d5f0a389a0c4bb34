/*
 * Ends a session by posting token, user id, OS and context values as JSON. A flag fixed at
 * construction chooses between the logout URL and the end-session URL. There is no createWithError
 * override, so failures go through the base class's handling.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.IApiMethodsSession;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseSessionEnd;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestSessionEnd extends HPRequestPostJson<ResponseSessionEnd, IHPAccountRequestContext> {
    /**
     * When true, the request goes to the logout URL; when false, to the plain end-session URL.
     */
    private final boolean _withLogout;

    public RequestSessionEnd(IHPAccountRequestContext context, boolean withLogout) {
        super(context);
        _withLogout = withLogout;
    }

    @Override
    public String getUrl() {
        IApiMethodsSession api = getHPContext().apiSession();
        return _withLogout ? api.getLogout() : api.getEndSession();
    }

    @Override
    protected ResponseSessionEnd createResponse(int statusCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return ResponseSessionEnd.create(statusCode, headerFields, body);
    }

    //region Parameters

    public void setSessionToken(String token) {
        put("token", token);
    }

    public void setUserId(String uid) {
        put("uid", uid);
    }

    public void setOperationSystem(int os) {
        put("os", os);
    }

    public void setContext(String context) {
        put("o", context);
    }

    //endregion
}
