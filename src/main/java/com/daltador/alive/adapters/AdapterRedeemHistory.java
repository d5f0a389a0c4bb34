/*
 * Renders redeem and exchange history rows. The record's type decides how the amount is written
 * and whether the coin icon is shown. The status code decides the status label and the colour and
 * format of the charms line. parseStatus turns status codes into labels.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRedeemHistory extends BaseQuickAdapter<ExchangeListModule.ListBean, BaseViewHolder> {
    public AdapterRedeemHistory(List<ExchangeListModule.ListBean> data) {
        super(R.layout.layout_redeem_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListModule.ListBean item) {

        // For type 2 with to_uid 0 the row shows the bare gold count next to the coin icon. A
        // non-zero to_uid uses the coins-card format instead, and the icon is hidden further down.
        if (item.getType() == 2) {
            if (item.getTo_uid() == 0) {
                helper.setText(R.id.tvRecharge, String.valueOf(item.getGold()));
            } else {
                helper.setText(R.id.tvRecharge, String.format(ContextHelper.getString(R.string.coins_card_format), item.getGold()));
            }
        } else if (item.getType() == 6) {
            // For type 6, usd 10 gives the redeem label, a space, the USD label and then 10.
            helper.setText(R.id.tvRecharge, ContextHelper.getString(R.string.redeem) + " " + ContextHelper.getString(R.string.usd) + item.getUsd());
        } else {
            // Types 1, 3 and 4 show an RMB amount. Every other type shows the plain gold count.
            helper.setText(R.id.tvRecharge, ContextHelper.getString(R.string.redeem) + " " + (item.getType() == 1 || item.getType() == 3 || item.getType() == 4 ? (ContextHelper.getString(R.string.rmb) + item.getRmb()) : String.valueOf(item.getGold())));
        }

        // The agent status view is visible only for type 6.
        helper.setGone(R.id.tvAgentStatus, item.getType() == 6);
        helper.setText(R.id.tvStatus, parseStatus(item.getStatus()));
        // The coin icon is hidden exactly when the amount text is not a plain gold count: types 1,
        // 3, 4 and 6, and type 2 with a non-zero to_uid.
        helper.getView(R.id.ivCoin).setVisibility(item.getType() == 1 || item.getType() == 3 || item.getType() == 4 || (item.getType() == 2 && item.getTo_uid() != 0) || item.getType() == 6 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));

        // Both branches below set the text colour, so a recycled row never keeps the previous
        // row's colour.
        TextView tvCharms = (TextView) helper.getView(R.id.tvCharms);

        //----- 待审核和审核通过按橙色展示; 驳回和失败按红色展示 -----
        if (item.getStatus() == 1 || item.getStatus() == 3 || item.getStatus() == 100 || item.getStatus() == 111) {
            // 按橙色展示
            tvCharms.setTextColor(mContext.getResources().getColor(R.color.lrp_orange18));
            // Statuses 1, 3, 100 and 111 use the redeem_charms format in orange. Every other code,
            // including 2, 4, 5 and unknown values, falls to the red redeem_charms_plus format.
            helper.setText(R.id.tvCharms, String.format(ContextHelper.getString(R.string.redeem_charms), item.getCredits()));
        } else {
            // 按红色展示
            tvCharms.setTextColor(mContext.getResources().getColor(R.color.lrp_red1));
            helper.setText(R.id.tvCharms, String.format(ContextHelper.getString(R.string.redeem_charms_plus), item.getCredits()));
        }
    }

    /**
     * Maps a status code to its label string. Any code other than 1 to 5, 100 and 111 returns an
     * empty string.
     */
    public String parseStatus(int status) {
        String str = "";
        switch (status) {
            case 5:
                // 余额不足提示
                str = ContextHelper.getString(R.string.insufficient_balance);
                break;
            case 1:
                str = ContextHelper.getString(R.string.redeem_wait);
                break;
            case 3:
                str = ContextHelper.getString(R.string.redeem_remit);
                break;
            case 2:
                str = ContextHelper.getString(R.string.redeem_reject);
                break;
            // Codes 100 and 111 share the success label.
            case 100:
            case 111:
                str = ContextHelper.getString(R.string.redeem_success);

                break;
            case 4:
                str = ContextHelper.getString(R.string.redeem_fail);

                break;
        }
        return str;
    }
}
