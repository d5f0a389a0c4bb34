/*
 * Binds club live statistics entries into rows of the anchor layout. It shows valid live minutes
 * as a time string and six credit or gift-water amounts formatted by StringUtils.formatNumber with
 * 2 as the second argument. The row heading depends only on position: the first row gets the today
 * label and every later row gets the this-week label.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;

import java.util.List;

public class AdapteClubsAnchor extends BaseQuickAdapter<EarningsByFamilyModule.ClubLiveInfoListBean, BaseViewHolder> {


    public AdapteClubsAnchor(List<EarningsByFamilyModule.ClubLiveInfoListBean> data) {
        super(R.layout.layout_clubs_anchor_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsByFamilyModule.ClubLiveInfoListBean item) {
        helper.setText(R.id.tvLiveDuration, TimeConverter.convertMinutesToTime(item.getValidMinute()));
        helper.setText(R.id.tvLuckCharm, StringUtils.formatNumber(item.getLuckyCredits(),2));
        helper.setText(R.id.tvGuardingCharm, StringUtils.formatNumber(item.getGuardCredits(),2));
        helper.setText(R.id.tvCharmLuxuryGifts, StringUtils.formatNumber(item.getLuxuryCredits(),2));
        helper.setText(R.id.tvCharmSpecialGifts, StringUtils.formatNumber(item.getDeluxeCredits(),2));
        helper.setText(R.id.tvCharmGame, StringUtils.formatNumber(item.getJiesuanWaterCredits(),2));
        helper.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(item.getGiftWater(),2));
        // Position 0 is the first row of the data list. With two entries, row 0 is labelled as
        // today's data and row 1 as this week's, whatever the entries actually contain.
        if (helper.getPosition() == 0) {
            helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_live_data_today));
        } else {
            helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_number_live_this_week));
        }
    }

}
