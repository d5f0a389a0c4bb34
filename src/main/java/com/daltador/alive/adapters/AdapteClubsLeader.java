/*
 * Binds the same club live statistics entries as AdapteClubsAnchor, but into the leader layout. It
 * adds the live user count and the valid broadcaster count ahead of the duration and the six
 * formatted amounts. The heading again depends only on position: the first row gets the today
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

public class AdapteClubsLeader extends BaseQuickAdapter<EarningsByFamilyModule.ClubLiveInfoListBean, BaseViewHolder> {


    public AdapteClubsLeader(List<EarningsByFamilyModule.ClubLiveInfoListBean> data) {
        super(R.layout.layout_clubs_leader_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsByFamilyModule.ClubLiveInfoListBean item) {
        helper.setText(R.id.tvLiveNumber, item.getLiveUsercounts() + "");
        helper.setText(R.id.tvEffectiveBroadcaster, item.getLiveValidUsercounts() + "");
        helper.setText(R.id.tvLiveDuration, TimeConverter.convertMinutesToTime(item.getValidMinute()));
        helper.setText(R.id.tvLuckCharm, StringUtils.formatNumber(item.getLuckyCredits(),2));
        helper.setText(R.id.tvGuardingCharm, StringUtils.formatNumber(item.getGuardCredits(),2));
        helper.setText(R.id.tvCharmLuxuryGifts, StringUtils.formatNumber(item.getLuxuryCredits(),2));
        helper.setText(R.id.tvCharmSpecialGifts, StringUtils.formatNumber(item.getDeluxeCredits(),2));
        helper.setText(R.id.tvCharmGame, StringUtils.formatNumber(item.getJiesuanWaterCredits(),2));
        helper.setText(R.id.tvLiveStreaming, StringUtils.formatNumber(item.getGiftWater(),2));
        // With three entries, row 0 reads as today and rows 1 and 2 both read as this week,
        // because any non-zero position takes the else branch.
        if (helper.getPosition() == 0) {
            helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_live_data_today));
        } else {
            helper.setText(R.id.tvDateline, ContextHelper.getString(R.string.club_number_live_this_week));
        }
    }

}
