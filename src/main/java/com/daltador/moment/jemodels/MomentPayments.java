/*
 * Currency and amount pair held as JSON strings. It is either built in this package from two
 * values or wrapped around an existing JSON object, and its getters read the JSON on every call
 * without caching.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class MomentPayments
        extends JsonEntry {

    MomentPayments(String currency, String amount) {
        put("currency", currency);
        put("amount", amount);
    }

    public MomentPayments(JSONObject root) {
        super(root);
    }

    public String getCurrency() {
        return optString("currency");
    }

    public String getAmount() {
        return optString("amount");
    }
}
