/*
 * RecyclerView adapter for live activity entries built on BaseQuickAdapter, which inflates the
 * item layout and calls convert for each row. Each row only loads the item's logo into its cover
 * image. The placeholder shows while the logo loads and if loading fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;

import java.util.List;

public class AdapterLiveActive extends BaseQuickAdapter<ILiveAdBind, BaseViewHolder> {

    public AdapterLiveActive(List<ILiveAdBind> data) {
        super(R.layout.layout_live_active_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveAdBind item) {
        Glide.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivCover));
    }
}
