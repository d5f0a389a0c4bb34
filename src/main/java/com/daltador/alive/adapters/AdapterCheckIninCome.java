/*
 * Binds sign-in income rows. Each row shows the prop count with a plus sign and an icon chosen by
 * prop type. The row is then greyed, faded or restored according to one sign-in status that all
 * rows share.
 */
package com.daltador.alive.adapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ImageHelper;
import com.daltador.alive.common.retrofit.module.SignModule;

import java.util.List;

public class AdapterCheckIninCome extends BaseQuickAdapter<SignModule.RewardInfoListListBean, BaseViewHolder> {

    /**
     * The value starts at -10, which matches no case below, so until a status is set rows keep
     * whatever tint, colour and alpha their views already have.
     */
    int signInStatus = -10;

    public AdapterCheckIninCome(List<SignModule.RewardInfoListListBean> rewardInfoList) {
        super(R.layout.layout_check_in_income_item, rewardInfoList);
    }

    /**
     * This only stores the value; rows change on their next bind, so the caller has to trigger a
     * refresh.
     */
    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignModule.RewardInfoListListBean item) {
        ImageView view = (ImageView) helper.getView(R.id.ivImage);
        TextView tvContent = (TextView) helper.getView(R.id.tvContent);
        tvContent.setText("+" + item.getPropCount());
        // Prop types other than 1, 2 and 6 leave the background already on the view, which on a
        // recycled view is the previous row's icon.
        switch (item.getPropType()) {
            case 1:
                view.setBackgroundResource(R.drawable.ic_hellopal_coin_big);
                break;
            case 2:
                view.setBackgroundResource(R.drawable.ic_live_ui_charm_icon);
                break;
            case 6:
                view.setBackgroundResource(R.drawable.img_icon_exp);
                break;
        }
        // Alpha is lowered only in status 1. Statuses -1, 0 and -2 restore it to full.
        switch (signInStatus) {
            case -1://正常显示,没有按钮
            case 0://可点击
                ImageHelper.setGray(view, false);
                tvContent.setTextColor(Color.parseColor("#DE37E4"));
                view.setAlpha(1f);
                tvContent.setAlpha(1f);
                break;
            // Status 1 does not call setGray, so a grey filter left from an earlier -2 bind stays
            // on the image.
            case 1:
                //点击动画状态
                tvContent.setTextColor(Color.parseColor("#DE37E4"));
                view.setAlpha(0.2f);
                tvContent.setAlpha(0.2F);
                break;
            case -2://灰色不可点
                // Status -2 greys the image and switches to a grey text colour at full alpha.
                ImageHelper.setGray(view, true);
                tvContent.setTextColor(Color.parseColor("#A2A2A2"));
                view.setAlpha(1f);
                tvContent.setAlpha(1f);
                break;
        }
    }

}
