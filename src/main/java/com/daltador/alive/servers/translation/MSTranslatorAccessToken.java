/*
 * Wraps a parsed token JSON object whose fields are read through the inherited optString;
 * freshness is measured from the clock time taken when this object is built.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * Access Token for Microsoft Translator.
 *
 */

public class MSTranslatorAccessToken extends JsonEntry {

    private final long _timeStamp = System.currentTimeMillis();

    public MSTranslatorAccessToken(final JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getToken() {
        return optString("access_token");
    }

    public int getExpiresIn() {
        return Integer.valueOf(optString("expires_in"));
    }

    public String getTokenType() {
        return optString("token_type");
    }

    public String getScope() {
        return optString("scope");
    }

    public boolean isAlive() {
        // With expires_in "600" the token counts as alive until 599,999 ms after construction;
        // Integer.valueOf throws if the stored text is not a decimal integer.
        return System.currentTimeMillis() < _timeStamp + (getExpiresIn() * 1000 - 1);
    }

}
