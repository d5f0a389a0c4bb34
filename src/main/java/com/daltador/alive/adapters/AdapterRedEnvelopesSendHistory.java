/*
 * Binds each sent red-envelope record to a row of the same history-item layout. The row shows the
 * gold spent, the amount returned, where the envelope was sent and when. The record's type chooses
 * the location text, and a positive returned amount reveals the cancelled marker.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserEnvelopesListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRedEnvelopesSendHistory extends BaseQuickAdapter<UserEnvelopesListModule.ListBean, BaseViewHolder> {
    public AdapterRedEnvelopesSendHistory(List<UserEnvelopesListModule.ListBean> data) {
        super(R.layout.layout_red_envelopes_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEnvelopesListModule.ListBean item) {

        ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
        // The minus sign marks gold spent, so gold 50 shows as -50.
        imgTxtGold.setText("-" + item.getGold());
        helper.setText(R.id.tvCancelledCoin, String.valueOf(item.getBack()));
        helper.setText(R.id.tvType, ContextHelper.getString(R.string.sent_red_envelopes));

        // Only types 1 and 2 set tvWhere. For any other type a recycled row keeps the location
        // text of whatever record it showed last.
        switch (item.getType()) {
            case 1: // 直播间的
                // A null or empty name becomes an empty string, so the format never prints "null".
                helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.format_sent_on_livestream), !TextUtils.isEmpty(item.getLive_nickname()) ? item.getLive_nickname() : ""));
                break;
            case 2: // 房间的
                helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.party_send_red_envelope), !TextUtils.isEmpty(item.getParty_title())?item.getParty_title():""));
                break;
        }
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));

        // setGone shows the view when its flag is true. back 20 shows the cancelled marker and
        // back 0 hides it.
        helper.setGone(R.id.viewCancelled, item.getBack() > 0);
    }
}
