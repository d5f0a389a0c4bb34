/*
 * Reads one reward bundle from a JSON object, with its keys held in constants. Amount and currency
 * come back as strings from optString, and task id and app come back as ints from optInt.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JBundleStructure extends JsonEntry implements IRewardsStructure {

    private static final String TASK_ID = "task_id";
    private static final String AMOUNT = "amount";
    private static final String CURRENCY = "currency";
    private static final String APP = "app";

    JBundleStructure(JSONObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public int getTaskId() {
        return optInt(TASK_ID);
    }

    @Override
    public String getAmount() {
        return optString(AMOUNT);
    }

    @Override
    public String getCurrency() {
        return optString(CURRENCY);
    }

    @Override
    public int getApp() {
        return optInt(APP);
    }
}
