/*
 * Binds each anchor earnings record into a row showing live duration, credits, gift water and the
 * record's time span. Minutes go through TimeConverter.convertMinutesToTime, the two amounts go
 * through StringUtils.formatNumber with 2 as its second argument, and the begin and end datelines
 * are joined with a hyphen.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdaptLiveDetails extends BaseQuickAdapter<AnchorEarningsRecordModule.InfoBean.ListBean, BaseViewHolder> {

    public AdaptLiveDetails(List<AnchorEarningsRecordModule.InfoBean.ListBean> list) {
        super(R.layout.layout_details_live_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorEarningsRecordModule.InfoBean.ListBean item) {
        helper.setText(R.id.tvLiveTime, TimeConverter.convertMinutesToTime(item.getMinute()));
        helper.setText(R.id.tvCharisma, StringUtils.formatNumber(item.getCredits(),2));
        helper.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(item.getGift_water(),2));
        helper.setText(R.id.tvDateline, item.getBegin_dateline() + "-" + item.getEnd_dateline());
    }
}
