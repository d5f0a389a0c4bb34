/*
 * Lists the user's avatar frames, one ListBean per row, each with its expiry text, a preview image
 * and an "in use" label when is_use is set.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterAvatarFrameList extends BaseQuickAdapter<AvatarFrameListModule.ListBean, BaseViewHolder> {

    public AdapterAvatarFrameList(List<AvatarFrameListModule.ListBean> data) {
        super(R.layout.layout_avatar_frame_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarFrameListModule.ListBean item) {
        // The expiry value fills the placeholder of the valid_period string resource.
        helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));

        ImageView imageView = helper.getView(R.id.ivImage);
        if (item.getFrame() != null) {
            imageView.setVisibility(View.VISIBLE);
            // An animated WebP URL is preferred and gets CenterCrop on static drawables and,
            // through WebpDrawableTransformation, on animated frames; otherwise the static image
            // URL is loaded with no transform.
            if (!TextUtils.isEmpty(item.getFrame().getWebp())) {
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(imageView.getContext())
                        .load(item.getFrame().getWebp())
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .load(item.getFrame().getImage())
                        .into(imageView);
            }
        } else {
            // With no frame at all, the preview is hidden.
            imageView.setVisibility(View.GONE);
        }

        // setGone with true makes the label VISIBLE, and with false makes it GONE.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            helper.setGone(R.id.tvUse, false);
        }
    }
}
