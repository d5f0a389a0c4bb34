/*
 * Binds a row of medal icons, each from a MedalWearListModule.ListBean that gives active and
 * inactive image URLs, a use state and a show flag. The use state picks which image loads. The
 * show flag picks a larger opaque icon or a smaller half-transparent one, and every row except the
 * last shows an indicator.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;

import java.util.List;

public class AdapteMedalActvityDetail extends BaseQuickAdapter<MedalWearListModule.ListBean, BaseViewHolder> {
    public AdapteMedalActvityDetail(List<MedalWearListModule.ListBean> data) {
        super(R.layout.layout_medal_info_indicator_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWearListModule.ListBean item) {

        ImageView icon = helper.getView(R.id.ivIcon);
        ImageView indicator = helper.getView(R.id.ivIndicator);

        // isUse values 1 and 0 both load the active image, and any other value loads the inactive
        // one. A null URL starts no request and leaves the icon as it is.
        if (item.getIsUse() == 1 || item.getIsUse() == 0){
            if (item.getImage() != null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImage())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(icon));
            }
        } else {
            if (item.getInactiveImage() != null){
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getInactiveImage())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(icon));
            }
        }

        // The indicator is hidden only on the last position: with 4 items, position 3 equals 4 - 1
        // and gets GONE.
        if (helper.getAdapterPosition() == getData().size() -1){
            indicator.setVisibility(View.GONE);
        } else{
            indicator.setVisibility(View.VISIBLE);
        }


        // The sizes are in pixels. A shown item gets 140 by 138 at full opacity, and any other
        // item gets 108 by 106 at half. Calling setLayoutParams makes the view lay out again with
        // the changed size.
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        if (item.getShow()){
            icon.setAlpha(1.0f);
            layoutParams.width = 140;
            layoutParams.height = 138;
        } else {
            icon.setAlpha(0.5f);
            layoutParams.width = 108;
            layoutParams.height = 106;
        }
        icon.setLayoutParams(layoutParams);


    }
}
