/*
 * Integer codes for the financial-account service, grouped by kind: transfer types, transfer
 * statuses, order statuses, transfer answer statuses, link types, order states and payment
 * direction. Most groups start at 0 and step by one, with each constant derived from the one
 * before it, so TRANSFER_TYPE_PAYMENT is 3 and TRANSFER_STATUS_EXPIRED is 10.
 */
package com.daltador.alive.servers.api_financial_account;

public class FinAccountTypes {
    // Transfer_Types
    public static final int TRANSFER_TYPE_SIMPLE = 0;
    public static final int TRANSFER_TYPE_RED_PACKET = TRANSFER_TYPE_SIMPLE + 1;
    public static final int TRANSFER_TYPE_REWARD = TRANSFER_TYPE_RED_PACKET + 1;
    public static final int TRANSFER_TYPE_PAYMENT = TRANSFER_TYPE_REWARD + 1;
    // Transfer_Statuses
    public static final int TRANSFER_STATUS_RESERVED = 0;
    public static final int TRANSFER_STATUS_PROCESSED = TRANSFER_STATUS_RESERVED + 1;
    public static final int TRANSFER_STATUS_ERROR = TRANSFER_STATUS_PROCESSED + 1;
    public static final int TRANSFER_STATUS_PROVIDER_ERROR = TRANSFER_STATUS_ERROR + 1;
    public static final int TRANSFER_STATUS_CANCELED = TRANSFER_STATUS_PROVIDER_ERROR + 1;
    public static final int TRANSFER_STATUS_CANCELED_BY_RECEIVER = TRANSFER_STATUS_CANCELED + 1;
    public static final int TRANSFER_STATUS_PROCESSING = TRANSFER_STATUS_CANCELED_BY_RECEIVER + 1;
    public static final int TRANSFER_STATUS_NEED_INTERACTION = TRANSFER_STATUS_PROCESSING + 1;
    public static final int TRANSFER_STATUS_REFUND = TRANSFER_STATUS_NEED_INTERACTION + 1;
    public static final int TRANSFER_STATUS_WAIT_ACCEPT = TRANSFER_STATUS_REFUND + 1;
    public static final int TRANSFER_STATUS_EXPIRED = TRANSFER_STATUS_WAIT_ACCEPT + 1;
    // Order statuses
    public static final int ORDER_STATUS_DEFAULT = 0;
    public static final int ORDER_STATUS_EXPIRED = ORDER_STATUS_DEFAULT + 1;
    public static final int ORDER_STATUS_REFUND = ORDER_STATUS_EXPIRED + 1;
    public static final int ORDER_STATUS_CANCELED_BY_RECEIVER = ORDER_STATUS_REFUND + 1;
    // Transfer_Status_Answers
    public static final int TRANSFER_ANSWER_STATUS_NONE = 0;
    public static final int TRANSFER_ANSWER_STATUS_OK = TRANSFER_ANSWER_STATUS_NONE + 1;
    public static final int TRANSFER_ANSWER_STATUS_DECLINE = TRANSFER_ANSWER_STATUS_OK + 1;
    // Order_Link types
    public static final int LINK_TYPE_NONE = 0;
    public static final int LINK_TYPE_WEB_WALLET = LINK_TYPE_NONE + 1;
    public static final int LINK_TYPE_WEB_TOP_UP = LINK_TYPE_WEB_WALLET + 1;
    public static final int LINK_TYPE_WEB_GETCOIN = LINK_TYPE_WEB_TOP_UP + 1;

    /**
     * Written as literals rather than chained.
     */
    public static final int ORDER_STATE_PENDING = 0;
    public static final int ORDER_STATE_APPROVED = 1;

    /**
     * Payment direction starts at 1, not 0.
     */
    public static final int PAYMENT_IN = 1;
    public static final int PAYMENT_OUT = 2;


    private FinAccountTypes() {

    }
}
