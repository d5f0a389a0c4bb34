/*
 * Binds club cancel rows by loading each user's avatar; convert sets no other view.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterClubCancel extends BaseQuickAdapter<ClubSelfModule.IntoListBean, BaseViewHolder> {

    public AdapterClubCancel(List<ClubSelfModule.IntoListBean> data) {
        super(R.layout.layout_club_cancel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSelfModule.IntoListBean item) {
        // getUser() must be non-null. The image is decoded at 30dp square, with the placeholder
        // shown while loading and on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .override((int) My.Device.dpToPx(30), (int) My.Device.dpToPx(30))
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

    }
}
