/*
 * Binds each entry of the block list to a row with avatar, country flag, nickname and a gender/age
 * badge. Clicks on the tvBlock button and the avatar are registered as child clicks for the screen
 * to handle.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterBlockList extends BaseQuickAdapter<BlockListModule.ListBean, BaseViewHolder> {


    public AdapterBlockList(List<BlockListModule.ListBean> data) {
        super(R.layout.layout_block_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListModule.ListBean item) {

        // Decoded as a bitmap at a fixed 52 dp square, with the placeholder shown while loading
        // and the error image on failure.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        Glide.with(mContext)
                .load(item.getFlag())
                .into((ImageView) helper.getView(R.id.ivCountry));

        helper.setText(R.id.tvNickname, item.getNickname());
        GenderView genderView = helper.getView(R.id.viewGender);
        // GenderView draws gender and age together from the two values passed in.
        genderView.bindData(item.getGender(), item.getAge());
        // Registered child views report through the adapter's item-child click listener, where the
        // receiver tells them apart by view ID.
        helper.addOnClickListener(R.id.tvBlock);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
