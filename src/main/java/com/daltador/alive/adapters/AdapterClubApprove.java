/*
 * Binds club join-request rows; convert only loads the requesting user's avatar, and all other row
 * content comes from the layout.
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

public class AdapterClubApprove extends BaseQuickAdapter<ClubSelfModule.IntoListBean, BaseViewHolder> {

    public AdapterClubApprove(List<ClubSelfModule.IntoListBean> approveList) {
        super(R.layout.layout_club_approve_item, approveList);
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubSelfModule.IntoListBean item) {
        // getUser() must be non-null. The bitmap is decoded at 30dp square through override, with
        // the placeholder shown while loading and on error.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getUser().getAvatar())
                .override((int) My.Device.dpToPx(30), (int) My.Device.dpToPx(30))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
    }
}
