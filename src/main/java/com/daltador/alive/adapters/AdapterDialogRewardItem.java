/*
 * Binds each task-center reward to a reward row, with a text label and an icon. The label falls
 * back from count plus unit, to the bare count, to the prop name, and finally to empty text. Prop
 * types 1, 2 and 6 use bundled drawables, and every other type loads its icon URL through Glide. A
 * null item clears both views so a recycled row shows nothing stale.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;

import java.util.List;

public class AdapterDialogRewardItem extends BaseQuickAdapter<TaskCenterRewardBean, BaseViewHolder> {

    public AdapterDialogRewardItem(List<TaskCenterRewardBean> data) {
        super(R.layout.layout_dialog_reward_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterRewardBean item) {
        if (item != null) {
            // A non-empty unit wins even when the count is zero. For example, count 5 with unit
            // "x" shows "5x", and count 0 with unit "x" shows "0x".
            if (item.getUnit() != null && (!item.getUnit().isEmpty())) {
                helper.setText(R.id.tvPropCount, item.getPropCount() + item.getUnit());
            } else if (item.getPropCount() > 0) {
                helper.setText(R.id.tvPropCount, item.getPropCount() + "");
            } else if (item.getPropName() != null && (!item.getPropName().isEmpty())) {
                helper.setText(R.id.tvPropCount, item.getPropName());
            } else {
                helper.setText(R.id.tvPropCount, "");
            }

            switch (item.getPropType()) {
                case 1:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_hellopal_coin);
                    break;

                case 2:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_live_ui_charm_icon);
                    break;

                case 6:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.img_icon_exp);
                    break;

                default:
                    Glide.with(mContext).load(item.getPropUrl()).into((ImageView) helper.getView(R.id.ivPropIcon));
                    break;
            }
        } else {
            // Resource id 0 clears the icon.
            helper.setImageResource(R.id.ivPropIcon, 0);
            helper.setText(R.id.tvPropCount, "");
        }
    }
}
