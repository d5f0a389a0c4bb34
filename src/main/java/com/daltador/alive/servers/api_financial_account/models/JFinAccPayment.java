/*
 * Reads one payment record, either from FinAccResponse.getPaymentHistory or as the single order
 * from getOrder. It exposes both user ids, the pay fields, order id, direction, status and state.
 * The nested data object is wrapped in JFinAccPaymentData only when first requested.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JFinAccPayment extends JsonEntry{


    /**
     * Cache for getAdditionalInfo; it stays null until the first call.
     */
    private JFinAccPaymentData _data;

    public JFinAccPayment(JSONObject object) {
        super(object);
    }

    public String getOpponentId() {
        return optString("opponent_uid");
    }

    public String getUserId() {
        return optString("uid");
    }

    public int getPayType() {
        return optInt("pay_tp");
    }

    public String getPayAmount() {
        return optStringSafe("pay_amount", "0");
    }

    public String getPayDescription() {
        return optString("pay_desc");
    }

    public String getPayDetails() {
        return optString("pay_details");
    }

    public JFinAccPaymentData getAdditionalInfo() {
        // Created on first access and reused afterwards, so repeated calls return the same
        // wrapper.
        if (_data == null) {
            _data = new JFinAccPaymentData(optJObject("data"));
        }
        return _data;
    }

    public String getOrderId() {
        return optString("order_id");
    }

    public int getPaymentDirection() {
        return optInt("payment_direction");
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

    /**
     * Status and state are read from two different keys, status and state, so one cannot stand in
     * for the other.
     */
    public int getOrderStatus() {
        return optInt("status");
    }

    public int getOrderState() {
        return optInt("state");
    }
}
