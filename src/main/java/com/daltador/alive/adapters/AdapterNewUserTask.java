/*
 * Binds each task list entry to one row of layout_task_center_item. It loads the entry's image and
 * shows its name, adding a received/quota counter when the quota is above one. It colors the two
 * "+" amounts in the reward line. It picks the action label's text, colors, background and padding
 * from the entry's counters. Taps on the action label go through the adapter's child-click
 * listener, so the hosting screen decides what a tap does.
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

/**
 * 新人任务
 */
public class AdapterNewUserTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {

    public AdapterNewUserTask(List<TaskListModule.ListBean> data) {
        super(R.layout.layout_task_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean listBean) {
        Glide.with(mContext).load(listBean.getImage()).into((ImageView) helper.getView(R.id.ivImage));
        // A quota of 1 or less shows the bare name; for example, receive number 1 and quota 3 give
        // "Name(1/3)".
        if (listBean.getTask_quota() > 1) {
            helper.setText(R.id.tvName, listBean.getName() + "(" + listBean.getReceive_number() + "/" + listBean.getTask_quota() + ")");
        }else{
            helper.setText(R.id.tvName, listBean.getName());
        }

        // The span logic below assumes the dou amount follows the first "+" in this formatted text
        // and the exp amount follows the second.
        String text = String.format(ContextHelper.getString(R.string.hello_bean_exp_format), listBean.getDou(),listBean.getExp());
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // position after the first "+", where the search for the second one starts
        int index=0;
        if(text.indexOf("+",0)>=0){
            int index1=text.indexOf("+",0);
            index=index1+1;
            // The span runs from the "+" through the digits of dou; for example, "+" at 5 and dou
            // 20 give span 5 to 6+2=8, covering "+20" (the end is exclusive).
            style.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), index1, index+String.valueOf(listBean.getDou()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The search starts just after the first "+" so it is not found again; with fewer than two
        // "+" signs this span is skipped.
        if(text.indexOf("+",index)>=0){
            int index2 = text.indexOf("+", index);
            // For example, "+" at 12 and exp 5 give span 12 to 12+1+1=14, covering "+5".
            style.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), index2, index2+1+String.valueOf(listBean.getExp()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tvBeanExp, style);
        TextView tvAction = helper.getView(R.id.tvAction);
        // This is forced visible on every bind because a recycled row keeps whatever visibility it
        // had before.
        tvAction.setVisibility(View.VISIBLE);

        // The checks run in order: quota reached (claimed), then completions beyond the locally
        // received count (claim), then task type 1 (day count) or any other type (go). Each branch
        // sets text, color, background and padding, so no styling carries over from a recycled
        // row.
        if(listBean.getReceive_number()>=listBean.getTask_quota()){
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_receive_bg);
            tvAction.setPadding((int)My.Device.dpToPx(16),0,(int)My.Device.dpToPx(16),0);
        }else {
            if (listBean.getCompleteCount()> listBean.getReceive_local_number()) {
                tvAction.setText(ContextHelper.getString(R.string.task_claim));
                tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
                tvAction.setBackgroundResource(R.drawable.skin_task_complete_bg);
                tvAction.setPadding((int)My.Device.dpToPx(16),0,(int)My.Device.dpToPx(16),0);
            } else {
                if (listBean.getTask_type() ==1) {
                    tvAction.setText(String.format(ContextHelper.getString(R.string.day_format2), listBean.getTaskCount()));
                    tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
                    // The day-count variant is plain text, so padding is zeroed and background
                    // resource 0 clears any earlier drawable.
                    tvAction.setPadding(0, 0, 0, 0);
                    tvAction.setBackgroundResource(0);
                } else {
                    tvAction.setText(ContextHelper.getString(R.string.task_proceed));
                    tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
                    tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
                    tvAction.setPadding((int)My.Device.dpToPx(16),0,(int)My.Device.dpToPx(16),0);
                }
            }
        }

        // Registers tvAction with the adapter's item-child-click listener, which receives the
        // position of the tapped row.
        helper.addOnClickListener(R.id.tvAction);
    }
}
