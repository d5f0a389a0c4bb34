/*
 * Builds request arguments as JSON: chat token, account provider, date range, count, type filters,
 * language and a dev flag.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.List;

import org.json.JSONObject;

public class JFinAccArgs extends JsonEntry{

    private static final String CHAT_TOKEN = "ct";
    private static final String ACCOUNT_PROVIDER = "acc_prov";


    public JFinAccArgs() {

    }

    public JFinAccArgs(JSONObject object) {
        super(object);
    }

    public void setChatToken(String chatToken) {
        put(CHAT_TOKEN, chatToken);
    }

    public void setAccountProvider(int accountProvider) {
        put(ACCOUNT_PROVIDER, accountProvider);
    }

    public void setStartDate(String startDate) {
        put("start_date", startDate);
    }

    public void setEndDate(String endDate) {
        put("end_date", endDate);
    }

    public void setCount(int count) {
        put("count", count);
    }

    public void setType(int value) {
        put("type", value);
    }

    /**
     * Writes a list of type ids under types, a key separate from setType, so both keys can be set
     * on one request.
     */
    public void setTypes(List<Integer> value) {
        put("types", value);
    }

    public void setLanguage(String lng) {
        put("lng", lng);
    }

    /**
     * Stored as 1 or 0 rather than as a JSON boolean.
     */
    public void setDevMode(boolean isDevMode) {
        put("dev", isDevMode ? 1 : 0);
    }
}
