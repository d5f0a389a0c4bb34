/*
 * Reads one provider's id, auth type, state and two date strings from a JSON entry on each call,
 * with nothing cached.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class FinAccProvider extends JsonEntry implements IFinAccPublicProvider {

    private static final String PROVIDER = "provider";
    private static final String AUTH_TYPE = "authType";
    private static final String STATE = "state";
    private static final String STATE_DATE = "stateDate";
    private static final String BIND_DATE = "bindDate";

    /**
     * Returned by getProviderId and getAuthType when their key yields no value.
     */
    private static final int EMPTY = -1;

    FinAccProvider() { }

    /**
     * Package-private, so outside this package instances come through subclasses such as
     * FinAccPrivateProvider.
     */
    FinAccProvider(JSONObject json) {
        super(json);
    }

    @Override
    public int getProviderId() {
        return optInt(PROVIDER, EMPTY);
    }

    @Override
    public int getAuthType() {
        return optInt(AUTH_TYPE, EMPTY);
    }

    /**
     * Unlike the two ids, state uses the entry's own default rather than EMPTY.
     */
    @Override
    public int getStatus() {
        return optInt(STATE);
    }

    @Override
    public String getStateDate() {
        return optString(STATE_DATE);
    }

    @Override
    public String getBindDate() {
        return optString(BIND_DATE);
    }
}
