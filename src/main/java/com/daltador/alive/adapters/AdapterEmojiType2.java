/*
 * Binds each emoticon of a user chat tag to a grid cell by loading its image through Glide into
 * ivImage. No placeholder or error drawable is set.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserChatModule;

import java.util.List;

public class AdapterEmojiType2 extends BaseQuickAdapter<UserChatModule.EmoticonTagListBean.EmoticonListBean, BaseViewHolder> {

    public AdapterEmojiType2(List<UserChatModule.EmoticonTagListBean.EmoticonListBean> data) {
        super(R.layout.layout_emoji_type_2_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserChatModule.EmoticonTagListBean.EmoticonListBean item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) baseViewHolder.getView(R.id.ivImage));
    }
}
