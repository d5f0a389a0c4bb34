/*
 * Reads the data object of an order detail: sender and receiver account ids, currency and
 * notification ids. ModelFinAccOrderDetail creates it lazily and, in the shown code, calls only
 * currency.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JFinAccOrderDetailData extends JsonEntry {

    public JFinAccOrderDetailData(JSONObject object) {
        super(object);
    }

    public String senderId() {
        return optString("sender_acc_id");
    }

    public String receiverId() {
        return optString("receiver_acc_id");
    }

    public String currency() {
        return optString("pay_currency");
    }

    public long notificationMessageId() {
        return optLong("ntf_msg_id");
    }

    public long notificationMessageVisible() {
        return optLong("ntf_msg_vid");
    }

    /**
     * The chat id is read as a string here, while the two message ids are read as long values.
     */
    public String notificationChatId() {
        return optString("ntf_chat_id");
    }
}
