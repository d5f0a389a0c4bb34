/*
 * Binds a streamer's coin withdrawal records. Each row shows the converted amount, highlighted in
 * orange inside a wrapping sentence, along with the charm spent and the local time. Type 6 records
 * use USD and hide the agent status, and the rest use RMB. parseStatus maps numeric status codes
 * to display text.
 */
package com.daltador.alive.adapters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterStreamerGetCoin extends BaseQuickAdapter<ClubGetCoinListModule.ListBean, BaseViewHolder> {
    public AdapterStreamerGetCoin(List<ClubGetCoinListModule.ListBean> data) {
        super(R.layout.layout_club_streamer_get_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubGetCoinListModule.ListBean item) {
        String value;
        // Type 6 formats the USD amount and hides tvAgentStatus, since setGone with true hides it.
        // Every other type formats RMB and shows it.
        if (item.getType() == 6) {
            value = String.format(ContextHelper.getString(R.string.usd_format),(item.getUsd() ));
            holder.setGone(R.id.tvAgentStatus,true);
        } else {
            value = String.format(ContextHelper.getString(R.string.rmb_format),(item.getRmb() ));
            holder.setGone(R.id.tvAgentStatus,false);
        }

        String newValue = String.format(ContextHelper.getString(R.string.get_coin_amount_format),value);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(newValue);

        // The contains check keeps indexOf from returning -1 when the template lacks the amount.
        // Only the first occurrence is colored, e.g. "$5.00" in "Get $5.00" spans characters 4 to
        // 9.
        if (newValue.contains(value)) {
            int startIndex = newValue.indexOf(value);
            stringBuilder.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_orange25)), startIndex, startIndex + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.tvAmount, stringBuilder);

        holder.setText(R.id.tvCostCharm, String.format(ContextHelper.getString(R.string.cost_in_charm_format), item.getCredits()));
        // The dateline is converted by TimeFormatUtils before being placed into the time template.
        holder.setText(R.id.tvTime, String.format(ContextHelper.getString(R.string.get_coin_time_format), TimeFormatUtils.getLocalTime((item.getDateline()))));
    }

    /**
     * Codes 1 to 5 map to waiting, rejected, remitted, failed and insufficient balance, and 100
     * and 111 both mean success. Any other code gives an empty string.
     */
    public String parseStatus(int statusId) {
        switch (statusId) {
            case 1:
                return ContextHelper.getString(R.string.redeem_wait);
            case 2:
                return ContextHelper.getString(R.string.redeem_reject);
            case 3:
                return ContextHelper.getString(R.string.redeem_remit);
            case 4:
                return ContextHelper.getString(R.string.redeem_fail);
            case 5:
                return ContextHelper.getString(R.string.insufficient_balance);
            case 100:
            case 111:
                return ContextHelper.getString(R.string.redeem_success);
            default:
                return "";
        }
    }
}
