/*
 * Fills the game tiles of a room panel, choosing what each tile shows from the entry's type code.
 * BRVAH's setGone shows a view when passed true and hides it as GONE when passed false, so each
 * branch sets all three views to choose between an empty slot and an icon with a name.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.room.RoomGameListInfo;

import java.util.List;

public class AdapterRoomGame extends BaseQuickAdapter<RoomGameListInfo, BaseViewHolder> {


    public AdapterRoomGame(List<RoomGameListInfo> data) {
        super(R.layout.layout_room_game_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomGameListInfo roomGameListInfo) {


        // Type -1 is a blank filler slot: only the empty view stays visible, and no image or name
        // is loaded.
        if (roomGameListInfo.getType() == -1) {//空出来
            helper.setGone(R.id.tvEmpty, true);
            helper.setGone(R.id.tvText, false);
            helper.setGone(R.id.ivImage, false);
        } else if (roomGameListInfo.getType() == -2 || roomGameListInfo.getType() == -3) {
            helper.setGone(R.id.tvEmpty, false);
            helper.setGone(R.id.tvText, true);
            helper.setGone(R.id.ivImage, true);
            Glide.with(mContext)
                    .load(roomGameListInfo.getImage())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into((ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvText, roomGameListInfo.getName());
        } else if (roomGameListInfo.getType() == -1001) {
            helper.setGone(R.id.tvEmpty, false);
            helper.setGone(R.id.tvText, true);
            helper.setGone(R.id.ivImage, true);
            Glide.with(mContext)
                    .load(roomGameListInfo.getLogo())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into((ImageView) helper.getView(R.id.ivImage));
            helper.setText(R.id.tvText, roomGameListInfo.getName());
        } else {
            if (roomGameListInfo.getType() > 0) {
                helper.setGone(R.id.tvEmpty, false);
                helper.setGone(R.id.tvText, true);
                helper.setGone(R.id.ivImage, true);
                Glide.with(mContext)
                        .load(roomGameListInfo.getLogo())
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into((ImageView) helper.getView(R.id.ivImage));
                helper.setText(R.id.tvText, roomGameListInfo.getName());
            }
        }
    }
}
