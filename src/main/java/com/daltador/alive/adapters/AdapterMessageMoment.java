/*
 * Binds moment notifications into the same layout_message_live_item layout that AdapterMessageLive
 * uses. The message type chooses between a text description and a gift panel. Most types show
 * tvDescription with a fixed or formatted string and hide viewGift. Type 9 does the reverse and
 * fills in the gift count, charm value and image. The flag, gender badge, local time and avatar
 * are then bound the same way for every type.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageMoment extends BaseQuickAdapter<MessageData, BaseViewHolder> {
    public AdapterMessageMoment(List<MessageData> data) {
        super(R.layout.layout_message_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData info) {
        helper.setText(R.id.tvTitle, info.getSend().getNickname());
        // Codes 5 to 10 are the values AdapterMessageInteract names MOMENT_PRAISE through
        // MOMENT_COMMENT_PRAISE. Each branch sets both visibilities because a recycled row may
        // come from a different type.
        switch (info.getType()) {
            case 5: {
                // BaseViewHolder.setGone shows the view when passed true and sets it to GONE when
                // passed false.
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.likes_your_post));
                break;
            }
            case 6: {
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.commented_on_your_post));
                break;
            }
            case 10: {
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.likes_your_post_comment));
                break;
            }
            case 7: {
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                // The sender's own nickname is the format argument here, and it is also what
                // tvTitle shows.
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.user_reply_in_comment), info.getSend().getNickname()));
                break;
            }
            case 8: {// 关注
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.started_following_you), info.getSend().getNickname()));
                break;
            }
            case 9: {// 礼物
                helper.setGone(R.id.tvDescription, false);
                helper.setGone(R.id.viewGift, true);
                helper.setText(R.id.tvNum, String.format(ContextHelper.getString(R.string.x_format), info.getMoment_gift().getNumber()));
                // The charm value is the per-gift credits times the count. For example, 3 gifts
                // worth 20 credits each format as 60.
                helper.setText(R.id.tvCredit, String.format(ContextHelper.getString(R.string.add_charm_value_format), info.getMoment_gift().getTo_credits() * info.getMoment_gift().getNumber()));
                Glide.with(mContext).load(info.getMoment_gift().getImage()).into((ImageView) helper.getView(R.id.ivGift));
                break;
            }
            case 19: {// 动态@了你
                helper.setGone(R.id.tvDescription, true);
                helper.setGone(R.id.viewGift, false);
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.at_you_in_moment));
                break;
            }
            // Any other type leaves tvDescription and both visibilities as the recycled row had
            // them. Only the shared fields below are refreshed.
            default:
                break;
        }

        ImageView ivCountry = helper.getView(R.id.ivCountry);
        String flagUrl;
        if (TextUtils.isEmpty(info.getSend().getFlag_circle())) {
            flagUrl = info.getSend().getFlag();
        } else {
            flagUrl = info.getSend().getFlag_circle();
        }
        Glide.with(mContext).load(flagUrl).into(ivCountry);

        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.bindData(info.getSend().getGender(), info.getSend().getAge());
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(info.getDateline()));

        Glide.with(mContext).asBitmap()
                .load(info.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivIcon)));
        // This registers ivIcon with the adapter's item-child click listener, so whoever sets that
        // listener handles avatar taps.
        helper.addOnClickListener(R.id.ivIcon);
    }
}
