/*
 * Binds one background option in a horizontal list, showing price, name, cover image and an action
 * button. The cover prefers the WebP url, then the static path, then a fixed placeholder. The isMy
 * flag decides whether the button reflects in-use state or owned state, so it must be set before
 * items bind, as AdapterRoomBg does.
 */
package com.daltador.alive.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterRoomBgItem extends BaseQuickAdapter<RoomBgModule.BgBean, BaseViewHolder> {

    /**
     * Defaults to false, so a list bound without setIsMy shows the purchase mode.
     */
    private boolean isMy;

    public AdapterRoomBgItem(List<RoomBgModule.BgBean> data) {
        super(R.layout.layout_room_bg_list_item_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgModule.BgBean item) {
        helper.setText(R.id.tvFee, String.valueOf(item.getGold()));
        helper.setText(R.id.tvName, item.getName());
        if (!TextUtils.isEmpty(item.getWebp())) {
            CenterCrop centerCrop = new CenterCrop();
            RequestBuilder<Drawable> request = Glide.with(mContext)
                    .load(item.getWebp())
                    .optionalTransform(centerCrop);
            // The same CenterCrop is applied through optionalTransform to static frames and
            // through WebpDrawableTransformation to animated WebP frames, so both kinds are
            // cropped alike.
            request.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into((ImageView) helper.getView(R.id.ivCover));
        } else if (!TextUtils.isEmpty(item.getPath())) {
            Glide.with(mContext).load(item.getPath())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into((ImageView) helper.getView(R.id.ivCover));
        } else {
            ((ImageView) helper.getView(R.id.ivCover)).setImageResource(R.drawable.ic_live_placeholder);
        }

        TextView tvBuy = helper.getView(R.id.tvBuy);
        // In own-list mode the bottom view is hidden and the button follows is_use. Otherwise the
        // bottom view shows and the button follows is_have.
        if (isMy) {
            helper.setGone(R.id.viewBottom, false);
            if (item.isIs_use()) {
                // 正在使用
                tvBuy.setText(ContextHelper.getString(R.string.in_use));
                tvBuy.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
            } else {
                // 去使用
                tvBuy.setText(ContextHelper.getString(R.string.use_now));
                tvBuy.setBackgroundResource(R.drawable.skin_room_gradient_bg);
            }
        } else {
            // Here setGone(true) makes the bottom view visible, in contrast to the own-list
            // branch.
            helper.setGone(R.id.viewBottom, true);
            if (item.isIs_have()) {
                // 已拥有
                tvBuy.setText(ContextHelper.getString(R.string.purchased));
                tvBuy.setBackgroundResource(R.drawable.skin_gray_1_solid_corners_25);
            } else {
                // 去购买
                tvBuy.setText(ContextHelper.getString(R.string.buy_now));
                tvBuy.setBackgroundResource(R.drawable.skin_room_setting_bg);
            }
        }

        // Button taps reach the item-child click listener, which AdapterRoomBg uses to run buy or
        // use.
        helper.addOnClickListener(R.id.tvBuy);
    }

    /**
     * Only stores the flag and does not refresh, so call it before the data is set or redrawn.
     */
    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }
}
