/*
 * Binds check-in reward rows. Each row shows its image, its bean and experience amounts, a day
 * number taken from its position, and a claimed or unclaimed look. The last row gets the large
 * background and every other row the small one.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterCheckInTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {
    public AdapterCheckInTask(List<TaskListModule.ListBean> dataList) {
        super(R.layout.layout_check_in_award_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvBeans, "+" + item.getDou());
        helper.setText(R.id.tvExpire, "Exp+" + item.getExp());
        // The day label is the adapter position plus one, so the first row reads 1.
        helper.setText(R.id.tvDay, String.valueOf(helper.getAdapterPosition() + 1));
        View view = helper.getView(R.id.viewBackground);
        // In a list of 7 items, only position 6 gets the big background.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            view.setBackgroundResource(R.drawable.selector_check_in_big_bg);
        } else {
            view.setBackgroundResource(R.drawable.selector_check_in_small_bg);
        }
        //领取状态
        view.setSelected(item.getReceive_number() > 0 ? true : false);
        // Claimed rows (receive_number above zero) use orange37 for beans and white for
        // experience, and unclaimed rows use black3 for both. Because both branches set both
        // colours, a recycled row never keeps the other state's colours.
        if (item.getReceive_number() > 0) {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_orange37));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_white));
        } else {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_black3));
            helper.setTextColor(R.id.tvExpire, ContextHelper.getColor(R.color.lrp_black3));
        }
    }
}
