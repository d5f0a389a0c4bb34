/*
 * Shows medals as rows, each with its image loaded through Glide and its name as text.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.MedalListModule;

import java.util.List;

public class AdapterMedal extends BaseQuickAdapter<MedalListModule.ListBean, BaseViewHolder> {

    public AdapterMedal(List<MedalListModule.ListBean> data) {
        super(R.layout.layout_medel_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalListModule.ListBean listBean) {
        // The load is tied to the adapter's context, so it follows that context's lifecycle.
        Glide.with(mContext).load(listBean.getImage()).into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvText, listBean.getName());
    }
}
