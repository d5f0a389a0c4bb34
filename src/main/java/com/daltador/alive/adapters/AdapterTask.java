/*
 * Binds task rows with description, name, formatted reward amount, task and reward images, and an
 * action button. The button has three states: claimed, claimable when complete, or proceed.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterTask extends BaseQuickAdapter<TaskInfo, BaseViewHolder> {
    public AdapterTask(List<TaskInfo> data) {
        super(R.layout.layout_task_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfo item) {
        helper.setText(R.id.tvText, item.getDescribe());
        helper.setText(R.id.tvName, item.getName());
        // The reward number is placed into the amount_format template.
        helper.setText(R.id.tvReward, String.format(ContextHelper.getString(R.string.amount_format), item.getReward_number()));

        ImageView imageView = helper.getView(R.id.ivImage);
        Glide.with(mContext)
                .load(item.getImage())
                .into(imageView);

        ImageView ivReward = helper.getView(R.id.ivReward);
        Glide.with(mContext)
                .load(item.getReward_image())
                .into(ivReward);

        TextView tvAction = helper.getView(R.id.tvAction);
        // Claimed takes precedence over complete and shows gray text on a white oval. Otherwise a
        // complete task shows claim with orange text on the action background, and an incomplete
        // one shows proceed with white text on an orange oval.
        if (item.isIs_receive()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_gray3));
            tvAction.setBackgroundResource(R.drawable.btn_oval_white);
        } else {
            tvAction.setTextColor(ContextHelper.getColor(item.isIs_complete() ? R.color.lrp_orange18 : R.color.white));
            tvAction.setText(ContextHelper.getString(item.isIs_complete() ? R.string.task_claim : R.string.task_proceed));
            tvAction.setBackgroundResource(item.isIs_complete() ? R.drawable.btn_oval_action_bg : R.drawable.btn_oval_orange_normal);
        }

        // Registered in every state, including claimed, so the child-click handler must check the
        // task's state itself.
        helper.addOnClickListener(R.id.tvAction);
    }
}
