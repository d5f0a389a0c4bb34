/*
 * Wraps a JSON transfer record and exposes its order id, date, account provider and payment fields
 * as getters. The currency, type and amount getters fulfil the IPieceTransferInfo contract. Each
 * value is read by key through the base class's optString or optInt helper when its getter is
 * called, and nothing is cached here.
 */
package com.daltador.alive.wallet.pieces;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JTransferInfo extends JsonEntry implements IPieceTransferInfo {
    /**
     * Unlike the other keys, this one is public, so other code can refer to the order id key by
     * name.
     */
    public final static String ORDER_ID = "order_id";

    private static final String DATE = "date";
    private static final String ACCOUNT_PROVIDER = "acc_prov";

    private static final String PAYMENT_CURRENCY = "pay_currency";
    private static final String PAYMENT_TYPE = "pay_tp";
    private static final String PAYMENT_AMOUNT = "pay_amount";
    private static final String PAYMENT_DESCRIPTION = "pay_desc";
    private static final String PAYMENT_DETAILS = "pay_details";

    public JTransferInfo() {

    }

    public JTransferInfo(String entryData) {
        super(entryData);
    }

    public JTransferInfo(JSONObject entry) {
        super(entry);
    }

    public String getOrderId() {
        return optString(ORDER_ID);
    }

    public String getDate() {
        return optString(DATE);
    }

    public int getAccountProvider() {
        return optInt(ACCOUNT_PROVIDER);
    }

    @Override
    public String getPaymentCurrency() {
        return optString(PAYMENT_CURRENCY);
    }

    @Override
    public int getPaymentType() {
        return optInt(PAYMENT_TYPE);
    }

    @Override
    public String getPaymentAmount() {
        // The amount stays a string here; this class does not parse it into a number.
        return optString(PAYMENT_AMOUNT);
    }

    public String getPaymentDescription() {
        return optString(PAYMENT_DESCRIPTION);
    }

    public String getPaymentDetails() {
        return optString(PAYMENT_DETAILS);
    }
}
