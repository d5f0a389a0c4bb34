/*
 * Binds one reward cell, the item type of the nested grids in the task-center row adapters: a
 * count label and an icon. Prop types 1, 2 and 6 use bundled drawables and any other type loads
 * getPropUrl() through Glide; a null entry clears both views.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;

import java.util.List;

public class AdapterTaskCenterRewardItem extends BaseQuickAdapter<TaskCenterRewardBean, BaseViewHolder> {
    public AdapterTaskCenterRewardItem(final List<TaskCenterRewardBean> data) {
        super(R.layout.layout_task_center_reward_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCenterRewardBean reward) {
        //text
        if (reward!=null){

            // Label order: a non-empty unit is appended to the count (5 and "d" give "5d"), then a
            // positive count alone, then a non-empty prop name, and finally an empty string so a
            // reused cell drops its old text.
            if (reward.getUnit()!=null && !reward.getUnit().isEmpty()){
                helper.setText(R.id.tvPropCount, reward.getPropCount()+reward.getUnit());
            }else if (reward.getPropCount()>0){
                helper.setText(R.id.tvPropCount, ""+reward.getPropCount());
            }else if (reward.getPropName()!=null && !reward.getPropName().isEmpty()){
                helper.setText(R.id.tvPropCount, reward.getPropName());
            }else {
                helper.setText(R.id.tvPropCount, "");
            }


            int propType = reward.getPropType();
            switch (propType) {
                case 1:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_hellopal_coin_big);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.ic_live_ui_charm_icon);
                    break;
                case 6:
                    helper.setImageResource(R.id.ivPropIcon, R.drawable.img_icon_exp);
                    break;
                default:
                    Glide.with(mContext)
                            .load(reward.getPropUrl())
                            .into(((ImageView) helper.getView(R.id.ivPropIcon)));
                    break;
            }

        }else {
            // Resource id 0 removes the image, so a null reward shows no icon left over from a
            // reused cell.
            helper.setImageResource(R.id.ivPropIcon,0);
            helper.setText(R.id.tvPropCount, "");
        }

    }
}
