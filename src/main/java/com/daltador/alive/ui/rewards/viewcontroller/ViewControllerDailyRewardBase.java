/*
 * Binds one daily-reward cell: the constructor stores a reward item and the color and background
 * resource ids, then loadControls finds the cell's child views and initControls fills them. The
 * callback answers three per-day questions: whether the day is checked, whether the wallet is
 * activated and whether the day is special. A null callback makes every answer false, so the cell
 * then shows the plain style with no check icon. Subclasses can override both hooks, which run
 * inside this constructor before any subclass constructor body.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.rewards.RewardsDailyItem;

public class ViewControllerDailyRewardBase {

    private TextView _txtDayNumber;
    private TextView _amount;
    private TextView _currency;
    private ImageView _imgCheck;
    private View _pnlRewardInfo;
    private View _rootView;

    private final RewardsDailyItem _rewardModel;
    private final int _itemBackground;
    private final int _normalAmountColor;
    /**
     * Protected so subclasses can tint their extra amounts with the same special color.
     */
    protected final int _specialAmountColor;
    private final IViewControllerDailyRewardCallback _callback;

    ViewControllerDailyRewardBase(View rootView, RewardsDailyItem model, int itemBackground, int normalAmountColor, int specialAmountColor, IViewControllerDailyRewardCallback callback) {
        _rootView = rootView;
        _rewardModel = model;
        _itemBackground = itemBackground;
        _normalAmountColor = normalAmountColor;
        _specialAmountColor = specialAmountColor;
        _callback = callback;

        // loadControls must run before initControls, which writes into the views it finds.
        loadControls(rootView);
        initControls();
    }

    public IViewControllerDailyRewardCallback getCallback() {
        return _callback;
    }

    public View getRootView() {
        return _rootView;
    }

    protected void loadControls(View rootView) {
        _txtDayNumber = rootView.findViewById(R.id.txtDayNumber);
        _amount = rootView.findViewById(R.id.txtAmountNormal);
        _currency = rootView.findViewById(R.id.txtCurrencyNormal);

        _imgCheck = rootView.findViewById(R.id.chkComplete);

        _pnlRewardInfo = rootView.findViewById(R.id.pnlRewardInfo);
    }

    protected void initControls () {
        RewardsDailyItem model = getModel();
        // A missing item for this day leaves the layout's default contents untouched.
        if (model == null)
            return;
        // Day numbers are zero-based in the model, so day 0 is shown as "1".
        _txtDayNumber.setText(String.valueOf(model.getDayNumber() + 1));
        _amount.setText(model.getAmountNormal());
        _currency.setText(model.getCurrencyNormal());
        _pnlRewardInfo.setBackground(ContextHelper.getDrawable(_itemBackground));

        // The icon is only set for checked days; unchecked days keep whatever image the layout
        // declares. A checked day shows a check when the wallet is activated, otherwise a pending
        // icon.
        if (isChecked(model.getDayNumber())) {
            int resId = isWalletActivated() ? R.drawable.ic_reward_tab_check : R.drawable.ic_reward_tab_pending;
            _imgCheck.setImageResource(resId);
        }

        // Both branches set the same four attributes (amount color and size, currency color, day
        // typeface): special days get 17sp and bold, other days get 15sp and the default typeface.
        boolean isSpecialReward = isSpecialReward(model.getDayNumber());
        if (isSpecialReward){
            _amount.setTextColor(ContextHelper.getColor(_specialAmountColor));
            _amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            _currency.setTextColor(ContextHelper.getColor(R.color.text_black));
            _txtDayNumber.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else {
            _amount.setTextColor(ContextHelper.getColor(_normalAmountColor));
            _amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            _currency.setTextColor(ContextHelper.getColor(R.color.ebony));
            _txtDayNumber.setTypeface(Typeface.DEFAULT);
        }
    }


    protected RewardsDailyItem getModel() {
        return _rewardModel;
    }

    private boolean isChecked(int dayNumber){
        IViewControllerDailyRewardCallback callback = getCallback();
        if (callback == null)
            return false;

        return callback.isChecked(dayNumber);
    }

    private boolean isWalletActivated(){
        IViewControllerDailyRewardCallback callback = getCallback();
        if (callback == null)
            return false;

        return callback.isWalletActivated();
    }
    private boolean isSpecialReward(int dayNumber){
        IViewControllerDailyRewardCallback callback = getCallback();
        if (callback == null)
            return false;

        return callback.isSpecialItem(dayNumber);
    }


    public interface IViewControllerDailyRewardCallback {
        boolean isChecked(int pos);
        boolean isWalletActivated();
        boolean isSpecialItem(int pos);
    }
}
