/*
 * Week-two block: offset 7 makes its seven day cells read reward items 7 to 13, with a blue
 * background and colors.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;

public class ViewControllerDailyRewardSecondWeek extends ViewControllerDailyRewardWeek {
    public ViewControllerDailyRewardSecondWeek(View rootView, ViewControllerDailyRewardBase.IViewControllerDailyRewardCallback callback) {
        super(rootView,7, R.drawable.oval_blue_smoke, R.color.blue_amount_normal, R.color.blue_amount_special, callback);
    }
}
