/*
 * Binds club message rows with a title, body text and the time relative to now.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ClubMsgBean;
import com.daltador.alive.utils.TimeDifferenceFormatter;

import java.util.List;

public class AdapterMessageClub extends BaseQuickAdapter<ClubMsgBean, BaseViewHolder> {

    public AdapterMessageClub(List<ClubMsgBean> data) {
        super(R.layout.layout_message_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMsgBean item) {
        // The title is set first and then hidden when empty, so an untitled message takes no space
        // for it.
        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
                .setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getMsg().getTitle()))
                .setText(R.id.tvDescription, item.getMsg().getBody())
                .setText(R.id.tvDateLine, TimeDifferenceFormatter.formatTimeDifference(item.getDateline()));
    }
}
