/*
 * Builds a JSON payload for a phone binding. It holds the number copied out of a FinAccPhone, that
 * phone's full object, an optional original phone object and an account id.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

public class FinAccData extends JsonEntry{

    /**
     * Writes both the bare number and the whole phone object, so phone_num repeats the phone key
     * stored inside phone_model.
     */
    public void setPhone(FinAccPhone p) {
        put("phone_num", p.getPhoneNumber());
        put("phone_model", p.toJObject());
    }

    public void setOriginPhone(FinAccPhone originPhone) {
        put("phone_orig_model", originPhone.toJObject());
    }

    public void setAccountId(String accId) {
        put("acc_id", accId);
    }
}
