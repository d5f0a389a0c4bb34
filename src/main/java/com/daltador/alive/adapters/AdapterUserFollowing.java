/*
 * Lists followed users. convert loads the avatar and country flag, sets the nickname and shows the
 * following or follow icon from isFollow. The mode set with setType decides whether the follow
 * action appears at all, and its clicks go to the child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterUserFollowing extends BaseQuickAdapter<UserFollowingModule.ListBean, BaseViewHolder> {

    private int type;

    public AdapterUserFollowing(List<UserFollowingModule.ListBean> data) {
        super(R.layout.layout_user_following_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowingModule.ListBean item) {

        // setGone shows viewAction only when type is 0 and removes it for any other value.
        helper.setGone(R.id.viewAction, type == 0);

        // override fixes the avatar's decode size to 52 dp in each dimension, converted to pixels
        // by My.Device.dpToPx. The portrait placeholder covers loading and failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        Glide.with(mContext).load(item.getFlag_circle())
                .into(new DrawableImageViewTarget((ImageView) helper.getView(R.id.ivCountry)));

        helper.setText(R.id.tvNickname, item.getNickname());

        ((ImageView) helper.getView(R.id.ivAction)).setImageResource(item.isFollow() ? R.drawable.ic_following : R.drawable.ic_follow);

        helper.addOnClickListener(R.id.viewAction);


    }

    /**
     * This setter does not notify the adapter, so call it before binding or refresh the list
     * afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

}
