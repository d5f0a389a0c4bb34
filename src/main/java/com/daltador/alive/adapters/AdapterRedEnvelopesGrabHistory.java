/*
 * Binds each grabbed red-envelope record to a row of the shared history-item layout. The row shows
 * the gold gained, a fixed "received" label, the nickname taken from the record and the record's
 * time in local format.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserEnvelopesGrabListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRedEnvelopesGrabHistory extends BaseQuickAdapter<UserEnvelopesGrabListModule.ListBean, BaseViewHolder> {
    public AdapterRedEnvelopesGrabHistory(List<UserEnvelopesGrabListModule.ListBean> data) {
        super(R.layout.layout_red_envelopes_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEnvelopesGrabListModule.ListBean item) {
        ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
        // The plus sign marks gold gained, so gold 20 shows as +20. getUser_redpacket_robbed() is
        // called without a null check, so a record without it throws here.
        imgTxtGold.setText("+" + item.getUser_redpacket_robbed().getGold());

        helper.setText(R.id.tvType, ContextHelper.getString(R.string.received_red_envelopes));
        // The record's nickname fills the placeholder of the livestream format string.
        helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.format_received_on_livestream), item.getNickname()));
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
    }
}
