/*
 * Binds daily-task rows. Each row shows an image, the task name with its "(received/quota)"
 * progress, a reward line with coloured bean and experience amounts, and an action button whose
 * text and style follow the task's progress. Clicks on tvAction are registered as child clicks for
 * the adapter's listener.
 */
package com.daltador.alive.adapters;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterDailyTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {


    public AdapterDailyTask(List<TaskListModule.ListBean> data) {
        super(R.layout.layout_task_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean listBean) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        Glide.with(mContext).load(listBean.getImage()).into(ivImage);
        // Name "Share" with 1 received and a quota of 3 shows "Share(1/3)".
        helper.setText(R.id.tvName, listBean.getName() + "(" + listBean.getReceive_number() + "/" + listBean.getTask_quota() + ")");
        String format = String.format(ContextHelper.getString(R.string.hello_bean_exp_format), listBean.getDou(), listBean.getExp());
        SpannableStringBuilder builder = new SpannableStringBuilder(format);

        // Each "+" in the formatted reward text starts a coloured span covering the "+" and the
        // digits of its amount. For "+20 beans +5 exp" the first span is 0..3 ("+20"); the search
        // then restarts at index 1 and finds "+" at 10, giving a span of 10..12 ("+5").
        int idx = 0;
        if (format.indexOf("+", idx) >= 0) {
            idx = format.indexOf("+", idx);
            builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), idx, idx + String.valueOf(listBean.getDou()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            idx++;
        }

        // Without a second "+" only the bean amount is coloured, and without any "+" nothing is
        // coloured.
        if (format.indexOf("+", idx) >= 0) {
            idx = format.indexOf("+", idx);
            builder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), idx, idx + String.valueOf(listBean.getExp()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tvBeanExp, builder);
        TextView tvAction = helper.getView(R.id.tvAction);
        tvAction.setVisibility(View.VISIBLE);
        // The branches are checked in order: a reached quota shows claimed; more completions than
        // local receipts shows claim; otherwise a task type other than 1 shows proceed. Each
        // branch sets text, colour, background and padding, because rows are recycled.
        if (listBean.getReceive_number() >= listBean.getTask_quota()) {//已完成
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_receive_bg);
            tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
        } else {
            if (listBean.getCompleteCount() > listBean.getReceive_local_number()) {//已完成 未领取
                tvAction.setText(ContextHelper.getString(R.string.task_claim));
                tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                tvAction.setBackgroundResource(R.drawable.skin_task_complete_bg);
                tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
            } else {//未开始 进行中
                if (listBean.getTask_type() != 1) {//进行中
                    tvAction.setText(ContextHelper.getString(R.string.task_proceed));
                    tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
                    tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
                    tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
                } else {//未开始
                    // For task type 1 the button shows the task count through day_format2 and
                    // drops its background and padding.
                    tvAction.setText(String.format(ContextHelper.getString(R.string.day_format2), listBean.getTaskCount()));
                    tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
                    tvAction.setPadding(0, 0, 0, 0);
                    tvAction.setBackgroundResource(0);
                }
            }

        }


        helper.addOnClickListener(R.id.tvAction);
    }
}
