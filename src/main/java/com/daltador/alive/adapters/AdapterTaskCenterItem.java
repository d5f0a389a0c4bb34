/*
 * Binds one task row of the task center: the task's rewards go to a nested three-column
 * AdapterTaskCenterRewardItem grid, the title gets a progress suffix, and rewardStatus with
 * completeStatus pick the action view's text, color and background. The host receives action taps
 * through the child-click listener.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterTaskModule;

import java.util.ArrayList;
import java.util.List;

public class AdapterTaskCenterItem extends BaseQuickAdapter<TaskCenterTaskModule.UserTaskListBean, BaseViewHolder> {
    public AdapterTaskCenterItem(final List<TaskCenterTaskModule.UserTaskListBean> data) {
        super(R.layout.layout_task_center_task_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCenterTaskModule.UserTaskListBean listBean) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        AdapterTaskCenterRewardItem adapterTaskCenterRewardItem = new AdapterTaskCenterRewardItem(new ArrayList<>());
        recyclerView.setAdapter(adapterTaskCenterRewardItem);
        adapterTaskCenterRewardItem.setNewData(listBean.getRewardList());
        // For example a title "Watch" with progress 2 and targetValue 5 gives "Watch (2/5)".
        String taskTitle=listBean.getTaskTitle()+" ("+listBean.getProgress()+"/"+listBean.getTargetValue()+")";
        helper.setText(R.id.tvTaskTitle, taskTitle);
        int completeStatus=listBean.getCompleteStatus();
        // rewardStatus 1 takes precedence over completeStatus, so a received task shows the
        // received style whatever its completion; otherwise completeStatus 1 picks the enabled
        // background and any other value the gray one, with the same text and white color.
        if (listBean.getRewardStatus()==1){
            helper.setText(R.id.tvAction, R.string.task_center_task_received);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#B5A1B8"));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_received);
        }else {
            helper.setText(R.id.tvAction, R.string.task_center_task_receive);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#FFFFFF"));
            if (completeStatus==1){
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_enable);
            }else {
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_gray);
            }
        }

        helper.addOnClickListener(R.id.tvAction);
    }
}
