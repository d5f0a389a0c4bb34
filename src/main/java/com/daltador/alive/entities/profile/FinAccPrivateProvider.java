/*
 * Adds to the common provider fields a client id and a phone read from the same JSON entry.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONObject;

public class FinAccPrivateProvider extends FinAccProvider implements IFinAccPrivateProvider {

    private static final String CLIENT_ID = "accIdForProvider";
    private static final String PHONE = "phone";

    FinAccPrivateProvider() { }

    public FinAccPrivateProvider(JSONObject json) {
        super(json);
    }

    @Override
    public String getClientId() {
        // A missing id yields an empty string.
        return optString(CLIENT_ID, "");
    }

    @Override
    public IFinAccPhone getPhone() {
        // A new FinAccPhone wrapper is created on every call, so its cached strings are not shared
        // between calls.
        return new FinAccPhone(optObject(PHONE));
    }
}
