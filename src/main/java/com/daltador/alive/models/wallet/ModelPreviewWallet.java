/*
 * Mutable wrapper around one EntryPreviewWallet that reads and writes its fields, loads the avatar
 * into an ImageView and converts the entry into a FinAccTransferAnswer. The constructor starts
 * from an empty entry, so strings read null and codes read 0 until their setters run.
 */
package com.daltador.alive.models.wallet;

import android.widget.ImageView;

import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.api_financial_account.models.FinAccTransferAnswer;

public class ModelPreviewWallet {
    /**
     * Created in the constructor and never replaced; every setter writes into this same instance.
     */
    private EntryPreviewWallet _entry;

    public ModelPreviewWallet() {
        _entry = new EntryPreviewWallet();
    }


    /**
     * Displays whatever avatarUrl currently holds, which is null if setAvatarUrl was never called.
     */
    public void bindAvatar(ImageView imageView) {
        UILHelper.displayImage(getAvatarUrl(), imageView);
    }

    public void setPayType(int payType) {
        _entry.payType = payType;
    }

    public void setPaymentStatus(int status) {
        _entry.paymentStatus = status;
    }

    public void setSenderId(String senderId) {
        _entry.senderId = senderId;
    }

    public void setAmount(String amount) {
        _entry.amount = amount;
    }

    public void setCurrency(String currency) {
        _entry.currency = currency;
    }

    public void setOrderId(String orderId) {
        _entry.orderId = orderId;
    }

    public void setDetails(String details) {
        _entry.details = details;
    }

    public void setTransferType(int transferType) {
        _entry.transferType = transferType;
    }

    public int getPayType() {
        return _entry.payType;
    }

    public int getPaymentStatus() {
        return _entry.paymentStatus;
    }

    public String getAmount() {
        return _entry.amount;
    }

    public String getCurrency() {
        return _entry.currency;
    }

    public String getDetails() {
        return _entry.details;
    }

    public String getSenderId() {
        return _entry.senderId;
    }

    public void setUserName(String userName) {
        _entry.userName = userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        _entry.avatarUrl = avatarUrl;
    }

    public String getUserName() {
        return _entry.userName;
    }

    public String getAvatarUrl() {
        return _entry.avatarUrl;
    }

    public int getTransferType() {
        return _entry.transferType;
    }

    /**
     * Builds a new answer on each call, carrying only details and the order id; amount, currency
     * and the other fields are not copied.
     */
    public FinAccTransferAnswer getTransferAnswer() {
        FinAccTransferAnswer answer = new FinAccTransferAnswer();
        // The action code is always 1 for answers built here.
        answer.setAction(1);
        answer.setDetails(_entry.details);
        answer.setOrderId(_entry.orderId);
        return answer;
    }

    /**
     * The payment id is the order id; there is no separate field for it.
     */
    public String getPaymentId() {
        return _entry.orderId;
    }

}
