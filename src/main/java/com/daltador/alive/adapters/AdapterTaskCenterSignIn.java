/*
 * Binds one day cell of the weekly sign-in strip: a day label for days 1 to 7, the first reward's
 * count and icon, a mask driven by signType, and colors chosen by comparing day with currentDay.
 * Each branch writes the same set of views, so a recycled cell does not keep another day's label,
 * icon or colors.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.retrofit.module.TaskCenterRewardBean;
import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterTaskCenterSignIn extends BaseQuickAdapter<TaskCenterSignModule.WeekListBean, BaseViewHolder> {

    public AdapterTaskCenterSignIn(final List<TaskCenterSignModule.WeekListBean> data) {
        super(R.layout.layout_sign_in_award_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCenterSignModule.WeekListBean listBean) {
        //text
        int day = listBean.getDay();
        // Any day outside 1 to 7 gets an empty label instead of a string resource.
        switch (day) {
            case 1:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_1));
                break;

            case 2:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_2));
                break;

            case 3:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_3));
                break;

            case 4:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_4));
                break;

            case 5:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_5));
                break;

            case 6:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_6));
                break;

            case 7:
                helper.setText(R.id.tvDay, ContextHelper.getString(R.string.task_center_sign_day_7));
                break;

            default:
                helper.setText(R.id.tvDay, "");
                break;
        }
        // Only the first reward is shown; a null or empty list, or a null first entry, clears the
        // icon with resource 0 and empties the count.
        if (listBean.getRewards()!=null && !listBean.getRewards().isEmpty() && listBean.getRewards().get(0)!=null){
            TaskCenterRewardBean reward = listBean.getRewards().get(0);
            // The count always gets a plus sign, so 20 shows as "+20" and 0 as "+0".
            helper.setText(R.id.tvPropCount, "+"+reward.getPropCount());

            int propType=reward.getPropType();
            // Same mapping as AdapterTaskCenterRewardItem: types 1, 2 and 6 use bundled drawables,
            // any other type loads getPropUrl() through Glide.
            switch (propType) {
                case 1:
                    helper.setImageResource(R.id.ivImage, R.drawable.ic_hellopal_coin_big);
                    break;
                case 2:
                    helper.setImageResource(R.id.ivImage, R.drawable.ic_live_ui_charm_icon);
                    break;
                case 6:
                    helper.setImageResource(R.id.ivImage, R.drawable.img_icon_exp);
                    break;
                default:
                    Glide.with(mContext)
                            .load(reward.getPropUrl())
                            .into(((ImageView) helper.getView(R.id.ivImage)));
                    break;
            }
        }else {
            helper.setImageResource(R.id.ivImage,0);
            helper.setText(R.id.tvPropCount, "");
        }

        //mask
        int signType = listBean.getSignType();
        // The flag passed for the mask is true only when signType is 1.
        helper.setGone(R.id.ivMask, signType == 1);


        ImageView imageView = helper.getView(R.id.ivImage);
        int currentDay = listBean.getCurrentDay();
        // With currentDay 3, day 3 gets the selected background and full-color icon, days 1 and 2
        // get gray text and setGray(true), and days 4 to 7 keep a colored icon with a different
        // text palette and the plain background.
        if (currentDay == day) {
            helper.setTextColor(R.id.tvPropCount, Color.parseColor("#AF4DD2"));
            helper.setTextColor(R.id.tvDay, Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.viewBackground, R.drawable.shape_bg_task_center_sign_selected);
            ImageHelper.setGray(imageView, false);
        } else {
            if (currentDay > day) {
                helper.setTextColor(R.id.tvPropCount, Color.parseColor("#9D9C9C"));
                helper.setTextColor(R.id.tvDay, Color.parseColor("#9D9C9C"));
                helper.setBackgroundRes(R.id.viewBackground, R.drawable.shape_bg_task_center_sign_all_round);
                ImageHelper.setGray(imageView, true);
            } else {
                helper.setTextColor(R.id.tvPropCount, Color.parseColor("#B956FF"));
                helper.setTextColor(R.id.tvDay, Color.parseColor("#6F6F6F"));
                helper.setBackgroundRes(R.id.viewBackground, R.drawable.shape_bg_task_center_sign_all_round);
                ImageHelper.setGray(imageView, false);
            }
        }


    }
}
