/*
 * Binds one card per day of a weekly sign-in. Each card shows its day label and a background for
 * its sign-in status. Depending on the box flag, it then shows either a nested vertical list of
 * rewards or a box image. The seventh card (position 6) gets the larger box.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.tencent.qcloud.tuicore.TUIRouter;

import java.util.ArrayList;
import java.util.List;

public class AdapterSignIn extends BaseQuickAdapter<SignModule.WeekListBean, BaseViewHolder> {
    /**
     * Holds only the nested adapter of the most recently bound card, because it is replaced on
     * every bind that shows rewards.
     */
    private AdapterCheckIninCome adapterCheckIninCome;

    public AdapterSignIn(List<SignModule.WeekListBean> data) {
        super(R.layout.layout_sign_in_day_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SignModule.WeekListBean item) {
        TextView tvDay = helper.getView(R.id.tvDay);
        FrameLayout flDay = helper.getView(R.id.flDay);
        RecyclerView rvData = helper.getView(R.id.rvData);
        ImageView ivBox = helper.getView(R.id.ivBox);
        ImageView ivSuperBox = helper.getView(R.id.ivSuperBox);
        ImageView ivCheckBox = helper.getView(R.id.ivCheckBox);
        int day = item.getDay();
        //重置放前
        ivCheckBox.setVisibility(View.GONE);

        // The label is the localized day prefix with the day number appended, e.g. day 3 gives the
        // prefix followed by 3.
        tvDay.setText(ContextHelper.getString(R.string.live_rank_title_day) + day);
        // A status outside -2 to 1 leaves whatever background the recycled card had.
        switch (item.getSignInStatus()) {
            case -2://- 2 b：过期没有签到
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_overdue_round);
                break;
            case -1://- 1 c：未签到且不是下一个（放开箱子之前对应的日期
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_not_checked_in);
                break;
            case 0://0  d：可以签到的（放开箱子之后的则是可以签到的）
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_to_be_checked_in);
                break;
            case 1://1  e：已经签到的
                flDay.setBackgroundResource(R.drawable.shape_bg_sign_checked_in);
                ivCheckBox.setVisibility(View.VISIBLE);
                break;
        }
        // A flag other than 0 or 1 leaves the list and box visibility as they were.
        switch (item.getShowBoxFlag()) {
            case 0:
                rvData.setVisibility(View.VISIBLE);
                ivBox.setVisibility(View.GONE);
                ivSuperBox.setVisibility(View.GONE);
                // A fresh nested adapter and layout manager are built on every bind. The status is
                // set before the data so that reward rows bind with it already in place, and
                // bindToRecyclerView must attach before setNewData fills the list.
                adapterCheckIninCome = new AdapterCheckIninCome(new ArrayList<>());
                adapterCheckIninCome.setSignInStatus(item.getSignInStatus());
                rvData.setLayoutManager(new LinearLayoutManager(TUIRouter.getContext(), LinearLayoutManager.VERTICAL, false));
                adapterCheckIninCome.bindToRecyclerView(rvData);
                adapterCheckIninCome.setNewData(item.getRewardInfoList());
                break;
            case 1:
                rvData.setVisibility(View.GONE);
                // Position 6 is the seventh card and shows the super box instead of the normal
                // one.
                if (helper.getPosition() == 6) {
                    ivBox.setVisibility(View.GONE);
                    ivSuperBox.setVisibility(View.VISIBLE);
                } else {
                    ivBox.setVisibility(View.VISIBLE);
                    ivSuperBox.setVisibility(View.GONE);
                    // An already signed-in day dims its box to 0.2. Alpha is reset to 1 otherwise,
                    // because recycled views keep the last value.
                    if (item.getSignInStatus() == 1) {
                        ivBox.setAlpha(0.2f);
                    } else {
                        ivBox.setAlpha(1f);
                    }
                }
                break;
        }

    }
}
