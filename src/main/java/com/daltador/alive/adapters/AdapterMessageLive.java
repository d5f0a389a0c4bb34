/*
 * Binds live-related messages into layout_message_live_item rows. Each row shows the sender's
 * nickname, a description taken from the message content or body, the country flag, a gender and
 * age badge, the local time and the avatar. Items without a sender are skipped entirely.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageLive extends BaseQuickAdapter<MessageData, BaseViewHolder> {
    public AdapterMessageLive(List<MessageData> data) {
        super(R.layout.layout_message_live_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData item) {
        // Every field below is read from getSend(), so the method returns before touching any view
        // when the sender is null.
        if (item.getSend() == null) {
            return;
        }
        helper.setText(R.id.tvTitle, item.getSend().getNickname());
        // Non-empty content is shown as is. Otherwise an empty body blanks the text, and a
        // non-empty body is inserted into the live_push_start_notice format. Setting "" explicitly
        // keeps a recycled row from showing old text.
        if (!TextUtils.isEmpty(item.getMsg().getContent())) {
            helper.setText(R.id.tvDescription, item.getMsg().getContent());
        } else if (TextUtils.isEmpty(item.getMsg().getBody())) {
            helper.setText(R.id.tvDescription, "");
        } else {
            helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.live_push_start_notice), item.getMsg().getBody()));
        }

        ImageView ivCountry = helper.getView(R.id.ivCountry);
        String flagUrl;
        // This prefers the circular flag image and falls back to the plain flag when the circular
        // one is null or empty.
        if (TextUtils.isEmpty(item.getSend().getFlag_circle())) {
            flagUrl = item.getSend().getFlag();
        } else {
            flagUrl = item.getSend().getFlag_circle();
        }
        Glide.with(mContext).load(flagUrl).into(ivCountry);

        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.bindData(item.getSend().getGender(), item.getSend().getAge());
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));

        // The avatar is loaded as a bitmap into a BitmapImageViewTarget, with a placeholder shown
        // while it loads.
        Glide.with(mContext).asBitmap()
                .load(item.getSend().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivIcon)));
    }
}
