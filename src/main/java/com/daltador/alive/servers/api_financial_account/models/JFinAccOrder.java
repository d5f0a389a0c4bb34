/*
 * Reads a transfer order from JSON. It adds sender, receiver, the pay fields and a wrapped data
 * object to the id, status and date read by JFinAccOrderBase.
 */
package com.daltador.alive.servers.api_financial_account.models;

import org.json.JSONObject;

public class JFinAccOrder extends JFinAccOrderBase{

    /**
     * Built once per instance when this initializer runs, right after the superclass constructor
     * has stored the JSON. Every call to getAdditionalInfo returns this same wrapper.
     */
    private final JFinAccOrderData _data = new JFinAccOrderData(optJObject("data"));

    public JFinAccOrder(JSONObject object) {
        super(object);
    }

    public JFinAccOrder(String jsonRepresentation) {
        super(jsonRepresentation);
    }

    public String getSenderId() {
        return optString("uid");
    }

    public String getReceiverId() {
        return optString("receiver_uid");
    }

    public int getPayType() {
        return optInt("pay_tp");
    }

    public String getPayAmount() {
        // Passes "0" as the fallback amount.
        return optStringSafe("pay_amount", "0");
    }

    public String getPayDescription() {
        return optString("pay_desc");
    }

    public String getPayDetails() {
        return optString("pay_details");
    }

    public JFinAccOrderData getAdditionalInfo() {
        return _data;
    }
}
