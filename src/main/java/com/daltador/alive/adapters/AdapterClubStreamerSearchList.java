/*
 * Shows each streamer search result as one text line that combines nickname and uidx through the
 * str_num_format pattern.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

/**
 * @describe 主播搜索和邀请主播
 */

public class AdapterClubStreamerSearchList extends BaseQuickAdapter<ClubStreamersModule.ListBean, BaseViewHolder> {


    public AdapterClubStreamerSearchList(List<ClubStreamersModule.ListBean> data) {
        super(R.layout.layout_club_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubStreamersModule.ListBean item) {
        // The pattern receives the nickname first and the uidx second, so its placeholders must
        // follow that order.
        helper.setText(R.id.tvName, String.format(ContextHelper.getString(R.string.str_num_format), item.getUser().getNickname(), item.getUser().getUidx()));
    }
}
