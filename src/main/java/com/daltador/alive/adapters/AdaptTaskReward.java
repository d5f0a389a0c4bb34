/*
 * Binds user task entries inside a weekly task card of AdaptDialogTask. One text shows the task
 * title with progress over target, and a status label shows either a completed string or a
 * continued string, each in its own colour.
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

public class AdaptTaskReward extends BaseQuickAdapter<TaskListNewModule.UserTaskBean, BaseViewHolder> {


    public AdaptTaskReward(List<TaskListNewModule.UserTaskBean> data) {
        super(R.layout.layout_reward_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListNewModule.UserTaskBean item) {
        ControlTextView tvTitle;
        tvTitle = helper.getView(R.id.tvTitle);
        // A title T with progress 3 and target 5 gives "T(3/5)".
        helper.setText(R.id.tvValue, item.getTaskTitle() + "(" + item.getProgress() + "/" + item.getTargetValue() + ")");
        // Only a complete status of exactly 1 counts as completed; any other value shows the
        // continued string in the second colour.
        if (item.getCompleteStatus() == 1) {
            tvTitle.setTextColor(Color.parseColor("#53BB63"));
            tvTitle.setText(ContextHelper.getString(R.string.completed));
        } else {
            tvTitle.setTextColor(Color.parseColor("#BCA9C6"));
            tvTitle.setText(ContextHelper.getString(R.string.continued));
        }
    }
}
