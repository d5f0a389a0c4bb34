/*
 * Shows user search results as rows with a round-sized avatar and a nickname. Each bind starts a
 * fresh avatar load into the row's image view and sets the name text.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class AdapterUserSearch extends BaseQuickAdapter<UserSearchModule.ListBean, BaseViewHolder> {

    public AdapterUserSearch(List<UserSearchModule.ListBean> data) {
        super(R.layout.layout_user_search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchModule.ListBean item) {
        // The bitmap is decoded at a fixed 52 dp square, converted to pixels for the device
        // density, rather than at the view's measured size. The placeholder figure shows while
        // loading and again if the load fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));

        helper.setText(R.id.tvNickname, item.getNickname());
    }
}
