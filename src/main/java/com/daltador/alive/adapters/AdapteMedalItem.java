/*
 * Binds the medal grid, each cell from a MedalWearListModule.ListBean that gives a name, active
 * and inactive image URLs, a use state and a new-flag. The use state picks both the image and the
 * bottom badge background. The flag shows or hides the "new" label.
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
import com.daltador.alive.common.retrofit.module.MedalWearListModule;

import java.util.List;

public class AdapteMedalItem extends BaseQuickAdapter<MedalWearListModule.ListBean, BaseViewHolder> {
    public AdapteMedalItem(List<MedalWearListModule.ListBean> data) {
        super(R.layout.layout_medal_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWearListModule.ListBean item) {

        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivIsUse = helper.getView(R.id.ivIsUse);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvNew = helper.getView(R.id.tvNew);

        // The name is set first, before the image and badge.
        tvName.setText(item.getName());


        // isUse values 1 and 0 both load the active image. Value 1 then gets the icon_medal_btm_y
        // badge and 0 gets icon_medal_btm_n.
        if (item.getIsUse() == 1 || item.getIsUse() == 0){
            // A null URL skips the load, so ivImage keeps whatever it showed before.
            if (item.getImage() != null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImage())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(ivImage));
            }

            if (item.getIsUse() == 1){
                ivIsUse.setBackgroundResource(R.drawable.icon_medal_btm_y);
            } else {
                ivIsUse.setBackgroundResource(R.drawable.icon_medal_btm_n);
            }

        } else {
            // Any other isUse value loads the inactive image, again only when its URL is not null.
            if (item.getInactiveImage() != null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getInactiveImage())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(ivImage));
            }

            // Medals outside states 0 and 1 always get the _n badge.
            ivIsUse.setBackgroundResource(R.drawable.icon_medal_btm_n);
        }

        // isShowRed 1 shows tvNew. Any other value hides it with INVISIBLE, which keeps its space
        // in the layout.
        if (item.getIsShowRed() == 1){
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.INVISIBLE);
        }
    }
}
