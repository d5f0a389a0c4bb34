/*
 * Wraps a server reply held as JSON and exposes its fields: request token, signature, status code
 * and message, next URL, and typed lists built from arrays. Each list comes from JsonHelper.map,
 * which is given an array and a constructor such as JWalletInfo::new. Success is judged only by
 * comparing status_code with FinAccountStatus.OK, and subclasses can override isOK to force
 * failure.
 */
package com.daltador.alive.servers.api_financial_account.models;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.servers.api_financial_account.IFinAccountResult;

import java.util.List;

import org.json.JSONObject;

public class FinAccResponse extends JsonEntry implements IFinAccountResult {

    public FinAccResponse(JSONObject object) {
        super(object);
    }

    public FinAccResponse() {
    }

    public String getRequestToken() {
        return optString("rt");
    }

    public String getSignature() {
        return optString("sign");
    }

    @Override
    public int getStatusCode() {
        // A reply without status_code reads as 0, which equals FinAccountStatus.OK, so isOK treats
        // that reply as success.
        return optInt("status_code", 0);
    }

    /**
     * Package-private, so within the shown code only FinAccResponseFailed sets a status.
     */
    void setStatusCode(int code) {
        put("status_code", code);
    }

    public String getStatusMessage() {
        return optString("status_msg");
    }

    @Override
    public String getNextUrl() {
        return optString("next_url");
    }

    @Override
    public boolean isOK() {
        return getStatusCode() == FinAccountStatus.OK;
    }

    /**
     * Reads the same data key as getDataObj, but as a string rather than an object.
     */
    public String getData() {
        return optString("data");
    }

    private JSONObject getDataObj() {
        return optJObject("data");
    }

    public List<JWalletInfo> getAccountInfo() {
        // Account entries sit under accs inside the data object, not at the top level like
        // payment_history and orders.
        return JsonHelper.map(getDataObj().optJSONArray("accs"), JWalletInfo::new);
    }

    public int getCount() {
        return optInt("count", 0);
    }

    public List<JFinAccPayment> getPaymentHistory() {
        return JsonHelper.map(optJArray("payment_history"), JFinAccPayment::new);
    }

    public List<JFinAccOrderDetail> getOrdersDetails() {
        return JsonHelper.map(optJArray("orders"), JFinAccOrderDetail::new);
    }

    /**
     * True only when hm is a positive integer; a missing hm reads as 0 and gives false.
     */
    public boolean haMore() {
        return optInt("hm", 0) > 0;
    }

    public JFinAccPayment getOrder() {
        return new JFinAccPayment(optJObject("order"));
    }
}
