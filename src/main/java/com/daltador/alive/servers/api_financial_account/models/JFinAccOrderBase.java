/*
 * Reads the fields common to orders: id, status, status message, date and account provider.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JFinAccOrderBase extends JsonEntry {

    /**
     * Constructors are package-private, so instances can only be created from this package, for
     * example through JFinAccOrder.
     */
    JFinAccOrderBase(JSONObject object) {
        super(object);
    }
    JFinAccOrderBase(String jsonRepresentation) {
        super(jsonRepresentation);
    }

    public String getOrderId() {
        return optString("id");
    }

    /**
     * Status defaults to 0 when absent, while getAccountProvider passes no default.
     */
    public int getStatus() {
        return optInt("status", 0);
    }

    public String getStatusMsg() {
        return optString("status_msg");
    }

    public String getDateString() {
        return optString("date");
    }

    public int getAccountProvider() {
        return optInt("acc_prov");
    }
}
