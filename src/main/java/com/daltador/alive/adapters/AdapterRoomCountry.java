package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomTagModule;

import java.util.List;

/**
 * Horizontal row of room countries on the room choice page; a tap opens that country's room list.
 * The selected country id (0, all countries, until one is chosen) is the filter the page loads its
 * own list with, and its row shows the check mark.
 */
public class AdapterRoomCountry extends BaseQuickAdapter<RoomTagModule.ListBean, BaseViewHolder> {

    private int selectId = 0;

    public AdapterRoomCountry(List<RoomTagModule.ListBean> data) {
        super(R.layout.layout_room_tag_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomTagModule.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setGone(R.id.ivCheck, item.getId() == selectId);
    }

    public int getSelectId() {
        return selectId;
    }
}
