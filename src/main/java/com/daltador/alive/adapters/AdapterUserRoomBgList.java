/*
 * Binds each owned room background to a list row showing an expiry caption, a preview image and an
 * "in use" badge. The list framework calls convert for each row it shows, and every view in the
 * row is set on both branches, so a recycled row keeps nothing from its previous item.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterUserRoomBgList extends BaseQuickAdapter<UserRoomBgListModule.ListBean, BaseViewHolder> {


    public AdapterUserRoomBgList(List<UserRoomBgListModule.ListBean> data) {
        super(R.layout.layout_user_room_bg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserRoomBgListModule.ListBean item) {
        // A null or empty expiry means the background never expires. Otherwise the expiry text is
        // inserted into the valid_period format.
        if (TextUtils.isEmpty(item.getExpire()))
            helper.setText(R.id.tvExpire, ContextHelper.getString(R.string.permanent));
        else helper.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), item.getExpire()));

        ImageView imageView = helper.getView(R.id.ivImage);
        // The WebP address takes priority over the plain path. The crop is passed twice: once as a
        // normal transform and once wrapped for WebpDrawable, so animated WebP results are cropped
        // like still images.
        if (!TextUtils.isEmpty(item.getParty_bg().getWebp())) {
            CenterCrop crop = new CenterCrop();
            Glide.with(imageView.getContext())
                    .load(item.getParty_bg().getWebp())
                    .optionalTransform(crop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(crop))
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(item.getParty_bg().getPath())
                    .into(imageView);
        }

        // In this holder, setGone(id, true) shows the view and false hides it. The badge therefore
        // appears only for the background in use.
        if (item.isIs_use()) {
            helper.setGone(R.id.tvUse, true);
            helper.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else helper.setGone(R.id.tvUse, false);

    }
}
