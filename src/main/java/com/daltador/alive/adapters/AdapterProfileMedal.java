/*
 * Shows a list of medal images: for each medal, the image URL is loaded into the row's image view
 * with Glide, using the adapter's context. Nothing else about the medal is bound, and no
 * placeholder or error image is set.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalListModule;

import java.util.List;

public class AdapterProfileMedal extends BaseQuickAdapter<MedalListModule.ListBean, BaseViewHolder> {


    public AdapterProfileMedal(List<MedalListModule.ListBean> items) {
        super(R.layout.layout_profile_medel_item, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalListModule.ListBean item) {

        ImageView imageView = helper.getView(R.id.ivImage);
        Glide.with(mContext)
                .load(item.getImage())
                .into(imageView);
    }
}
