/*
 * Week-one block: builds seven day cells from reward items 0 to 6, using a pink background and the
 * first-week amount colors.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;

public class ViewControllerDailyRewardFirstWeek extends ViewControllerDailyRewardWeek {


    public ViewControllerDailyRewardFirstWeek(View rootView, ViewControllerDailyRewardBase.IViewControllerDailyRewardCallback callback) {
        super(rootView, 0,R.drawable.oval_pink_smoke, R.color.sunshade, R.color.red_amount_special, callback);
    }

}
