/*
 * Binds each teen-mode entry to one row of layout_teen_mode_item. The constructor hands the layout
 * and the backing list to BaseQuickAdapter, which calls convert for each row it binds to load the
 * entry's image and set its title.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeenListModule;

import java.util.List;

public class AdapterTeenList extends BaseQuickAdapter<TeenListModule.ListBean, BaseViewHolder> {

    public AdapterTeenList(List<TeenListModule.ListBean> data) {
        super(R.layout.layout_teen_mode_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeenListModule.ListBean item) {

        // The same placeholder drawable covers both the loading phase and a failed load, so the
        // image slot is never left empty.
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.ivImage));

        helper.setText(R.id.tvText, item.getTitle());

    }

}
