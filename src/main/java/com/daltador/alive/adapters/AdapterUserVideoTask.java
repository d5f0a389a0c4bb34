/*
 * Binds task-center rows with an icon, a name with a progress counter, a reward line and an action
 * button. In the reward line, each "+" amount is coloured orange. The button's label and style
 * follow the task's claim and review state. Taps on the button reach the adapter's child-click
 * listener through addOnClickListener, so the screen decides what the action does.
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

public class AdapterUserVideoTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {


    public AdapterUserVideoTask(List<TaskListModule.ListBean> data) {
        super(R.layout.layout_task_center_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.ivImage));

        // A counter is added only for tasks with a quota above 1. For example, 1 received of quota
        // 3 shows "Name(1/3)".
        if (item.getTask_quota() > 1)
            helper.setText(R.id.tvName, item.getName() + "(" + item.getReceive_number() + "/" + item.getTask_quota() + ")");
        else
            helper.setText(R.id.tvName, item.getName());

        // The rewards are coloured by finding "+" signs in the formatted text. Each span covers
        // the sign plus as many characters as the amount has digits.
        String text = String.format(ContextHelper.getString(R.string.hello_bean_exp_format),item.getDou(),item.getExp());
        int start = 0;
        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(text);
        // For a text like "+50 bean +20 exp", the first "+" is at 0, so the span covers 0 to 3,
        // and start becomes 1.
        if(text.indexOf("+", 0) >= 0){
            int startSecond = text.indexOf("+", start);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), startSecond, startSecond + String.valueOf(item.getDou()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += startSecond + 1;
        }
        // The search resumes after the first "+" so the same sign is not matched twice. If the
        // first search found none, start stays 0. In the example above, this finds index 9 and
        // colours 9 to 12.
        if(text.indexOf("+", start) >= 0){
            int startSecond = text.indexOf("+", start);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange37)), startSecond, startSecond + String.valueOf(item.getExp()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tvBeanExp, spannableStringBuilder);

        TextView tvAction = helper.getView(R.id.tvAction);
        // Forced visible on every bind, because rows are recycled.
        tvAction.setVisibility(View.VISIBLE);
        // The checks run in order of precedence. A reached quota shows "claimed" even when
        // completions remain. Completions above the locally received count show "claim".
        // Otherwise, a video status other than 2 shows "proceed", and 2 shows "under review".
        // Padding is set after each background change because a new background drawable can
        // replace the view's padding.
        if (item.getReceive_number() >= item.getTask_quota()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claimed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_receive_bg);
            tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
        } else if (item.getCompleteCount() > item.getReceive_local_number()) {
            tvAction.setText(ContextHelper.getString(R.string.task_claim));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            tvAction.setBackgroundResource(R.drawable.skin_task_complete_bg);
            tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
        } else if (item.getVideo_status()!=2) {
            tvAction.setText(ContextHelper.getString(R.string.task_proceed));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
            tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
            tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
        } else{
            tvAction.setText(ContextHelper.getString(R.string.under_review));
            tvAction.setTextColor(ContextHelper.getColor(R.color.lrp_orange37));
            tvAction.setBackgroundResource(R.drawable.skin_task_go_bg);
            tvAction.setPadding((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
        }

        // Registers the button so its taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tvAction);
    }
}
