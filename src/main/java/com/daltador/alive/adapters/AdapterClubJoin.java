/*
 * Binds family records into rows showing a 52dp avatar, the family name and its notice. The
 * adapter adds no click handling of its own.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterClubJoin extends BaseQuickAdapter<UserSelfModule.SelfBean.FamilyBean, BaseViewHolder> {

    public AdapterClubJoin(@Nullable List<UserSelfModule.SelfBean.FamilyBean> data) {
        super(R.layout.layout_club_join_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSelfModule.SelfBean.FamilyBean item) {

        // The avatar is decoded as a 52dp-square bitmap in pixels, and the figure placeholder
        // covers both loading and failed loads.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        helper.setText(R.id.tvNickname, item.getName());
        helper.setText(R.id.tvText, item.getNotice());

    }
}
