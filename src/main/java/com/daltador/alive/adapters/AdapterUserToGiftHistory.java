/*
 * Lists received gifts by reusing AdapterClaimHistory with its own row layout and its own binding.
 * The type given at construction is passed to the parent and also kept here, and each bind reads
 * it to decide which value fills the wealth column.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterUserToGiftHistory extends AdapterClaimHistory {
    /**
     * 2 shows coin totals, 1 shows charm totals from per-gift credits, and any other value shows
     * the item's change_credits as given.
     */
    public int type;

    public AdapterUserToGiftHistory(List<UserGiftModule.ListBean> datas, int type) {
        super(R.layout.layout_user_to_gift_history_item, datas, type);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        helper.setText(R.id.tvNickname, String.format(ContextHelper.getString(R.string.from_format), item.getFrom_nickname()));
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        if (type == 2) {
            // Per-gift value is multiplied by the gift count. For example, 10 coins per gift with
            // 3 gifts shows 30.
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_coin_receive), item.getGift_from_gold() * item.getGift_number()));
        } else if (type == 1) {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm), item.getGift_to_credits() * item.getGift_number()));
        } else {
            // This branch uses change_credits directly, with no multiplication by gift number.
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm), item.getChange_credits()));
        }
        // The gift type name, a space, then the formatted gift name and count.
        helper.setText(R.id.tvWay, item.getGift_type_name() + " " + String.format(ContextHelper.getString(R.string.send_gift_list_gift), item.getGift_name(), item.getGift_number()));
    }
}
