/*
 * BaseQuickAdapter that renders one label per party-list bean, with an icon loaded from the bean's
 * URL and the bean's name as text. The bean's isShow() flag picks the style: white text with a
 * background drawable, or grey text with no background. Both branches set the text colour and the
 * background, because row views are recycled.
 */
package com.daltador.alive.adapters.pageradapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.tencent.qcloud.tuicore.TUIRouter;

import java.util.List;

public class AdapteLable extends BaseQuickAdapter<PreloadModule.LivePartyListBean, BaseViewHolder> {

    public AdapteLable(List<PreloadModule.LivePartyListBean> data) {
        super(R.layout.layout_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  PreloadModule.LivePartyListBean item) {
        LinearLayout llRoot = helper.getView(R.id.llRoot);
        ImageView ivImg = helper.getView(R.id.ivImg);
        TextView tvChat = helper.getView(R.id.tvChat);
        if (item.isShow()) {
            tvChat.setTextColor(Color.parseColor("#FFFFFF"));
            llRoot.setBackgroundResource(R.drawable.background_fff_total_25);
        } else {
            // The background is cleared with 0 so that a recycled row does not keep the
            // highlighted background.
            llRoot.setBackgroundResource(0);
            tvChat.setTextColor(Color.parseColor("#AAA2B0"));
        }
        // The image is loaded with the TUIRouter context rather than the view's context. The
        // placeholder shows both while loading and when loading fails.
        Glide.with (TUIRouter.getContext()).asBitmap()
                .load(item.getUrl())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new BitmapImageViewTarget(ivImg));
        tvChat.setText(item.getName());
    }

}
