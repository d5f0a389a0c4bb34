/*
 * Builds and reads a transfer request as JSON: receiver id, pay type, amount, description,
 * details, fee, limit and currency. Amounts, fee and limit are stored as strings.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class FinAccTransfer extends JsonEntry {

    public FinAccTransfer(JSONObject object) {
        super(object);
    }

    public FinAccTransfer() {

    }

    public String getReceiverId() {
        // Returns an empty string when receiver_uid is absent.
        return optString("receiver_uid", "");
    }

    public void setReceiverId(String receiverId) {
        put("receiver_uid", receiverId);
    }

    public int getPayType() {
        return optInt("pay_tp", 0);
    }

    public void setPayType(int payType) {
        put("pay_tp", payType);
    }

    public void setPayAmount(String payAmount) {
        put("pay_amount", payAmount);
    }

    public void setPayDescription(String payDescription) {
        put("pay_desc", payDescription);
    }

    public void setPayDetails(String payDetails) {
        put("pay_details", payDetails);
    }

    public void setTransferFee(String value) {
        put("fee", value);
    }

    public void setTransferLimit(String value) {
        put("limit", value);
    }


    /**
     * Stores the currency as the text of a nested object, so data holds a string rather than an
     * object; USD becomes {"pay_currency":"USD"}. Each call replaces any earlier data value.
     */
    public void setCurrency(String currencyCode) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("pay_currency", currencyCode);
            put("data", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getDecimalPlaces() {
        return 0;
    }
}
