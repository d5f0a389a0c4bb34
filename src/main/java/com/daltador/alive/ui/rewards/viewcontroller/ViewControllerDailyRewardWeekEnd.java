/*
 * Extends the day cell for the last day of a week with an optional extra-reward panel.
 * loadControls and initControls each call the base version first, then handle the extra amount and
 * currency views. The panel is shown only when both strings are non-empty, and its amount takes
 * the special color.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.rewards.RewardsDailyItem;

public class ViewControllerDailyRewardWeekEnd extends ViewControllerDailyRewardBase {
    /**
     * These fields must stay without initializers: loadControls sets them during the base
     * constructor, and an initializer would run afterwards and reset them to null.
     */
    private TextView _amountAdditional;
    private TextView _currencyAdditional;
    private View _pnlAdditionalReward;

    ViewControllerDailyRewardWeekEnd(View rootView, RewardsDailyItem model, int itemBackground, int normalAmountColor, int specialAmountColor, IViewControllerDailyRewardCallback callback) {
        super(rootView, model, itemBackground, normalAmountColor, specialAmountColor, callback);
    }

    @Override
    protected void loadControls(View rootView) {
        super.loadControls(rootView);
        _amountAdditional = rootView.findViewById(R.id.txtAmountAdditional);
        _currencyAdditional = rootView.findViewById(R.id.txtCurrencyAdditional);
        _pnlAdditionalReward = rootView.findViewById(R.id.pnlBTCReward);
    }

    @Override
    protected void initControls () {
        super.initControls();
        RewardsDailyItem model = getModel();
        if (model == null)
            return;
        String amountAdditional = model.getAmountAdditional();
        String currencyAdditional = model.getCurrencyAdditional();

        // If either string is empty the whole panel is hidden; for example, an amount with no
        // currency shows nothing.
        if (StringHelper.isEmpty(amountAdditional) || StringHelper.isEmpty(currencyAdditional)) {
            _pnlAdditionalReward.setVisibility(View.GONE);
            return;
        }


        _pnlAdditionalReward.setVisibility(View.VISIBLE);
        _amountAdditional.setText(model.getAmountAdditional());
        _currencyAdditional.setText(model.getCurrencyAdditional());
        _amountAdditional.setTextColor(ContextHelper.getColor(_specialAmountColor));
    }
}
