/*
 * Formats one gift-history row: where the gift was sent and to whom, what kind of gift it was,
 * when it was sent, and the signed change in gold.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterGiftHistory extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {
    public AdapterGiftHistory(List<UserGiftModule.ListBean> data) {
        super(R.layout.layout_gift_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        // Gift types 1 to 4 map to livestream, moments, chat and party; any other type leaves the
        // place empty.
        String where = "";
        switch (item.getGift_type()) {
            case 1:
                where = ContextHelper.getString(R.string.livestream);
                break;
            case 2:
                where = ContextHelper.getString(R.string.moments);
                break;
            case 3:
                where = ContextHelper.getString(R.string.in_chat);
                break;
            case 4:
                where = ContextHelper.getString(R.string.party);
                break;
        }

        String which = "";
        // A positive gold change marks a won prize and takes priority over the gift type;
        // otherwise types 1 and 4 get their own labels, and every other type, moments included,
        // reads as a chat gift.
        if (item.getChange_gold() > 0L) {
            which = ContextHelper.getString(R.string.won_prize);
        } else if (item.getGift_type() == 1) {
            which = ContextHelper.getString(R.string.livestream_gift);
        } else if (item.getGift_type() == 4) {
            which = ContextHelper.getString(R.string.party_gift);
        } else {
            which = ContextHelper.getString(R.string.chat_gift);
        }

        helper.setVisible(R.id.tvPouch, item.isIs_pack());

        // Party gifts use a format that names only the recipient, while the others also name the
        // place; a missing or empty nickname becomes an empty string.
        if (item.getGift_type() == 4) {
            helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.where_gift_sent3), !TextUtils.isEmpty(item.getTo_nickname()) ? item.getTo_nickname() : ""));
        } else {
            helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.where_gift_sent), !TextUtils.isEmpty(item.getTo_nickname()) ? item.getTo_nickname() : "", where));
        }
        helper.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.which_gift_sent), which, item.getGift_name(), item.getGift_number()));
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        // Positive changes get an explicit plus sign, while zero and negative values print as they
        // are: 30 gives +30, and -5 gives -5.
        helper.setText(R.id.tvWealth, (item.getChange_gold() > 0L ? "+" : "") + item.getChange_gold());
    }
}
