/*
 * Binds party member rows. Each row shows the avatar as a bitmap with a portrait placeholder, the
 * nickname, gender and level. An admin badge and an action view appear according to the item's
 * manager flag and the adapter-wide own flag. Taps on both views reach the adapter's child-click
 * listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

/**
 * description：成员列表
 */

public class AdapterMemberList extends BaseQuickAdapter<UserPartyMemberListModule.InfoBean, BaseViewHolder> {

    /**
     * Read on every bind and false until setOwn is called. setOwn does not notify, so rows already
     * bound keep their old visibility until they are rebound.
     */
    private boolean isOwn;

    public AdapterMemberList(List<UserPartyMemberListModule.InfoBean> data) {
        super(R.layout.layout_room_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPartyMemberListModule.InfoBean item) {
        Glide.with(mContext).asBitmap().load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname, item.getNickname());

        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.bindData(item.getGender());

        LiveLevelLayout live_level_layout = helper.getView(R.id.viewLevel);
        live_level_layout.init(item.getGrade());

        // setGone shows the view when the flag is true and hides it otherwise, so the admin badge
        // appears only for managers.
        helper.setGone(R.id.ivAdmin, item.isIs_manager());
        helper.setGone(R.id.viewAction, isOwn);
        helper.addOnClickListener(R.id.ivAdmin);
        helper.addOnClickListener(R.id.viewAction);
    }

    public void setOwn(boolean own) {
        isOwn = own;
    }
}
