/*
 * Binds daily sign-in reward tiles, each showing its image, a "+" bean amount and a day number
 * taken from its position. The last tile gets the large background. Claimed tiles switch to the
 * selected look and orange text.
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

public class AdapterSignInTask extends BaseQuickAdapter<TaskListModule.ListBean, BaseViewHolder> {

    public AdapterSignInTask(List<TaskListModule.ListBean> data) {
        super(R.layout.layout_sign_in_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskListModule.ListBean item) {
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.ivImage));
        // The bean count is prefixed with a plus, so 50 shows as "+50".
        helper.setText(R.id.tvBeans, "+" + item.getDou());
        // The day number is the adapter position plus one, so the first tile reads 1.
        helper.setText(R.id.tvDay, String.valueOf(helper.getAdapterPosition() + 1));
        View viewBackground = helper.getView(R.id.viewBackground);
        // Only the final tile, where position equals item count minus one, uses the big selector
        // background.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            viewBackground.setBackgroundResource(R.drawable.selector_check_in_big_bg);
        } else {
            viewBackground.setBackgroundResource(R.drawable.selector_check_in_small_bg);
        }
        // A receive count above zero sets the selected state, which the selector drawable renders,
        // and turns the amount orange. Zero leaves it unselected in black.
        viewBackground.setSelected(item.getReceive_number() > 0);
        if (item.getReceive_number() > 0) {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_orange37));
        } else {
            helper.setTextColor(R.id.tvBeans, ContextHelper.getColor(R.color.lrp_black3));
        }
    }
}
