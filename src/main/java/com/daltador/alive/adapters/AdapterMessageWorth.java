/*
 * Shows worth messages with a title, body and relative time from the dateline, binding them the
 * same way AdapterMessageSystem binds system messages.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.WorthMsgBean;
import com.daltador.alive.utils.TimeDifferenceFormatter;

import java.util.List;

public class AdapterMessageWorth extends BaseQuickAdapter<WorthMsgBean, BaseViewHolder> {
    public AdapterMessageWorth(List<WorthMsgBean> data) {
        super(R.layout.layout_message_worth_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorthMsgBean item) {
        // tvTitle is shown only when the title has text. setText runs first either way, so a
        // hidden title still holds the current value.
        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
                .setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getMsg().getTitle()))
                .setText(R.id.tvDescription, item.getMsg().getBody())
                .setText(R.id.tvDateLine, TimeDifferenceFormatter.formatTimeDifference(item.getDateline()));
    }
}
