/*
 * Binds one continuous sign-in row: each row fills its own three-column grid of rewards through
 * AdapterTaskCenterRewardItem, formats a title from the day counts, and styles the action view by
 * signType. The action view is a child-click target, so the host handles claiming.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;

import java.util.ArrayList;
import java.util.List;

public class AdapterTaskCenterContinuousItem extends BaseQuickAdapter<TaskCenterSignModule.ContinuousListBean, BaseViewHolder> {
    public AdapterTaskCenterContinuousItem(final List<TaskCenterSignModule.ContinuousListBean> data) {
        super(R.layout.layout_task_center_task_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCenterSignModule.ContinuousListBean listBean) {
        // A fresh layout manager and inner adapter are created on every bind, so a recycled row
        // shows only this item's rewards.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        AdapterTaskCenterRewardItem adapterTaskCenterRewardItem = new AdapterTaskCenterRewardItem(new ArrayList<>());
        recyclerView.setAdapter(adapterTaskCenterRewardItem);
        adapterTaskCenterRewardItem.setNewData(listBean.getRewards());
        int day = listBean.getDay();
        int signContinuousDay = listBean.getSignContinuousDay();
        int signType = listBean.getSignType();
        // signType 1 gets the received text, background and muted color, 0 gets the enabled
        // background, and any other value gets the gray background with the receive text.
        if (signType == 1) {
            //已领取
            helper.setText(R.id.tvTaskTitle, String.format(mContext.getString(R.string.task_center_continuous_title), day, day, day));
            helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_received);
            helper.setText(R.id.tvAction, R.string.task_center_task_received);
            helper.setTextColor(R.id.tvAction, Color.parseColor("#B5A1B8"));
        } else {
            if (signType == 0) {
                //可领取
                helper.setText(R.id.tvTaskTitle, String.format(mContext.getString(R.string.task_center_continuous_title), day, day, day));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_enable);
                helper.setText(R.id.tvAction, R.string.task_center_task_receive);
                helper.setTextColor(R.id.tvAction, Color.parseColor("#FFFFFF"));
            } else {
                //不可领取
                helper.setText(R.id.tvTaskTitle, String.format(mContext.getString(R.string.task_center_continuous_title), day, signContinuousDay, day));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.shape_btn_bg_small_gray);
                helper.setText(R.id.tvAction, R.string.task_center_task_receive);
                helper.setTextColor(R.id.tvAction, Color.parseColor("#FFFFFF"));
            }
        }
        helper.addOnClickListener(R.id.tvAction);
    }
}
