/*
 * Binds each room emoticon to a grid cell by loading its image through Glide into ivImage, with no
 * placeholder or error drawable.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomModule;

import java.util.List;

public class AdapterEmojiEffect extends BaseQuickAdapter<RoomModule.EmoticonListBean, BaseViewHolder> {

    public AdapterEmojiEffect(List<RoomModule.EmoticonListBean> data) {
        super(R.layout.layout_emoji_effect_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoomModule.EmoticonListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
    }
}
