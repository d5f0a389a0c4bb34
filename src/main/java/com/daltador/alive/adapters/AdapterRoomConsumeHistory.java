/*
 * Lists a user's consumption records, one row per order, showing its description, its timestamp
 * converted to local time, and the gold it cost.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterRoomConsumeHistory extends BaseQuickAdapter<UserOrdersOtherListModule.ListBean, BaseViewHolder> {
    public AdapterRoomConsumeHistory(List<UserOrdersOtherListModule.ListBean> data) {
        super(R.layout.layout_room_consume_history_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserOrdersOtherListModule.ListBean item) {
        helper.setText(R.id.tvWhich, item.getDescribe());
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        // The gold value is inserted into the coin_consume_format string resource, so that
        // resource decides the wording and how the number appears.
        helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.coin_consume_format), item.getGold()));
    }
}
