/*
 * Shows the wallet balance and currency in the gift amount panel, and swaps that panel with a
 * progress message while a load runs.
 */
package com.daltador.alive.wallet.transfer;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.wallet.home.ModelWallet;

class ViewControllerGiftAmount {

    private View _pnlBalance;
    private View _txtProgressMessage;
    private TextView _balance;
    private TextView _currency;

    ViewControllerGiftAmount(View viewRoot) {
        _balance = viewRoot.findViewById(R.id.txtBalance);
        _currency = viewRoot.findViewById(R.id.txtBalanceCurrency);
        _pnlBalance = viewRoot.findViewById(R.id.pnlBalance);
        _txtProgressMessage = viewRoot.findViewById(R.id.txtProgressMessage);
    }

    /**
     * Returns true when no wallet was given and nothing was shown, and false after the amount and
     * currency are filled in.
     */
    boolean showBalance(ModelWallet modelWallet) {
        if (modelWallet != null) {
            _balance.setText(modelWallet.getAmount());
            _currency.setText(modelWallet.getCurrencyCode());
            return false;
        }
        return true;
    }

    /**
     * Reads back the displayed balance text, so the result is whatever showBalance last wrote.
     */
    String getAmount() {
        return _balance.getText().toString();
    }

    /**
     * Passing true shows only the progress message and passing false shows only the balance panel;
     * the two are never visible together.
     */
    void showProcess(boolean isCurrentIteration) {
        _txtProgressMessage.setVisibility(isCurrentIteration ? View.VISIBLE : View.GONE);
        _pnlBalance.setVisibility(isCurrentIteration ? View.GONE : View.VISIBLE);
    }
}
