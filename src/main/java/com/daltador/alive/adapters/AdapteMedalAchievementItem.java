/*
 * Binds achievement medal tiles, each from a MedalWearAllListModule.ListBean that gives an image
 * URL, a name and a use flag, which picks one of two bottom images.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearAllListModule;

import java.util.List;

public class AdapteMedalAchievementItem extends BaseQuickAdapter<MedalWearAllListModule.ListBean, BaseViewHolder> {
    public AdapteMedalAchievementItem(List<MedalWearAllListModule.ListBean> data) {
        super(R.layout.layout_medal_event_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWearAllListModule.ListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivBtm = helper.getView(R.id.ivBtm);
        TextView tvDes = helper.getView(R.id.tvDes);
        ImageView ivBtmN= helper.getView(R.id.ivBtmN);


        // The image is decoded as a bitmap into a BitmapImageViewTarget, with the head-portrait
        // placeholder shown while loading and on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImage())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(ivImage));

        // Only isUse 1 shows ivBtm, and 0 or any other value shows ivBtmN. The other image is made
        // INVISIBLE rather than GONE, so it keeps its space.
        if (item.getIsUse() == 1){
            ivBtm.setVisibility(View.VISIBLE);
            ivBtmN.setVisibility(View.INVISIBLE);
        } else {
            ivBtmN.setVisibility(View.VISIBLE);
            ivBtm.setVisibility(View.INVISIBLE);
        }

        // The medal name is the tile's caption.
        tvDes.setText(item.getName());
    }
}
