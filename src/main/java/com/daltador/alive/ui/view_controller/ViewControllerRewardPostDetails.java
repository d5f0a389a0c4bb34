/*
 * Shows a post's money-gift total as currency plus amount, keeping the amount as a decimal string
 * so later payments can be added exactly.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.moment.jemodels.MomentPayments;

import java.math.BigDecimal;
import java.util.List;

public class ViewControllerRewardPostDetails {

    private View _pnlGiftReward;
    private TextView _amount;
    private String _currency;
    private String _count;

    public ViewControllerRewardPostDetails(View pnlGiftReward) {
        _pnlGiftReward = pnlGiftReward;
        _amount = pnlGiftReward.findViewById(R.id.txtAmount);
    }

    public void show() {
        _pnlGiftReward.setVisibility(View.VISIBLE);
    }

    public void showAmount(List<MomentPayments> moneyGifts) {
        // Only the first gift's currency and amount are used; a null or empty list keeps the
        // earlier values and just redraws them.
        if (moneyGifts != null && moneyGifts.size() > 0) {
            MomentPayments gift = moneyGifts.get(0);
            _currency = gift.getCurrency();
            _count = gift.getAmount();
        }

        updateCount();
    }

    public void addAmount(String payment) {
        if (!StringHelper.isEmpty(_count) && !StringHelper.isEmpty(payment)) {
            // BigDecimal keeps the sum exact, so 10.50 plus 2 gives 12.50, and toPlainString
            // avoids exponent notation. Nothing is added until showAmount has set a count.
            BigDecimal count = new BigDecimal(_count);
            count = count.add(new BigDecimal(payment));
            _count = count.toPlainString();

            updateCount();
        }
    }

    private void updateCount() {
        // Nothing is drawn without a currency; with one, the text reads the currency, a space,
        // then the count.
        if (!StringHelper.isEmpty(_currency)) {
            String amountCurrency = String.format("%s %s", _currency, _count);

            _amount.setText(amountCurrency);
        }
    }
}
