/*
 * Lists the quantity choices for sending a gift, writing each entry's number as text into a
 * one-field row.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.live.LiveGiftNumInfo;

import java.util.List;

public class AdapterRoomGiftNum extends BaseQuickAdapter<LiveGiftNumInfo, BaseViewHolder> {

    public AdapterRoomGiftNum(List<LiveGiftNumInfo> data) {
        super(R.layout.layout_room_gift_num_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGiftNumInfo item) {
        // String.valueOf turns the count into plain digits with no separators or unit.
        helper.setText(R.id.tvNum, String.valueOf(item.getNum()));
    }
}
