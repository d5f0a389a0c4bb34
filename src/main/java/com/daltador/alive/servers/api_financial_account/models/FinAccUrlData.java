/*
 * Wraps a single currency value as JSON under the currency key.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

public class FinAccUrlData extends JsonEntry {

    public void setCurrency(String currency) {
        put("currency", currency);
    }

}
