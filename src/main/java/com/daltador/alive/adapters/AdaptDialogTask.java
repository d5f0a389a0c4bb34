/*
 * Builds each task card in the task dialog list: a title plus a nested RecyclerView whose adapter
 * depends on the task's cycle type. For cycle type 1, the card shows the weekly header with level
 * and completion reward and lists user tasks through AdaptTaskReward. For cycle type 2, it shows
 * the daily header with a gift-type label and lists day tasks through AdaptDayTaskReward. In both
 * cases a null sub-list hides the nested list and shows an empty placeholder instead.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListNewModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.ImageWithTextView;

import java.util.ArrayList;
import java.util.List;

public class AdaptDialogTask extends BaseQuickAdapter<TaskListNewModule.TaskListBean, BaseViewHolder> {

    public AdaptDialogTask(List<TaskListNewModule.TaskListBean> data) {
        super(R.layout.layout_dialog_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.TaskListBean item) {
        RecyclerView rvSupportRewards;
        ControlTextView tvTitle;
        ControlTextView tvLevel;
        ControlTextView tvTaskRewardNum;
        TextView tvLine;
        ControlTextView tvRating;
        LinearLayout llDay;
        LinearLayout llWeek;
        ImageWithTextView tvEmpty;
        rvSupportRewards = helper.getView(R.id.rvSupportRewards);
        tvTitle = helper.getView(R.id.tvTitle);
        tvLevel = helper.getView(R.id.tvLevel);
        tvTaskRewardNum = helper.getView(R.id.tvTaskRewardNum);
        tvLine = helper.getView(R.id.tvLine);
        tvRating = helper.getView(R.id.tvRating);
        llDay = helper.getView(R.id.llDay);
        llWeek = helper.getView(R.id.llWeek);
        tvEmpty = helper.getView(R.id.tvEmpty);
        tvTitle.setText(item.getFatherTaskName());
        // A new LinearLayoutManager is set on every bind, so the nested list gets a vertical
        // layout even when the row view is recycled from a card of the other type.
        rvSupportRewards.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.getFatherCycleType() == 1) {
            //周任务
            llDay.setVisibility(View.GONE);
            llWeek.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
            // When extra info is null, the reward number and level views are left unchanged by
            // this bind.
            if (item.getFatherExtraInfo() != null) {
                tvTaskRewardNum.setText(item.getFatherExtraInfo().getTaskCompleteRewardNum() + "");
                tvLevel.setText(ContextHelper.getString(R.string.grade) + ":" + item.getFatherExtraInfo().getCompleteLevel());
            }
            // A fresh child adapter is created and bound on each bind call, replacing whatever
            // adapter the recycled nested RecyclerView held; it stays empty until setNewData
            // supplies the list.
            AdaptTaskReward adaptTaskReward = new AdaptTaskReward(new ArrayList<>());
            adaptTaskReward.bindToRecyclerView(rvSupportRewards);
            if (item.getUserTaskList() != null) {
                tvEmpty.setVisibility(View.GONE);
                rvSupportRewards.setVisibility(View.VISIBLE);
                adaptTaskReward.setNewData(item.getUserTaskList());
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                rvSupportRewards.setVisibility(View.GONE);
            }
        } else if (item.getFatherCycleType() == 2) {
            //日任务
            llDay.setVisibility(View.VISIBLE);
            llWeek.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            if (item.getGiftTypeName() != null && !item.getGiftTypeName().isEmpty()) {
                tvRating.setText(item.getGiftTypeName());
            }
            AdaptDayTaskReward adaptDayTaskReward = new AdaptDayTaskReward(new ArrayList<>());
            adaptDayTaskReward.bindToRecyclerView(rvSupportRewards);
            // Only a null day task list switches to the placeholder. An empty but non-null list
            // still shows the nested list, with no rows in it.
            if (item.getDayTaskList() != null) {
                tvEmpty.setVisibility(View.GONE);
                rvSupportRewards.setVisibility(View.VISIBLE);
                adaptDayTaskReward.setNewData(item.getDayTaskList());
            } else {
                rvSupportRewards.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
