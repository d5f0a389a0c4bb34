/*
 * Binds friend entries into the layout_friends row with BaseQuickAdapter. The avatar and country
 * flag are loaded with Glide and the nickname is set. Taps on the chat view are reported through
 * the library's child click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.FriendsModule;

import java.util.List;

public class AdapterFriends extends BaseQuickAdapter<FriendsModule.ListBean, BaseViewHolder> {

    /**
     * Display mode read on every bind: in this library setGone(view, true) makes the view visible,
     * so type 0 shows the chat view and any other value hides it; rows already bound keep their
     * state until rebound.
     */
    private int type;

    public AdapterFriends(List<FriendsModule.ListBean> data) {
        super(R.layout.layout_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsModule.ListBean item) {
        helper.setGone(R.id.tvChat, type == 0);
        ImageView avatar = helper.getView(R.id.ivAvatar);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(avatar));

        Glide.with(mContext)
                .asBitmap()
                .load(item.getFlag_circle())
                .into(new BitmapImageViewTarget(helper.getView(R.id.ivCountry)));

        helper.setText(R.id.tvNickname, item.getNickname());
        helper.addOnClickListener(R.id.tvChat);
    }

    public void setType(int type) {
        this.type = type;
    }
}
