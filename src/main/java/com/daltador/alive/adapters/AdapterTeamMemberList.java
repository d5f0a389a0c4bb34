/*
 * Binds one team member row: avatar, nickname and flag from the nested user, an identity badge
 * chosen by role, an online label or a time-since text, gender and age in the GenderView, and an
 * action icon whose state depends on whether the member is the signed-in user. Action icon taps
 * reach the host through the child-click listener.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterTeamMemberList extends BaseQuickAdapter<TeamInfoModule.InfoBean.TeamUserListBean, BaseViewHolder> {
    public AdapterTeamMemberList(final List<TeamInfoModule.InfoBean.TeamUserListBean> data) {
        super(R.layout.layout_team_members, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamInfoModule.InfoBean.TeamUserListBean item) {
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
        TextView tvIdentity = helper.getView(R.id.tvUserIdentity);
        // Precedence is owner, then manager, then live streamer: a member with several flags gets
        // only the first matching badge, and a member with none has the badge set to GONE.
        if (item.isIs_owner()) {
            tvIdentity.setVisibility(View.VISIBLE);
            tvIdentity.setText(ContextHelper.getString(R.string.club_leader));
            tvIdentity.setBackgroundResource(R.drawable.skin_team_identity_1);
        } else {
            if (item.isIs_manager()) {
                tvIdentity.setVisibility(View.VISIBLE);
                tvIdentity.setText(ContextHelper.getString(R.string.Administrator));
                tvIdentity.setBackgroundResource(R.drawable.skin_team_identity_2);
            } else {
                if (item.isIs_live()) {
                    tvIdentity.setVisibility(View.VISIBLE);
                    tvIdentity.setText(ContextHelper.getString(R.string.streamers));
                    tvIdentity.setBackgroundResource(R.drawable.skin_team_identity_3);
                } else {
                    tvIdentity.setVisibility(View.GONE);
                }
            }
        }
        TextView tvUserOnline = helper.getView(R.id.tvUserOnline);

        // Offline members get the text DateTimeHelper.differDay builds from the stored dateline
        // value.
        if (item.getUser().getUser_state().isIs_netease()) {
            tvUserOnline.setText(ContextHelper.getString(R.string.online));
        } else {
            tvUserOnline.setText(DateTimeHelper.differDay(item.getUser().getUser_state().getIs_netease_dateline()));
        }

        genderView.bindData(item.getUser().getGender(), item.getUser().getAge());
        // The member uid is turned into a decimal string and compared with the signed-in profile's
        // user ID; the flag is true for every member except the signed-in user, so only the own
        // row gets false.
        helper.setGone(R.id.ivAction, !String.valueOf(item.getUser().getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID()));
        helper.addOnClickListener(R.id.ivAction);
    }
}
