/*
 * Week-three block: offset 14 maps its seven day cells to reward items 14 to 20, with a green
 * background and colors.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;

public class ViewControllerDailyRewardThirdWeek extends ViewControllerDailyRewardWeek {

    public ViewControllerDailyRewardThirdWeek(View rootView, ViewControllerDailyRewardBase.IViewControllerDailyRewardCallback callback) {
        super(rootView,14, R.drawable.oval_green_smoke, R.color.green_amount_normal, R.color.green_amount_special, callback);
    }
}
