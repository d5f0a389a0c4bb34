/*
 * Lists the PK duration choices, showing each length in whole minutes through a localized format
 * string.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterRoomPkTime extends BaseQuickAdapter<RoomModule.PKDurationListBean, BaseViewHolder> {

    public AdapterRoomPkTime(List<RoomModule.PKDurationListBean> data) {
        super(R.layout.layout_room_pk_time_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomModule.PKDurationListBean item) {
        // Integer division drops leftover seconds: 300 becomes 5 and 90 becomes 1.
        helper.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.minutes2), item.getSecond() / 60));
    }
}
