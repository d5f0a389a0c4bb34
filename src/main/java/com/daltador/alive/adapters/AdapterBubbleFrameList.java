/*
 * Lists the user's chat bubble backgrounds, one ChatBgListBean per row, each with its expiry text,
 * a preview of the background image and an "in use" label.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterBubbleFrameList extends BaseQuickAdapter<BubbleFrameListModule.ChatBgListBean, BaseViewHolder> {

    public AdapterBubbleFrameList(List<BubbleFrameListModule.ChatBgListBean> data) {
        super(R.layout.layout_bubble_frame_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BubbleFrameListModule.ChatBgListBean item) {
        // The expiry value fills the placeholder of the valid_period string resource.
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));

        ImageView imageView = helper.getView(R.id.ivImage);
        if (item.getChatBg() != null) {
            imageView.setVisibility(View.VISIBLE);
            // The preview image is loaded only when the background has a non-empty URL.
            if (!TextUtils.isEmpty(item.getChatBg().getUrl())) {
                CenterInside centerCrop = new CenterInside();
                Glide.with(imageView.getContext())
                        .load(item.getChatBg().getUrl())
                        .into(imageView);
            }
        } else {
            // With no chat background at all, the preview is hidden.
            imageView.setVisibility(View.GONE);
        }

        // tvUse shows the in_use text only when is_use is set and is GONE otherwise.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse, false);
        }
    }
}
