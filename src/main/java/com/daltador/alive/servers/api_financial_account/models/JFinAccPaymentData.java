/*
 * Reads the nested data object of a payment: the currency, plus an icon id, description text and
 * deep link that together describe the payment.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JFinAccPaymentData extends JsonEntry {

    public JFinAccPaymentData(JSONObject object) {
        super(object);
    }

    public JFinAccPaymentData(String jsonRepresentation) {
        super(jsonRepresentation);
    }

    public String getCurrency() {
        return optString("pay_currency");
    }

    /**
     * The icon is read as an int from desc_icon, with no default passed.
     */
    public int getIcon() {
        return optInt("desc_icon");
    }

    public String getDescriptionText() {
        return optString("desc_text");
    }

    public String getDeepLink() {
        return optString("desc_deeplink");
    }
}
