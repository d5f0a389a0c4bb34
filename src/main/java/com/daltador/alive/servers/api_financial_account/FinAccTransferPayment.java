/*
 * A transfer entry for payments that adds a target, a comment inside the nested "data" JSON, and
 * string readers for currency, fee and amount.
 */
package com.daltador.alive.servers.api_financial_account;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.api_financial_account.models.FinAccTransfer;

import org.json.JSONObject;

public class FinAccTransferPayment extends FinAccTransfer {
    /**
     * Kept in this Java field rather than in the JSON entries written by put.
     */
    private int _decimalPlaces;

    public void setDecimalPlaces(int decimalPlaces) {
        _decimalPlaces = decimalPlaces;
    }

    @Override
    public int getDecimalPlaces() {
        return _decimalPlaces;
    }

    public void setTargetType(int type) {
        put("target_type", type);
    }

    public void setTargetId(long id) {
        put("target_id", id);
    }

    public void setComment(String comment) {
        try {
            JSONObject obj = optJObject("data");
            obj.put("txt", comment);
            // The updated object is written back as a JSON string; if any step throws, the error
            // is logged and the comment is not stored.
            put("data", obj.toString());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public String getCurrency() {
        return optJObject("data").optString("pay_currency");
    }

    public String getFee() {
        // A missing fee or amount reads as the string "0".
        return optString("fee", "0");
    }

    public String getAmount() {
        return optString("pay_amount", "0");
    }
}
