/*
 * Binds rows of a personal contribution ranking: avatar, nickname, an optional avatar frame, an
 * optional VIP badge, a background chosen by rank and the contributed amount. Every optional part
 * sets visibility in both branches and the background is reset for unranked rows, because recycled
 * rows would otherwise keep the previous item's state.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapterPersonalContributeRank extends BaseQuickAdapter<LiveModule.SelfBean, BaseViewHolder> {

    public AdapterPersonalContributeRank(List<LiveModule.SelfBean> data) {
        super(R.layout.layout_personal_contribute_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModule.SelfBean item) {
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);

        // The same portrait drawable serves as placeholder and error image, so a slow or failing
        // avatar load shows it.
        Glide.with(ivAvatar)
                .load(item.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(ivAvatar);

        helper.setText(R.id.tvNickname, item.getNickname());

        ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
        // The frame is shown only when both user_frame and its nested frame exist.
        if (item.getUser_frame() != null && item.getUser_frame().getFrame() != null) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            // WebP is preferred. CenterCrop is applied to plain bitmaps and, through
            // WebpDrawableTransformation, to animated WebP frames; optionalTransform skips the
            // crop for resource types it cannot transform instead of failing.
            if (!TextUtils.isEmpty(item.getUser_frame().getFrame().getWebp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(ivAvatarFrame)
                        .load(item.getUser_frame().getFrame().getWebp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(ivAvatarFrame);
            } else {
                // Falls back to the plain frame image, loaded without a crop.
                Glide.with(ivAvatarFrame).load(item.getUser_frame().getFrame().getImage()).into(ivAvatarFrame);
            }
        } else {
            ivAvatarFrame.setVisibility(View.GONE);
        }

        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);
        // A positive role id shows a VIP badge whose image PowerConfig picks for that role; 0 or
        // below hides it.
        if (item.getRole_id() > 0) {

            Glide.with(ivVipLevel)
                    .load(PowerConfig.getInstance().getVipTitle(item.getRole_id()))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivVipLevel);

            ivVipLevel.setVisibility(View.VISIBLE);
        } else {
            ivVipLevel.setVisibility(View.GONE);
        }

        // Ranks 1 to 3 get their own backgrounds; any other value, including 0 or above 3, gets
        // plain white.
        if (item.getLive_multi_rank() == 1) {
            helper.setBackgroundRes(R.id.rootView, R.drawable.background_credit_rank_1);
        } else if (item.getLive_multi_rank() == 2) {
            helper.setBackgroundRes(R.id.rootView, R.drawable.background_credit_rank_2);
        } else if (item.getLive_multi_rank() == 3) {
            helper.setBackgroundRes(R.id.rootView, R.drawable.background_credit_rank_3);
        } else {
            helper.setBackgroundColor(R.id.rootView, ContextHelper.getColor(R.color.white));
        }

        long lvMulti = item.getLive_multi_water();
        // Amounts of 1000 or more go through StringUtils.formatNumber with 1 as its second
        // argument; smaller ones are shown as is, so 999 shows as "999".
        if (lvMulti >= 1000) {
            helper.setText(R.id.tvCharm, StringUtils.formatNumber(lvMulti, 1));
        } else {
            helper.setText(R.id.tvCharm, String.valueOf(lvMulti));
        }
    }
}
