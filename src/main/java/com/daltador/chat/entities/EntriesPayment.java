/*
 * Reads a payment record from a JSON object held by the JsonEntry base class. The record covers
 * amount, sender, receiver, type, description, details, currency, provider, date, order id, status
 * and extra data. Each getter reads its key on first use through the inherited optString or optInt
 * and keeps the result in a field. Later calls return that cached value without reading the JSON
 * again. Nothing here writes to the JSON.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class EntriesPayment extends JsonEntry {
    /**
     * Public so callers can name the key that getOrderId reads; every other key stays private.
     */
    public static final String ID = "id";
    private static final String AMOUNT = "pay_amount";
    private static final String SENDER_ID = "uid";
    private static final String RECEIVER_UID = "receiver_uid";

    private static final String PAY_TYPE = "pay_tp";
    private static final String PAY_DESCRIPTION = "pay_desc";
    private static final String PAY_DETAILS = "pay_details";

    private static final String CURRENCY = "pay_currency";

    private static final String ACCOUNT_PROVIDER =  "acc_prov";
    private static final String DATE = "date";

    private static final String DATA = "data";
    private static final String STATUS = "status";
    private static final String STATUS_MSG = "status_msg";


    /**
     * Lists seven of the record's keys: provider, date, id, amount, currency, details and type.
     * Sender, receiver, description, data and both status keys are not in it.
     */
    public static final String[] PIECE_FIELDS = {ACCOUNT_PROVIDER, DATE, ID, AMOUNT, CURRENCY, PAY_DETAILS, PAY_TYPE};

    /**
     * Lazy caches, one per key. A null field means the key has not been read yet, so a String
     * getter reads again on each call while its field is still null.
     */
    private String  _amount;
    private String  _senderId;
    private String  _receiverUid;

    /**
     * Integer rather than int so that null can mean "not read yet", while 0 stays a possible
     * cached result.
     */
    private Integer _payType;
    private String  _payDescription;
    private String  _payDetails;

    private String  _currency;

    private Integer _accountProvider;
    private String  _date;

    private String _orderId;
    private String _data;
    private String _msgStatus;
    private Integer _status;

    public EntriesPayment(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * The order id comes from the key "id", not from a key named after orders.
     */
    public String getOrderId(){
        if (_orderId == null){
            _orderId = optString(ID);
        }
        return _orderId;
    }

    public String getMsgStatus(){
        if (_msgStatus == null){
            _msgStatus = optString(STATUS_MSG);
        }
        return _msgStatus;
    }


    public int getStatus(){
        if (_status == null){
            _status = optInt(STATUS);
        }
        return _status;
    }

    public String getDate() {
        if (_date == null) {
            _date = optString(DATE);
        }
        return _date;
    }

    public int getAccountProvider() {
        if (_accountProvider == null) {
            _accountProvider = optInt(ACCOUNT_PROVIDER);
        }
        return _accountProvider;
    }

    public String getSenderId() {
        if (_senderId == null) {
            _senderId = optString(SENDER_ID);
        }
        return _senderId;
    }

    public String getReceiverUid() {
        if (_receiverUid == null) {
            _receiverUid = optString(RECEIVER_UID);
        }
        return _receiverUid;
    }

    public int getPayType() {
        if (_payType == null) {
            _payType = optInt(PAY_TYPE);
        }
        return _payType;
    }

    public String getAmount() {
        if (_amount == null) {
            _amount = optString(AMOUNT);
        }
        return _amount;
    }

    public String getPayDescription() {
        if (_payDescription == null) {
            _payDescription = optString(PAY_DESCRIPTION);
        }
        return _payDescription;
    }

    public String getPayDetails() {
        if (_payDetails == null) {
            _payDetails = optString(PAY_DETAILS);
        }
        return _payDetails;
    }

    public String getData(){
        if (_data == null){
            _data = optString(DATA);
        }
        return _data;
    }

    public String getCurrency() {
        if (_currency == null) {
            _currency  = optString(CURRENCY);
        }
        return _currency;
    }

}
