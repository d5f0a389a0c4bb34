/*
 * Lists room member roles with one row per role bean, showing the role's name and loading its icon
 * with Glide into the row image.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PreloadModule;

import java.util.List;

public class AdapterRoomMemberPrivilege extends BaseQuickAdapter<PreloadModule.RoomMemberRoleListBean, BaseViewHolder> {

    public AdapterRoomMemberPrivilege(List<PreloadModule.RoomMemberRoleListBean> data) {
        super(R.layout.layout_room_member_privilege_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreloadModule.RoomMemberRoleListBean item) {
        helper.setText(R.id.tvText, item.getName());
        // The icon is loaded from the bean's icon value with no placeholder or error drawable set.
        Glide.with(mContext)
                .load(item.getIco())
                .into((ImageView) helper.getView(R.id.ivImage));
    }
}
