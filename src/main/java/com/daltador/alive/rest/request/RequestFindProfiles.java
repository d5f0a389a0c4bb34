/*
 * Builds the account-service request that searches for profiles. The search parameters become a
 * query in the super constructor, and the caller's trust score, token, owner id and admin channel
 * are added with put. The game flag, fixed at construction, picks which of two find-profile URLs
 * the request goes to.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.help_classes.ParametersFindPals;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.response.ResponseFindProfiles;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class RequestFindProfiles extends HPRequestAccountService<ResponseFindProfiles> {

    private static final String KEY_MY_TRUST_SCORE = "myTS";
    private static final String KEY_ADMIN_CHANNEL = "adminChannel";
    private static final String KEY_OWNER_ID = "ownerId";
    private static final String KEY_TOKEN = "token";

    /**
     * Set once; getUrl reads it to choose between the game and the regular find-profiles endpoint.
     */
    private final boolean _isGame;

    public RequestFindProfiles(IHPAccountRequestContext requestContext, int trustScore, String ownerId, int adminChannel, ParametersFindPals parameters, String token, boolean isGame) {
        super(requestContext, parameters.toQuery());
        _isGame = isGame;
        put(KEY_MY_TRUST_SCORE, trustScore);
        put(KEY_TOKEN, token);
        put(KEY_OWNER_ID, ownerId);
        // The admin channel is sent as its decimal string, e.g. 3 becomes "3", while the trust
        // score above goes in as an int.
        put(KEY_ADMIN_CHANNEL, String.valueOf(adminChannel));
    }

    @Override
    protected ResponseFindProfiles createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) throws UnsupportedEncodingException, JSONException {
        return new ResponseFindProfiles(responseCode, headerFields, body);
    }

    @Override
    public String getUrl() {
        return _isGame ? getHPContext().apiProfile().getFindProfilesGame() : getHPContext().apiProfile().getFindProfiles();
    }

    @Override
    protected int getConnectTimeout() {
        // Connect and read both return the same 120000 value, replacing whatever the base class
        // would supply.
        return 120000;
    }

    @Override
    protected int getReadTimeout() {
        return 120000;
    }
}
