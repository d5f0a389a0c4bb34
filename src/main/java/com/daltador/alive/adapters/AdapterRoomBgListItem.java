/*
 * Binds one background option from a RoomBgListModule list, showing price, name, cover and an
 * action button. The cover tries the WebP url, then the static path, then a fixed placeholder
 * image. The isMy flag, set from outside and read on every bind, decides whether the button shows
 * in-use state or purchase state.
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
import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterRoomBgListItem extends BaseQuickAdapter<RoomBgListModule.BgBean, BaseViewHolder> {

    /**
     * Defaults to false, so rows show purchase mode until setIsMy(true) is called and the list is
     * redrawn.
     */
    private boolean isMy;

    public AdapterRoomBgListItem(List<RoomBgListModule.BgBean> data) {
        super(R.layout.layout_room_bg_list_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgListModule.BgBean item) {
        helper.setText(R.id.tvFee, String.valueOf(item.getGold()));
        helper.setText(R.id.tvName, item.getName());
        if (!TextUtils.isEmpty(item.getWebp())) {
            CenterCrop centerCrop = new CenterCrop();
            RequestBuilder<Drawable> request = Glide.with(mContext)
                    .load(item.getWebp())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .optionalTransform(centerCrop);
            // CenterCrop covers both static frames and animated WebP frames. The placeholder and
            // error image cover loading and failure on this branch too.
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
        // In own-list mode the bottom view is hidden and the button text and background follow
        // is_use.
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
            // Outside own-list mode the bottom view is shown and the button follows is_have,
            // greying out backgrounds already owned.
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

        // Button taps are passed to whatever item-child click listener the owner has set, with the
        // item's position.
        helper.addOnClickListener(R.id.tvBuy);
    }

    /**
     * Does not notify the adapter, so rows already drawn keep their old mode until they are
     * rebound.
     */
    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }
}
