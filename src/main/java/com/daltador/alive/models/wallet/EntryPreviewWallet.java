/*
 * Gson-mapped record of one wallet payment preview: the payer's name and avatar, amount and
 * currency, order and sender ids, and integer codes for pay type, payment status and transfer
 * type.
 */
package com.daltador.alive.models.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntryPreviewWallet {
    /**
     * SerializedName binds each field to its snake_case JSON key, and Expose keeps it when Gson
     * only serializes exposed fields.
     */
    @Expose
    @SerializedName("user_name")
    public String userName;
    @Expose
    @SerializedName("details")
    public String details;
    @Expose
    @SerializedName("payment_status")
    public int paymentStatus;
    @Expose
    @SerializedName("currency")
    public String currency;
    @Expose
    @SerializedName("sender_id")
    public String senderId;
    @Expose
    @SerializedName("order_id")
    public String orderId;
    @Expose
    @SerializedName("pay_type")
    public int payType;
    @Expose
    @SerializedName("amount")
    public String amount;
    @Expose
    @SerializedName("avatar_url")
    public String avatarUrl;
    @Expose
    @SerializedName("transfer_type")
    public int transferType;
}
