/*
 * Shows each IBarBind item's image in the task bar item layout through Glide, using a placeholder
 * while the image loads and the same placeholder if the load fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class AdapterVipBar extends BaseQuickAdapter<IBarBind, BaseViewHolder> {

    public AdapterVipBar(List<IBarBind> data) {
        super(R.layout.layout_task_bar_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IBarBind item) {
        Glide.with(mContext)
                .load(item.getImage())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivImage));
    }
}
