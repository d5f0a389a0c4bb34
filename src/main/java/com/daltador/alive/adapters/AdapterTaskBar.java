/*
 * Binds each IBarBind item to a single image that Glide loads from its getImage() value; the row
 * has no text and registers no clickable children.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class AdapterTaskBar extends BaseQuickAdapter<IBarBind, BaseViewHolder> {

    public AdapterTaskBar(List<IBarBind> data) {
        super(R.layout.layout_task_bar_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IBarBind listBean) {
        // The same drawable serves as both placeholder and error image, so a recycled row shows it
        // instead of the previous item's picture while loading or after a failed load.
        Glide.with(mContext)
                .load(listBean.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(((ImageView) baseViewHolder.getView(R.id.ivImage)));
    }
}
