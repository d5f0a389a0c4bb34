/*
 * Binds online room entries into a two-layout list: the base adapter picks layout 1 or 2 from each
 * entry's item type, and convert fills the views for that row. Both layouts get the cover image
 * and the online count, but only type 1 rows get the room title.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomListInfo;

import java.util.List;

/**
 * 在线房间列表
 */
public class AdapterRoomChoice extends BaseMultiItemQuickAdapter<RoomListInfo, BaseViewHolder> {


    public AdapterRoomChoice(List<RoomListInfo> data) {
        super(data);
        addItemType(1, R.layout.layout_room_choice_item1);
        addItemType(2, R.layout.layout_room_choice_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfo roomListInfo) {

        // Type 2 rows never have a title set here, whatever the entry holds.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tvName, roomListInfo.getTitle());//房间名字

        }


        Glide.with(mContext)
                .load(roomListInfo.getCover())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivCover));

        helper.setText(R.id.tvOnline, roomListInfo.getOnline__str());//房间在线人数

    }
}
