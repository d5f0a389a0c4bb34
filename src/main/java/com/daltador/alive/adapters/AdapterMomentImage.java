/*
 * Shows moment thumbnails in a list. Each bound thumbnail is decoded as a bitmap at a fixed 89dp
 * square, with a placeholder while loading and on error. The image view is registered as a child
 * click so the owner receives which thumbnail was tapped.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.My;

import java.util.List;

/**
 * 时刻列表图片适配器
 */

public class AdapterMomentImage extends BaseQuickAdapter<MomentInfo.ImageBean, BaseViewHolder> {
    public AdapterMomentImage(List<MomentInfo.ImageBean> data) {
        super(R.layout.layout_moment_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentInfo.ImageBean item) {
        final ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);
        //设置图片
        Glide.with(mContext)
                .asBitmap()
                .load(item.getThumbnail())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .override((int) My.Device.dpToPx(89), (int) My.Device.dpToPx(89))
                .into(new BitmapImageViewTarget(ivImage));
        //图片点击事件
        helper.addOnClickListener(R.id.ivImage);
    }

}
