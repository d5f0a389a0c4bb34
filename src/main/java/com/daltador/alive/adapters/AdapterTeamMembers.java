/*
 * Binds a reduced team-member row on the same layout as AdapterTeamMemberList: only avatar,
 * nickname and country flag are set, the gender view is hidden, and the action icon is registered
 * for taps. Badge, online label and action visibility are not touched here.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterTeamMembers extends BaseQuickAdapter<TeamInfoModule.InfoBean.TeamUserListBean, BaseViewHolder> {
    public AdapterTeamMembers(final List<TeamInfoModule.InfoBean.TeamUserListBean> data) {
        super(R.layout.layout_team_members, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamInfoModule.InfoBean.TeamUserListBean item) {
        // One drawable covers both placeholder and error, and centerCrop fills the avatar view.
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(((ImageView) helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        Glide.with(mContext)
                .load(item.getUser().getFlag_circle())
                .into(((ImageView) helper.getView(R.id.ivCountry)));
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.ivAction);
    }
}
