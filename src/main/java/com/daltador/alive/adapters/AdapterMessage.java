/*
 * Shows notice rows with a title, description, local time, unread dot and icon.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessage extends BaseQuickAdapter<LiveNoticeList, BaseViewHolder> {

    public AdapterMessage(List<LiveNoticeList> data) {
        super(R.layout.layout_message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveNoticeList item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        if (!TextUtils.isEmpty(item.getDescription())) {
            // Type 1 notices wrap the description in the live-start format string; other types
            // show it as is.
            if (item.getType() == 1) {
                helper.setText(R.id.tvDescription, String.format(ContextHelper.getString(R.string.live_push_start_notice), item.getDescription()));
            } else {
                helper.setText(R.id.tvDescription, item.getDescription());
            }
        } else {
            // An empty description clears the text, so a recycled row does not keep the previous
            // one.
            helper.setText(R.id.tvDescription, "");
        }
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        // The dot is visible only while the notice is unread.
        helper.getView(R.id.viewDot).setVisibility(item.isIs_read() ? View.GONE : View.VISIBLE);
        // The icon value is turned into an Integer, which Glide loads as a drawable resource id.
        Glide.with(mContext).load(Integer.valueOf(item.getIcon())).into((ImageView) helper.getView(R.id.ivIcon));
    }
}
