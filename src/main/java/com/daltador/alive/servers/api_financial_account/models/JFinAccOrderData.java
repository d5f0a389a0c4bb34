/*
 * Reads the data object attached to an order: sender and receiver account ids, the currency, and
 * three notification ids read as long values.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JFinAccOrderData extends JsonEntry {

    public JFinAccOrderData(JSONObject object) {
        super(object);
    }

    public JFinAccOrderData(String jsonRepresentation) {
        super(jsonRepresentation);
    }

    public String getSenderAccId() {
        return optString("sender_acc_id");
    }

    public String getReceiverAccId() {
        return optString("receiver_acc_id");
    }

    public String getCurrency() {
        return optString("pay_currency");
    }

    /**
     * JFinAccOrderDetailData reads the same three ntf keys but takes the chat id as a string
     * rather than a long.
     */
    public long getNotificationMsgId() {
        return optLong("ntf_msg_id");
    }

    public long getNotificationMsgVisible() {
        return optLong("ntf_msg_vid");
    }

    public long getNotificationChatId() {
        return optLong("ntf_chat_id");
    }

}
