/*
 * Reads order and payment update fields from a JSON entry, which is built either from raw JSON
 * text or from a parsed JSONObject. Each getter looks up one short key through the base class's
 * optInt or optString helper. The class keeps no state of its own beyond that entry.
 */
package com.daltador.alive.wallet.pieces;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JTransferDecoratorInfo extends JsonEntry {
    /**
     * The keys acc_prov and pay_tp are the same ones JTransferInfo uses, so both wrappers read the
     * same values from one entry.
     */
    private static final String ACCOUNT_PROVIDER = "acc_prov";
    private static final String ORDER_PAYMENT_TYPE = "pay_tp";
    private static final String PAYMENT_UPDATE_TYPE = "upd_tp";
    private static final String RECEIVER_UPDATE_TYPE = "upd_recvr_tp";
    private static final String RECEIVER_UPDATE_TYPE_MESSAGE = "upd_recvr_msg";
    private static final String ORDER_UPDATED_STATE = "upd_order_st";
    private static final String ORDER_UPDATE_MESSAGE = "upd_order_msg";

    public JTransferDecoratorInfo(String data) {
        super(data);
    }

    public JTransferDecoratorInfo(JSONObject entry) {
        super(entry);
    }

    public int getOrderPaymentType() {
        return optInt(ORDER_PAYMENT_TYPE);
    }

    public int getAccountProvider() {
        return optInt(ACCOUNT_PROVIDER);
    }

    public int getPaymentUpdateType() {
        return optInt(PAYMENT_UPDATE_TYPE);
    }

    public int getReceiverUpdateType() {
        return optInt(RECEIVER_UPDATE_TYPE);
    }

    public String getReceiverUpdateTypeMessage() {
        return optString(RECEIVER_UPDATE_TYPE_MESSAGE);
    }

    public int getOrderUpdatedState() {
        return optInt(ORDER_UPDATED_STATE);
    }

    public String getOrderUpdateMessage() {
        return optString(ORDER_UPDATE_MESSAGE);
    }
}
