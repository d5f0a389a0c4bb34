/*
 * Lists a club's past broadcasts, one row per settlement entry, showing the local start time and
 * the length in minutes.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubLiveSettleModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

/**
 * @describe 家族直播信息
 */

public class AdapterClubStreamsInfo extends BaseQuickAdapter<ClubLiveSettleModule.ListBean, BaseViewHolder> {


    public AdapterClubStreamsInfo(List<ClubLiveSettleModule.ListBean> data) {
        super(R.layout.layout_club_streamer_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubLiveSettleModule.ListBean item) {
        // TimeFormatUtils converts the begin timestamp to local time for display.
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getBegin_dateline()));
        // The minute string serves as a format pattern, with the entry's minute count as its
        // argument.
        helper.setText(R.id.tvBegin, String.format(ContextHelper.getString(R.string.minute), item.getMinute()));
    }
}
