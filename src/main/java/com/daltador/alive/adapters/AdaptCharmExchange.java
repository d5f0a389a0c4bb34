/*
 * Binds each exchange-list entry into a row of the charm exchange dialog list, putting the entry's
 * gold amount in one text view and its credits amount in another; BaseQuickAdapter inflates the
 * row layout and calls convert for each row it shows.
 */
package com.daltador.alive.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ExchangeListModule;

import java.util.List;

public class AdaptCharmExchange extends BaseQuickAdapter<ExchangeListModule.ListBean, BaseViewHolder> {

    public AdaptCharmExchange(List<ExchangeListModule.ListBean> data) {
        super(R.layout.layout_dialog_charm_exchange_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListModule.ListBean item) {
        TextView tvCoin;
        TextView tvCharm;
        tvCoin = helper.getView(R.id.tvCoin);
        tvCharm = helper.getView(R.id.tvCharm);
        // Concatenating with an empty string turns the value into a String, so setText shows it as
        // text.
        tvCoin.setText(item.getGold()+"");
        tvCharm.setText(item.getCredits()+"");
    }
}
