/*
 * Builds request arguments that pair one user id with a list of order ids.
 */
package com.daltador.alive.wallet.entry;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONArray;

public class FinAccDetailArgs extends JsonEntry {

    private static final String USER_ID = "uid";
    private static final String ORDERS_IDS = "ids";

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    /**
     * Wraps the single id in a one-element JSON array and stores the array's text, not the array
     * itself. For example, "42" is stored as the string ["42"].
     */
    public void setOrdersIds(String orderId) {
        JSONArray ids = new JSONArray();

        try {
            ids.put(orderId);
        } catch (Exception e) {
            LogWriter.e(e);
        }

        put(ORDERS_IDS, ids.toString());
    }
}
