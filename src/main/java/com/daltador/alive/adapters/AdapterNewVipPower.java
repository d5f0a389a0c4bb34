/*
 * Binds VIP privilege entries into name-and-icon rows. An available privilege gets the colored
 * icon and the lighter text color; an unavailable one gets the grey icon and the darker text
 * color.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVipListModule;

import java.util.List;

public class AdapterNewVipPower extends BaseQuickAdapter<UserVipListModule.ListBean.RolePrivilege, BaseViewHolder> {

    public AdapterNewVipPower(List<UserVipListModule.ListBean.RolePrivilege> data) {
        super(R.layout.layout_vip_power_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVipListModule.ListBean.RolePrivilege rolePrivilegeListBean) {
        TextView textView = helper.getView(R.id.tvName);
        textView.setText(rolePrivilegeListBean.getName());
        ImageView imageView = helper.getView(R.id.ivImage);
        // Both branches set both the icon and the text color, so a recycled row never keeps the
        // look of the other state.
        if (rolePrivilegeListBean.getIs_available()) {
            Glide.with(mContext).load(rolePrivilegeListBean.getIco()).into(imageView);
            textView.setTextColor(0xFF9F7F71);
        }else{
            Glide.with(mContext).load(rolePrivilegeListBean.getIco_grey()).into(imageView);
            textView.setTextColor(0xFF5A4E49);
        }
    }
}
