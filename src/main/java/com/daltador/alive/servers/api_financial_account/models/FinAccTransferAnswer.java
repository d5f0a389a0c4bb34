/*
 * Carries the answer to a transfer: the order id, a numeric action, and free-text details stored
 * under action_details.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

public class FinAccTransferAnswer extends JsonEntry {

    public void setOrderId(String orderId) {
        put("order_id", orderId);
    }

    public void setAction(int action) {
        put("action", action);
    }

    public void setDetails(String details) {
        put("action_details", details);
    }
}
