/*
 * Shows each noble allocation entry with its validity period text and its image. A label is shown
 * only on the entry flagged as in use.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterNobleAllocList extends BaseQuickAdapter<NobleAllocListModule.ListBean, BaseViewHolder> {
    public AdapterNobleAllocList(List<NobleAllocListModule.ListBean> data) {
        super(R.layout.layout_noble_alloc_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NobleAllocListModule.ListBean listBean) {
        baseViewHolder.setText(R.id.tvExpire, String.format(ContextHelper.getString(R.string.valid_period), listBean.getExpire()));
        ImageView imageView = baseViewHolder.getView(R.id.ivImage);
        Glide.with(imageView.getContext()).load(listBean.getImage()).into(imageView);
        // In this library, setGone's second argument means "visible": true shows tvUse, and false
        // sets it to GONE so unused rows collapse the label.
        if (listBean.isIs_use()) {
            baseViewHolder.setGone(R.id.tvUse,true);
            baseViewHolder.setText(R.id.tvUse,ContextHelper.getString(R.string.in_use));
        }else{
            baseViewHolder.setGone(R.id.tvUse,false);
        }

    }
}
