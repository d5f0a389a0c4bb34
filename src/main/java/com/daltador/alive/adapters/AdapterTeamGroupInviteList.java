/*
 * Binds one user row of a video-chat invite list: avatar and nickname, or a fixed mysterious
 * avatar and label when the user's setting asks for it, a country flag, and an action view whose
 * text and background follow status. The gender view is hidden on every bind and the action view
 * is a child-click target.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterTeamGroupInviteList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {
    private boolean needGender = true;

    public AdapterTeamGroupInviteList(final List<VideoChatInfo.UserBean> data) {
        super(R.layout.layout_video_chat_invite_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoChatInfo.UserBean item) {
        // A null setting counts as not mysterious. Clearing Glide for the avatar view first stops
        // a pending load from a recycled row landing on top of the fixed mysterious drawable.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivAvatar));
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        } else {
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into(((ImageView) helper.getView(R.id.ivAvatar)));
            helper.setText(R.id.tvNickname, item.getNickname());
        }
        Glide.with(mContext)
                .load(item.getFlag_circle())
                .into(((ImageView) helper.getView(R.id.ivCountry)));
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.setVisibility(View.GONE);
        // Status 1 gives the invite text, 2 and 3 give the invited and joining texts on the shared
        // unable background; any other status writes neither, so the view keeps what it last
        // showed.
        int status = item.getStatus();
        switch (status) {
            case 1:
                //邀请
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invite));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_team_group_invite_able);
                break;
            case 2:
                //已邀请
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invited2));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_team_group_invite_unable);
                break;
            case 3:
                //加入中
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.joining));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_team_group_invite_unable);
                break;
        }


        helper.addOnClickListener(R.id.tvAction);
    }


    public void setNeedGender(boolean needGender) {
        this.needGender = needGender;
    }
}
