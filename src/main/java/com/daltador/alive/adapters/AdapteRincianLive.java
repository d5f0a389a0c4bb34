/*
 * Binds each anchor earnings record to a row. The live minutes become display text through
 * TimeConverter, the credits and gift values are formatted by StringUtils.formatNumber with 2 as
 * the second argument, and the start and end datelines are joined into one period text.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

/**
 * 收益详情帮助类
 */
public class AdapteRincianLive extends BaseQuickAdapter<AnchorEarningsRecordModule.InfoBean.ListBean, BaseViewHolder> {
    public AdapteRincianLive(List<AnchorEarningsRecordModule.InfoBean.ListBean> list) {
        super(R.layout.layout_rincian_live_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorEarningsRecordModule.InfoBean.ListBean item) {
        helper.setText(R.id.tvLiveTime, TimeConverter.convertMinutesToTime(item.getMinute()));
        helper.setText(R.id.tvCharisma, StringUtils.formatNumber(item.getCredits(),2));
        helper.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(item.getGift_water(),2));
        // Both datelines are concatenated as they are with a hyphen between them, so begin "A" and
        // end "B" show as "A-B".
        helper.setText(R.id.tvDateline, item.getBegin_dateline()+"-"+item.getEnd_dateline());
    }
}
