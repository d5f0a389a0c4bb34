/*
 * Lists guild anchors as avatar images: each row decodes the entry's cover as a bitmap into the
 * avatar view, with the live placeholder shown while loading and when loading fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomFamilyInfo;

import java.util.List;

/**
 * 公会主播
 */

public class AdapterRoomClubUser extends BaseQuickAdapter<RoomFamilyInfo.UserBean, BaseViewHolder> {


    public AdapterRoomClubUser(List<RoomFamilyInfo.UserBean> data) {
        super(R.layout.layout_room_club_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomFamilyInfo.UserBean item) {
        // Loading as a bitmap through a BitmapImageViewTarget means an animated cover shows as a
        // single still frame.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
    }
}
