/*
 * Fills moment notification rows with the sender's nickname as the title, a description chosen by
 * notice type, the local time, and the sender's avatar. getSend is read several times without a
 * null check, so each item needs a sender.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;
import com.daltador.chat.entities.MomentNoticeInfo;

import java.util.List;

public class AdapterNoticeMoment extends BaseQuickAdapter<MomentNoticeInfo, BaseViewHolder> {
    public AdapterNoticeMoment(List<MomentNoticeInfo> data) {
        super(R.layout.layout_message_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentNoticeInfo item) {
        helper.setText(R.id.tvTitle, item.getSend().getNickname());
        // Types 8 and 7 insert the sender's nickname into a format string, while 6 and 5 use fixed
        // text. Any other type leaves tvDescription untouched, so a recycled row can keep the
        // previous row's description.
        switch (item.getType()) {
            case 8:
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.started_following_you), item.getSend().getNickname()));
                break;
            case 7:
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.user_reply_in_comment), item.getSend().getNickname()));
                break;
            case 6:
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.commented_on_your_post));
                break;
            case 5:
                helper.setText(R.id.tvDescription, ContextHelper.getString(R.string.likes_your_post));
                break;
        }


        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        // The placeholder image is shown in the icon until the avatar finishes loading.
        Glide.with(mContext).load(item.getSend().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).placeholder(R.drawable.ic_head_portrait_placeholder_figure).into((ImageView) helper.getView(R.id.ivIcon));
    }
}
