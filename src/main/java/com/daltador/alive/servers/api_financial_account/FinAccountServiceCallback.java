/*
 * Implements every callback of FinancialAccountService.IFinAccountServiceCallback with an empty
 * body, so a subclass can override only the events it handles and ignore the rest. Each callback
 * gets the operation's result object. The callbacks for account info, order details, payment
 * history, transfer and transfer payment also get a data object.
 */
package com.daltador.alive.servers.api_financial_account;

import com.daltador.alive.servers.api_financial_account.models.IFinAccOrdersDetails;
import com.daltador.alive.wallet.home.IFinAccPaymentHistory;
import com.daltador.alive.wallet.home.IFinAccountInfo;
import com.daltador.alive.wallet.home.IFinAccountOrders;

public class FinAccountServiceCallback implements FinancialAccountService.IFinAccountServiceCallback {
    @Override
    public void onAccountInfo(IFinAccountResult res, IFinAccountInfo data) {

    }

    @Override
    public void onBind(IFinAccountResult res) {

    }

    @Override
    public void onDetails(IFinAccountResult res, IFinAccOrdersDetails content) {

    }

    @Override
    public void onPaymentHistory(IFinAccountResult res, IFinAccPaymentHistory data) {

    }

    @Override
    public void onReceivedLink(IFinAccountResult res) {

    }

    @Override
    public void onTransfer(IFinAccountResult res, IFinAccountOrders data) {

    }

    @Override
    public void onTransferAnswer(IFinAccountResult res) {

    }

    @Override
    public void onTransferPayment(IFinAccountResult res, IFinAccountOrders data) {

    }

    @Override
    public void onUnbind(IFinAccountResult res) {

    }
}
