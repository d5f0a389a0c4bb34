/*
 * Binds recommendation history rows. Each entry pairs a user, shown by avatar, country flag and
 * nickname, with a commend item, shown by its image and name, and adds the local time of the
 * entry. Only the avatar load has placeholder and error images; the flag and the item image load
 * without them.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

/**
 * @describe 推荐榜
 */

public class AdapterCommendHistory extends BaseQuickAdapter<CommendToListModule.ListBean, BaseViewHolder> {
    public AdapterCommendHistory(List<CommendToListModule.ListBean> data) {
        super(R.layout.layout_commend_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendToListModule.ListBean item) {
        RequestOptions rQ = new RequestOptions()
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure);
        ImageView imageView = helper.getView(R.id.ivAvatar);
        // Loading as a bitmap into BitmapImageViewTarget shows a single frame even if the avatar
        // source is animated.
        Glide.with(mContext).asBitmap().load(item.getUser().getAvatar())
                .apply(rQ).into(new BitmapImageViewTarget(imageView));
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        Glide.with(mContext).load(item.getCommend().getImage()).into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvName, item.getCommend().getName());
        // The time comes from the entry's own dateline, not from the user or the commend.
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
    }
}
