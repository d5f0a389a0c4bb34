/*
 * Fills each fan row from its list item: a 44dp avatar bitmap, gender badge, country flag,
 * nickname and level badge. The adapter adds no click handling of its own.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubFansModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

public class AdapterClubFans extends BaseQuickAdapter<ClubFansModule.ListBean, BaseViewHolder> {

    public AdapterClubFans(@Nullable List<ClubFansModule.ListBean> data) {
        super(R.layout.layout_club_fans_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubFansModule.ListBean item) {

        // The avatar is decoded as a bitmap sized to 44dp in pixels on each side, so a larger
        // source is not held at full size. Placeholder and error both use the same figure
        // drawable.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(44), (int) My.Device.dpToPx(44))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        GenderView viewGender = (GenderView) helper.getView(R.id.viewGender);
        viewGender.bindData(item.getGender());

        ImageView imageView = helper.getView(R.id.ivCountry);
        // The flag has no placeholder or error image. Loading into the recycled view replaces
        // whatever Glide request that view held before.
        Glide.with(mContext).load(item.getFlag_circle()).into(imageView);

        helper.setText(R.id.tvNickname, item.getNickname());

        LiveLevelLayout viewLevel = (LiveLevelLayout) helper.getView(R.id.viewLevel);
        viewLevel.init(item.getGrade());

    }
}
