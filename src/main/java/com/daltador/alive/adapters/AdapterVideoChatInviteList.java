/*
 * Lists users who can be invited to a video chat. Each row has an avatar, a nickname, a country
 * flag and an action button whose label and background follow the user's status code. Taps on the
 * button go to the adapter's child-click listener. Users marked mysterious get a fixed avatar and
 * label in place of their own.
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

public class AdapterVideoChatInviteList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    private boolean needGender = true;

    public AdapterVideoChatInviteList(List<VideoChatInfo.UserBean> datas) {
        super(R.layout.layout_video_chat_invite_list, datas);
    }

    public void setNeedGender(boolean needGender) {
        this.needGender = needGender;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        // A pending avatar load is cleared first, so a request started for a recycled row cannot
        // finish later and overwrite the fixed mysterious avatar.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivAvatar));
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        } else {
            // The avatar is centre-cropped, with the placeholder figure shown while loading and on
            // failure.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvNickname, item.getNickname());
        }

        Glide.with(mContext).load(item.getFlag_circle())
                .into((ImageView) helper.getView(R.id.ivCountry));

        // The gender view is hidden on every row.
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.setVisibility(View.GONE);

        // Status 1 is the only case with the agree background and the invite label. Codes 2 to 4
        // use the refuse background. Any other code leaves the button as the previous bind set it.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invite));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_agree);
                break;
            case 2:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.unavailable));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_refuse);
                break;
            case 3:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.applying));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_refuse);
                break;
            case 4:
                helper.setText(R.id.tvAction, ContextHelper.getString(R.string.invited2));
                helper.setBackgroundRes(R.id.tvAction, R.drawable.skin_video_chat_refuse);
                break;
        }
        // Registers the button so its taps reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tvAction);
    }
}
