/*
 * Requests user profiles for a list of ids and picks which data chunks come back through a bit
 * mask. Each add method ORs one bit into _flag and writes the whole mask again under "chunks", so
 * the calls add up in any order. addDynamic also sets "dynamicInfo" to the activity value.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseUsersGet;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestUsersGet extends HPRequestAccountService<ResponseUsersGet> {
    /**
     * The values are single bits that combine by OR: addBase then addSocial gives chunks 3, and a
     * following addDynamic gives 11.
     */
    private static final int BASE = 1;
    private static final int SOCIAL = 2;
    private static final int TRAVEL = 4;
    private static final int DYNAMIC = 8;
    private static final int NONE = 0;
    private static final int DYNAMIC_INFO_NONE = 0;
    private static final int DYNAMIC_INFO_ACTIVITY = 1;

    /**
     * The chunk mask built so far; it starts at 0 and only gains bits, since no method in this
     * class clears one.
     */
    private int _flag;

    public RequestUsersGet(IHPAccountRequestContext requestContext) {
        super(requestContext);
    }

    public RequestUsersGet addBase() {
        _flag |= BASE;
        return setChunks(_flag);
    }

    public RequestUsersGet addSocial() {
        _flag |= SOCIAL;
        return setChunks(_flag);
    }

    public RequestUsersGet addDynamic() {
        // Sets dynamicInfo before the mask; addBase and addSocial leave dynamicInfo unset.
        setDynamicInfo(DYNAMIC_INFO_ACTIVITY);

        _flag |= DYNAMIC;
        return setChunks(_flag);
    }

    /**
     * Writes the full current mask, not only the newest bit, so "chunks" reflects every add call
     * made so far.
     */
    private RequestUsersGet setChunks(int flag) {
        put("chunks", flag);
        return this;
    }

    public RequestUsersGet setUserIds(Collection<String> userIds) {
        put("users", new JSONArray(userIds));
        return this;
    }

    private void setDynamicInfo(int info) {
        put("dynamicInfo", info);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiProfile().getUsersGet();
    }

    @Override
    protected ResponseUsersGet createResponse(int responseCode, Map<String, List<String>> responseHeaders, byte[] data) throws UnsupportedEncodingException, JSONException {
        return new ResponseUsersGet(responseCode, responseHeaders, data);
    }
}
