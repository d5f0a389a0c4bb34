/*
 * Shows followed clubs, each with an avatar, name, notice text and a follow toggle icon. Taps on
 * the icon go to the adapter's item-child click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterClubFollowing extends BaseQuickAdapter<ClubFollowListModule.ListBean, BaseViewHolder> {

    public AdapterClubFollowing(@Nullable List<ClubFollowListModule.ListBean> data) {
        super(R.layout.layout_club_following_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubFollowListModule.ListBean item) {

        // The avatar is decoded as a 52dp-square bitmap in pixels, with the figure placeholder
        // used while loading and on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        helper.setText(R.id.tvNickname, item.getName());
        helper.setText(R.id.tvText, item.getNotice());

        ImageView viewImage = helper.getView(R.id.ivAction);

        // The icon is set from isFollow on every bind, so a recycled row never keeps the previous
        // item's state. True shows the following icon and false shows the follow icon.
        viewImage.setImageResource(item.isFollow() ? R.drawable.ic_club_item_following : R.drawable.ic_club_item_follow);

        // Registers ivAction with BaseQuickAdapter's item-child click callback, where the owner
        // receives the tap and the row position.
        helper.addOnClickListener(R.id.ivAction);

    }
}
