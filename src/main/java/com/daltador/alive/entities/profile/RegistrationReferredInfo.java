package com.daltador.alive.entities.profile;

import org.json.JSONObject;

/**
 * Referral sent with a registration or an account check: the referral link's hash id and its
 * type, under the same keys as the profile's ProfileReferred.
 */
public class RegistrationReferredInfo extends ProfileReferred {

    private static final String TYPE = "type";
    private static final String HASH_ID = "hashId";

    public RegistrationReferredInfo() {
        super();
    }

    public RegistrationReferredInfo(JSONObject data) {
        super(data);
    }

    public void setHashId(String hashId) {
        put(HASH_ID, hashId);
    }

    public void setType(int type) {
        put(TYPE, type);
    }
}
