/*
 * Builds a JSON request envelope by storing a payload, a signature, a request token and a user id
 * under the fixed keys of the inherited JSON entry.
 */
package com.daltador.alive.servers.api_financial_account.requests;

import com.daltador.alive.common.serialization.JsonEntry;

public class FinancialRequest extends JsonEntry {
    private static final String DATA = "data";
    private static final String SIGN = "sign";
    private static final String REQUEST_TOKEN = "rt";
    private static final String USER_ID = "uid";

    /**
     * A null payload leaves any earlier data value untouched; otherwise the payload is stored as
     * its string form rather than as a nested object.
     */
    public void setData(JsonEntry payload) {
        if (payload != null)
            setData(payload.toString());
    }

    public void setData(String data) {
        put(DATA, data);
    }

    public void setSignature(String signature) {
        put(SIGN, signature);
    }

    public void setRequestToken(String requestToken) {
        put(REQUEST_TOKEN, requestToken);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }
}
