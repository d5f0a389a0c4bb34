/*
 * Shows noble privileges as an icon and a name, dimming both to 34% opacity when the privilege is
 * not available.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.NobleListModule;

import java.util.List;

public class AdapterNoblePower extends BaseQuickAdapter<NobleListModule.ListBean.PrivilegeListBean, BaseViewHolder> {

    public AdapterNoblePower(List<NobleListModule.ListBean.PrivilegeListBean> data) {
        super(R.layout.layout_noble_power_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NobleListModule.ListBean.PrivilegeListBean item) {
        ImageView imageView=helper.getView(R.id.ivNoble);
        TextView textView=helper.getView(R.id.tvNoble);
        // Alpha is set in both branches so a recycled row that was dimmed returns to full opacity.
        if(item.isIs_available()){
            textView.setAlpha(1f);
            imageView.setAlpha(1f);
        }else{
            textView.setAlpha(0.34f);
            imageView.setAlpha(0.34f);
        }
        Glide.with(mContext).load(item.getIco()).into(imageView);
        textView.setText(item.getName());


    }
}
