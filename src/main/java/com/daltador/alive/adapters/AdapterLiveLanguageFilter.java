/*
 * Binds each language tag into a filter cell showing its name and, when it has an icon URL, that
 * icon. Without an icon the image view is set to GONE, so the name takes up its space.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;

import java.util.List;

public class AdapterLiveLanguageFilter extends BaseQuickAdapter<LiveTagSubModule.ListBean, BaseViewHolder> {

    public AdapterLiveLanguageFilter(List<LiveTagSubModule.ListBean> data) {

        super(R.layout.layout_live_language_filter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTagSubModule.ListBean item) {
        helper.setText(R.id.tvText,item.getName());
        if (!TextUtils.isEmpty(item.getIco())) {
            // Here setGone's boolean means visible: true shows the icon, and false collapses it.
            helper.setGone(R.id.ivCountry,true);
            Glide.with(mContext)
                    .load(item.getIco())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            helper.setGone(R.id.ivCountry, false);
        }
    }
}
