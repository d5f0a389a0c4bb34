/*
 * Reads one wallet account from the accs array inside a reply's data object. It covers id, title,
 * amount, currency, conversion rate, fee, transfer and red packet limits, delivery time and
 * decimal places. Amount-like values come back as strings, while delivery time and decimal places
 * come back as ints.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JWalletInfo extends JsonEntry {

    public JWalletInfo(JSONObject record) {
        super(record);
    }

    public JWalletInfo(String jsonRepresentation) {
        super(jsonRepresentation);
    }

    /**
     * Reads acc_id, the same key that FinAccData.setAccountId writes.
     */
    public String getId() {
        return optString("acc_id");
    }

    public String getTitle() {
        return optString("title");
    }

    public String getAmount() {
        return optString("amount");
    }

    public String getCurrency() {
        return optString("currency");
    }

    public String getConversationRate() {
        return optString("conv_rate_uuuustttd");
    }

    public String getFee() {
        return optString("fee");
    }

    public String getLimitTransfer() {
        return optString("limit_transfer");
    }

    public String getLimitRedPacket() {
        return optString("limit_redpacket");
    }

    public int getDeliveryTime() {
        return optInt("delivery_time");
    }

    public int getDecimalPlaces() {
        return optInt("decimalplaces");
    }
}
