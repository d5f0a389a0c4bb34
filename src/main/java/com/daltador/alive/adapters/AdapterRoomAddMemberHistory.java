/*
 * Lists room membership orders, showing who became a member, the prize coins and when.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRoomAddMemberHistory extends BaseQuickAdapter<RoomMemberOrdersListModule.ListBean, BaseViewHolder> {
    public AdapterRoomAddMemberHistory(List<RoomMemberOrdersListModule.ListBean> data) {
        super(R.layout.layout_room_add_member_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMemberOrdersListModule.ListBean item) {
        // getUser() is used twice without a null check. A null or empty nickname becomes an empty
        // string in the format.
        helper.setText(R.id.tvWhere, String.format(ContextHelper.getString(R.string.became_member_format), !TextUtils.isEmpty(item.getUser().getNickname()) ? item.getUser().getNickname() : ""));
        // The gold amount fills the prize-coins format, so gold 30 goes into its placeholder.
        helper.setText(R.id.tvWhich, String.format(ContextHelper.getString(R.string.prize_coins), item.getGold()));
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
    }
}
