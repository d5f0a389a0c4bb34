/*
 * Binds club daily earnings rows from a settlement list, showing each member's avatar, country
 * flag, nickname and earnings.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubSettleModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterClubDailyEarnings extends BaseQuickAdapter<ClubSettleModule.ListBean, BaseViewHolder> {


    public AdapterClubDailyEarnings(List<ClubSettleModule.ListBean> list) {
        super(R.layout.layout_club_daily_earnings_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSettleModule.ListBean item) {
        // getUser() must be non-null for every row. The avatar is decoded at 44dp square, with the
        // placeholder shown while loading and on error.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        // The flag loads without a placeholder or error image.
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        // The earning passes through StringUtils.formatNumberSplitDot and gets a plus sign in
        // front.
        helper.setText(R.id.tvCharms, "+" + StringUtils.formatNumberSplitDot(item.getEarning()));
    }
}
