/*
 * Binds daily task entries into table-like rows in which five text cells show one entry's weekday,
 * live time, gift count, level and reward. Rows alternate between two background colours by
 * adapter position so neighbouring rows stand apart. AdaptDialogTask creates one of these for each
 * daily task card and feeds it that card's day task list.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdaptDayTaskReward extends BaseQuickAdapter<TaskListNewModule.DayTaskBean, BaseViewHolder> {

    public AdaptDayTaskReward(List<TaskListNewModule.DayTaskBean> data) {
        super(R.layout.layout_reward_task_day_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.DayTaskBean item) {
        ControlTextView tvDay;
        ControlTextView tvLiveTime;
        ControlTextView tvCumulative;
        ControlTextView tvGrade;
        ControlTextView tvReward;
        tvDay = helper.getView(R.id.tvDay);
        tvLiveTime = helper.getView(R.id.tvLiveTime);
        tvCumulative = helper.getView(R.id.tvCumulative);
        tvGrade = helper.getView(R.id.tvGrade);
        tvReward = helper.getView(R.id.tvReward);
        //判断条目颜色
        if (helper.getPosition() % 2 == 0) {
            tvDay.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvLiveTime.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvCumulative.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvGrade.setBackgroundColor(Color.parseColor("#F8EDF9"));
            tvReward.setBackgroundColor(Color.parseColor("#F8EDF9"));
        } else {
            tvDay.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvLiveTime.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvCumulative.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvGrade.setBackgroundColor(Color.parseColor("#FFF8FF"));
            tvReward.setBackgroundColor(Color.parseColor("#FFF8FF"));
        }
        // The weekday cell puts a localized label before the entry's weekday value, separated by a
        // space; for example, weekday 3 gives that label followed by " 3".
        tvDay.setText(ContextHelper.getString(R.string.live_rank_title_week) + " " + item.getWeekDay());
        tvLiveTime.setText(item.getLiveTime() + "");
        tvCumulative.setText(item.getGiftNum() + "");
        tvGrade.setText(item.getLevel());
        tvReward.setText(item.getRewardNum());
    }
}
