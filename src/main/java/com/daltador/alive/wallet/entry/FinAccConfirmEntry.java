/*
 * Holds the JSON payload for confirming a wallet operation. Each setter writes one typed value
 * under a fixed key through the inherited put, and each getter reads it back with optString or
 * optInt. Fields are independent, so they can be set in any order, except that setComment edits a
 * nested "data" value in place. Some keys, such as receiver user id and target type or id, have
 * setters but no getters.
 */
package com.daltador.alive.wallet.entry;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class FinAccConfirmEntry extends JsonEntry {

    /**
     * Each constant is the JSON key that the matching setter writes and the matching getter reads.
     * Changing a string renames the field in the serialized payload.
     */
    private static final String WALLET_IMAGE = "wallet_image";
    private static final String WALLET_NAME = "wallet_name";
    private static final String DELIVERY = "delivery";
    private static final String USER_NAME = "user_name";
    private static final String PRICE = "price";
    private static final String FEE = "fee";
    private static final String CURRENCY_CODE = "currency_code";
    private static final String DECIMAL_PLACES = "decimal_places";
    private static final String PAYMENT_TYPE = "payment_type";
    private static final String RECEIVER_USER_ID = "receiver_uid";
    private static final String USER_ID = "user_id";
    private static final String AMOUNT = "amount";
    private static final String MESSAGE_TEXT = "message_text";
    private static final String LIMIT = "limit";
    private static final String TARGET_TYPE = "target_type";
    private static final String TARGET_ID = "target_id";

    /**
     * Package-private, so only code in this package can build an entry from an existing
     * JSONObject. The public no-argument constructor starts from an empty entry instead.
     */
    FinAccConfirmEntry(JSONObject object) {
        super(object);
    }

    public FinAccConfirmEntry() {
        super();
    }

    public void setWalletImage(String walletImg) {
        put(WALLET_IMAGE, walletImg);
    }

    public void setWalletName(String walletName) {
        put(WALLET_NAME, walletName);
    }

    public void setDelivery(int delivery) {
        put(DELIVERY, delivery);
    }

    public void setUserName(String userName) {
        put(USER_NAME, userName);
    }

    public void setPrice(String price) {
        put(PRICE, price);
    }

    public void setCurrencyCode(String code) {
        put(CURRENCY_CODE, code);
    }

    public void setFee(String fee) {
        put(FEE, fee);
    }

    public void setDecimalPlaces(int places) {
        put(DECIMAL_PLACES, places);
    }

    public void setPaymentType(int type) {
        put(PAYMENT_TYPE, type);
    }

    public String getWalletImage() {
        return optString(WALLET_IMAGE);
    }

    public String getWalletName() {
        return optString(WALLET_NAME);
    }

    public int getDelivery() {
        return optInt(DELIVERY);
    }

    public String getUserName() {
        return optString(USER_NAME);
    }

    public String getPrice() {
        return optString(PRICE);
    }

    public String getFee() {
        return optString(FEE);
    }

    public String getCurrencyCode() {
        return optString(CURRENCY_CODE);
    }

    public int getPaymentType() {
        return optInt(PAYMENT_TYPE);
    }

    /**
     * Passes -1 as the default, so a missing value can be told apart from a real 0 decimal places.
     * Delivery and payment type use the one-argument optInt and get no such marker.
     */
    public int getDecimalPlaces() {
        return optInt(DECIMAL_PLACES, -1);
    }

    public void setUserId(String userId) {
        put(USER_ID, userId);
    }

    public void setReceiverUserId(String userId) {
        put(RECEIVER_USER_ID, userId);
    }

    public String getUserId() {
        return optString(USER_ID);
    }

    public void setAmount(String amount) {
        put(AMOUNT, amount);
    }

    public void setMessage(String message) {
        put(MESSAGE_TEXT, message);
    }

    public void setLimit(String limit) {
        put(LIMIT, limit);
    }

    public String getAmount() {
        return optString(AMOUNT);
    }

    public String getLimit() {
        return optString(LIMIT);
    }

    public String getMessage() {
        return optString(MESSAGE_TEXT);
    }

    public void setTargetType(int type) {
        put(TARGET_TYPE, type);
    }

    /**
     * The id is written as a long, not as a string like the user ids.
     */
    public void setTargetId(long id) {
        put(TARGET_ID, id);
    }

    /**
     * Reads the object under "data", sets its "txt" field, then stores the whole object back as a
     * JSON string rather than as a nested object. Any exception on the way is logged and not
     * rethrown, so the caller gets no sign that the comment was not stored.
     */
    public void setComment(String comment) {
        try {
            JSONObject obj = optJObject("data");
            obj.put("txt", comment);
            put("data", obj.toString());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
