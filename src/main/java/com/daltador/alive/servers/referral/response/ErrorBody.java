/*
 * Reads an error object's numeric code, which defaults to 0 when absent, and its message; only
 * code in the same package can construct one.
 */
package com.daltador.alive.servers.referral.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ErrorBody extends JsonEntry {
    ErrorBody(JSONObject members) {
        super(members);
    }

    public int getCode() {
        return optInt("code", 0);
    }

    public String getMessage() {
        return optString("message");
    }
}
