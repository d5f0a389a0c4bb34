/*
 * Read-only view over a payment decorator JSON object whose fields are stored under short keys.
 * Each getter does the JSON lookup on its first call, keeps the result in a boxed field, and
 * returns that cached value afterwards.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class EntriesDecoratorPayment extends JsonEntry {

    /**
     * The wire keys read by the getters; renaming one breaks parsing of existing payloads.
     */
    private static final String UPDATE_TYPE = "upd_tp";
    private static final String TRANSFER_RECEIVER_UPDATE = "upd_recvr_tp";
    private static final String TRANSFER_RECEIVER_UPDATE_MASSAGE = "upd_recvr_msg";
    private static final String UPDATE_ORDER_STATUS = "upd_order_st";
    private static final String PARENT_MESSAGE_NUMBER = "pmnum";
    private static final String PAY_TYPE = "pay_tp";
    private static final String ACCOUNT_PROVIDER = "acc_prov";

    /**
     * Boxed types let null mean "not read yet". Once a getter stores a value, later calls skip the
     * JSON lookup.
     */
    private Integer _updateType;
    private Integer _transferReceiverUpdate;
    private String _transferReceiverUpdateMassage;
    private Integer _updateOrderStatus;
    private String _parentMessageNumber;
    private Integer _paymentType;
    private Integer _accountProvider;

    public EntriesDecoratorPayment(JSONObject object) {
        super(object);
    }

    public int getUpdateType() {
        if (_updateType == null) {
            // Cached after the first read, so later changes to the underlying JSON are not seen by
            // this getter.
            _updateType = optInt(UPDATE_TYPE);
        }
        return _updateType;
    }

    public int getTransferReceiverUpdate() {
        if (_transferReceiverUpdate == null) {
            _transferReceiverUpdate = optInt(TRANSFER_RECEIVER_UPDATE);
        }
        return _transferReceiverUpdate;
    }

    public String getTransferReceiverUpdateMassage() {
        if (_transferReceiverUpdateMassage == null) {
            // Same lazy pattern for a string field. The value is read once and reused.
            _transferReceiverUpdateMassage = optString(TRANSFER_RECEIVER_UPDATE_MASSAGE);
        }
        return _transferReceiverUpdateMassage;
    }

    public int getUpdateOrderStatus() {
        if (_updateOrderStatus == null) {
            _updateOrderStatus = optInt(UPDATE_ORDER_STATUS);
        }
        return _updateOrderStatus;
    }

    public String getParentMessageNumber() {
        if (_parentMessageNumber == null) {
            // The parent message number is kept as a string, not parsed into a number.
            _parentMessageNumber = optString(PARENT_MESSAGE_NUMBER);
        }
        return _parentMessageNumber;
    }

    public int getPaymentType() {
        if (_paymentType == null) {
            _paymentType = optInt(PAY_TYPE);
        }
        return _paymentType;
    }

    public int getAccountProvider() {
        if (_accountProvider == null) {
            _accountProvider = optInt(ACCOUNT_PROVIDER);
        }
        return _accountProvider;
    }
}
