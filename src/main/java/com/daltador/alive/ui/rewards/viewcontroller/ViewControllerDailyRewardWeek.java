/*
 * Builds one week of daily-reward cells from the shared DailyRewardsItemHolder singleton. The
 * constructor stores the offset and style ids, then loadControls creates seven cell controllers,
 * one for each of the children viewDay1 to viewDay7. Each cell reads the map entry at its position
 * plus the offset. The seventh cell uses the week-end controller so it can also show an extra
 * reward. The cell controllers fill their views during construction and are not kept afterwards.
 */
package com.daltador.alive.ui.rewards.viewcontroller;

import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.rewards.DailyRewardsItemHolder;

public class ViewControllerDailyRewardWeek {
    private final View _view;

    private final int _itemBackground;
    private final int _normalAmountColor;
    private final int _specialAmountColor;

    private final ViewControllerDailyRewardBase.IViewControllerDailyRewardCallback _callback;

    /**
     * First key into the daily items map for this week; for example, 7 maps viewDay1 to viewDay7
     * onto keys 7 to 13.
     */
    private final int _offset;

    public ViewControllerDailyRewardWeek(View rootView, int offset, int itemBackground, int normalAmountColor, int specialAmountColor, ViewControllerDailyRewardBase.IViewControllerDailyRewardCallback callback) {
        _view = rootView;
        _offset = offset;
        _itemBackground = itemBackground;
        _normalAmountColor = normalAmountColor;
        _specialAmountColor = specialAmountColor;
        _callback = callback;

        loadControls(rootView);
    }

    protected void loadControls(View rootView) {
        DailyRewardsItemHolder model = DailyRewardsItemHolder.getInstance();

        // If the lookup gives null, the cell leaves its views as laid out.
        new ViewControllerDailyRewardBase(rootView.findViewById(R.id.viewDay1), model.getDailyItemsMap().get(0 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
        new ViewControllerDailyRewardBase(rootView.findViewById(R.id.viewDay2), model.getDailyItemsMap().get(1 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
        new ViewControllerDailyRewardBase(rootView.findViewById(R.id.viewDay3), model.getDailyItemsMap().get(2 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
        new ViewControllerDailyRewardBase(rootView.findViewById(R.id.viewDay4), model.getDailyItemsMap().get(3 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
        new ViewControllerDailyRewardBase(rootView.findViewById(R.id.viewDay5), model.getDailyItemsMap().get(4 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
        new ViewControllerDailyRewardBase(rootView.findViewById(R.id.viewDay6), model.getDailyItemsMap().get(5 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
        // Day 7 shares the same style ids but uses the week-end controller for its extra-reward
        // panel.
        new ViewControllerDailyRewardWeekEnd(rootView.findViewById(R.id.viewDay7), model.getDailyItemsMap().get(6 + _offset), _itemBackground, _normalAmountColor, _specialAmountColor, _callback);
    }

    protected void initControls () {

    }
}
