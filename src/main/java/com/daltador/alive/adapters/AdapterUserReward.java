/*
 * Shows a moment's reward history. Each row takes the sender's avatar, flag and nickname from the
 * nested user object, and the gift's image, count and total worth from the nested gift object.
 * convert reads both nested objects without null checks, so each entry needs both a user and a
 * gift.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MomentGiftHistoryModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterUserReward extends BaseQuickAdapter<MomentGiftHistoryModule.ListBean, BaseViewHolder> {

    public AdapterUserReward(List<MomentGiftHistoryModule.ListBean> data) {
        super(R.layout.layout_user_reward_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentGiftHistoryModule.ListBean item) {

        // The avatar request is decoded at a fixed 52 dp square via override. It falls back to the
        // portrait placeholder while loading and if the load fails.
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into((ImageView) helper.getView(R.id.ivAvatar));

        Glide.with(mContext).load(item.getUser().getFlag())
                .into((ImageView) helper.getView(R.id.ivCountry));

        helper.setText(R.id.tvNickname, item.getUser().getNickname());

        Glide.with(mContext).load(item.getGift().getImage())
                .into((ImageView) helper.getView(R.id.ivImage));

        // The x_format string is filled with the gift count.
        helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), item.getGift_number()));

        // Total worth is from_gold per gift multiplied by the count. For example, 20 gold times 3
        // gifts gives 60, which is passed to value_format.
        helper.setText(R.id.tvWorth, String.format(ContextHelper.getString(R.string.value_format),
                item.getGift().getFrom_gold() * item.getGift_number()));

    }

}
