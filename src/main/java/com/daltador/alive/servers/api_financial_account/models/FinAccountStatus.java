/*
 * Holds the integer codes compared against a reply's status_code. Negative values are set locally
 * by FinAccResponseFailed, zero is success, and positive values are grouped by operation: bind,
 * unbind, transfer, transfer accept and order. The groups reuse the same numbers, so a code has
 * meaning only together with the operation that returned it. For example, 1 is BIND_ERROR,
 * UNBIND_STATUS_ERROR, TRANSFER_ERROR, TRANSFER_ACCEPT_ERROR and ORDER_ERROR at once.
 */
package com.daltador.alive.servers.api_financial_account.models;

@SuppressWarnings("MagicNumber")
public class FinAccountStatus {

    /**
     * Private constructor: the class only holds constants and nothing in it creates an instance.
     */
    private FinAccountStatus(){

    }

    /**
     * Each negative code has a matching factory in FinAccResponseFailed: errorConnection,
     * errorSignature and errorBadResponse.
     */
    public static final int NETWORK_ERROR = -1000;
    public static final int INVALID_SIGNATURE = -1001;
    public static final int BAD_RESPONSE = -1002;
    /**
     * Shared success value. FinAccResponse.isOK compares against it, and a missing status_code
     * also reads as 0.
     */
    public static final int OK = 0;

    public static final int BIND_ERROR = 1;
    public static final int BIND_INVALID_ACCOUNT_PROVIDER = 2;
    public static final int BIND_INVALID_USER_ID = 3;
    public static final int BIND_MAX_ATTACH_PHONE_ATTEMPTS = 4;
    /**
     * Phone-related bind codes start at 30, separate from the general bind codes 1 to 4.
     */
    public static final int BIND_PHONE_INVALID = 30;
    public static final int BIND_PHONE_INVALID_COUNTRY_CODE = 31;
    public static final int BIND_PHONE_INVALID_VERIFY_CODE = 32;
    public static final int BIND_PHONE_ALREADY_USED = 33;
    public static final int BIND_PHONE_COOL_DOWN = 34;
    public static final int BIND_PHONE_NOT_TRUSTED = 35;
    public static final int BIND_INVALID_VERIFY_TOKEN = 36;

    /**
     * Unbind codes 1 to 5 share their values with bind and transfer codes.
     */
    public static final int UNBIND_STATUS_ERROR = 1;
    public static final int UNBIND_STATUS_INVALID_ACCOUNT_PROVIDER = 2;
    public static final int UNBIND_STATUS_INVALID_USER_ID = 3;
    public static final int UNBIND_STATUS_ACCOUNT_WITHOUT_BINDING = 4;
    public static final int UNBIND_STATUS_ACCOUNT_NOT_FOUND = 5;

    public static final int TRANSFER_ERROR = 1;
    public static final int TRANSFER_INVALID_PROVIDER = 2;
    public static final int TRANSFER_INVALID_USER_ID = 3;
    public static final int TRANSFER_ACCOUNT_WITHOUT_BINDING = 4;
    public static final int TRANSFER_ACCOUNT_NOT_FOUND = 5;
    public static final int TRANSFER_DAY_LIMIT = 6;
    public static final int TRANSFER_MONTH_LIMIT = 7;
    public static final int TRANSFER_NOT_ENOUGH_MONEY = 8;
    public static final int TRANSFER_RECEIVER_NOT_FOUND = 9;
    public static final int TRANSFER_RECEIVER_WITHOUT_ACCOUNT = 10;
    public static final int TRANSFER_RECEIVER_IDENTIFIER_NOT_FOUND = 11;
    public static final int TRANSFER_RECEIVER_BLOCKED_OPERATION = 12;
    public static final int TRANSFER_CHAT_REQUIRED = 13;

    public static final int TRANSFER_ACCEPT_ERROR = 1;
    public static final int TRANSFER_ACCEPT_INVALID_PROVIDER = 2;
    public static final int TRANSFER_ACCEPT_INVALID_USER_ID = 3;
    public static final int TRANSFER_ACCEPT_EXPIRED = 4;
    public static final int TRANSFER_ACCEPT_INVALID_ACCOUNT_ID = 5;
    /**
     * The value 6 here is a different condition from TRANSFER_DAY_LIMIT, which also equals 6.
     */
    public static final int TRANSFER_ACCEPT_NEED_URL_PROCESSING = 6;
    public static final int TRANSFER_ACCEPT_RECEIVER_WITHOUT_ACCOUNT = 7;
    public static final int TRANSFER_ACCEPT_ALREADY_FINISHED = 8;

    public static final int ORDER_ERROR = 1;
    public static final int ORDER_RESERVED = 2;
    public static final int ORDER_USER_NOT_FOUND = 3;
}
