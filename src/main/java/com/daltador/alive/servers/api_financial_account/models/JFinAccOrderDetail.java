/*
 * Reads one entry of the orders array in FinAccResponse, using short accessor names. It covers the
 * same keys as JFinAccOrder plus decision_date and fee, and returns the data object raw.
 * ModelFinAccOrderDetail wraps that object in JFinAccOrderDetailData and uses decisionTime for its
 * displayed date.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JFinAccOrderDetail extends JsonEntry {

    public JFinAccOrderDetail(JSONObject object) {
        super(object);
    }

    public String id() {
        return optString("id");
    }

    /**
     * Reads the status key and defaults to 0. ModelFinAccOrderDetail shows status 1 in green and
     * every other value in red.
     */
    public int state() {
        return optInt("status", 0);
    }

    public String statusMessage() {
        return optString("status_msg");
    }

    public String orderDate() {
        return optString("date");
    }

    public int accountProvider() {
        return optInt("acc_prov");
    }

    public String senderId() {
        return optString("uid");
    }

    public String receiverId() {
        return optString("receiver_uid");
    }

    public int payType() {
        return optInt("pay_tp");
    }

    public String amount() {
        return optString("pay_amount");
    }

    public String description() {
        return optString("pay_desc");
    }

    public String details() {
        return optString("pay_details");
    }

    public JSONObject additionalInfo() {
        return optJObject("data");
    }

    public String decisionTime() {
        return optString("decision_date");
    }

    public String fee() {
        return optString("fee");
    }

    public String limit() {
        return optString("linit");
    }
}
