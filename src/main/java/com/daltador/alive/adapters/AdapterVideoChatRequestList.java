/*
 * Binds rows of the video-chat request list: avatar and nickname, country flag, level badge,
 * action buttons, queue number and a self marker. Mysterious users get a fixed avatar, black name
 * colours and a masked name, and users with a role get their role's name colours. The host's view
 * shows Agree plus Ignore or Cancel depending on each request's state, while viewers see no
 * buttons but a 1-based queue number. resort reorders the backing list in place by state, then by
 * into_ticks.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterVideoChatRequestList extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    /**
     * Set through setLiveHost and read on each bind, so rows already shown change only after they
     * are rebound.
     */
    private boolean mIsHost;

    public AdapterVideoChatRequestList(List<VideoChatInfo.UserBean> data) {
        super(R.layout.layout_video_chat_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        SpecialNicknameView nicknameView = helper.getView(R.id.tvNickname);
        // Mysterious users: the pending Glide load is cleared first, so a late avatar cannot
        // replace the fixed icon, and the nickname view gets a colour list of two identical black
        // entries.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivAvatar));
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            List<String> temp = new ArrayList<>();
            temp.clear();
            temp.add("#000000");
            temp.add("#000000");
            nicknameView.setTextColor(temp);
            nicknameView.setText(ContextHelper.getString(R.string.mysterious));
        } else {
            ImageView ivAvatar = helper.getView(R.id.ivAvatar);
            Glide
                    .with(ivAvatar)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .centerCrop()
                    .into(ivAvatar);
            nicknameView.setText(item.getNickname());
            // A positive role id takes its colour list from PowerConfig; every other user gets the
            // same two-black list as mysterious users.
            if (item.getRole_id() > 0) {
                nicknameView.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getRole_id()));
            } else {
                List<String> temp = new ArrayList<>();
                temp.clear();
                temp.add("#000000");
                temp.add("#000000");
                nicknameView.setTextColor(temp);
            }
        }


        Glide.with(mContext).load(item.getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));

        LiveLevelLayout levelLayout = helper.getView(R.id.viewLevel);
        if (item.getGrade() != null) {
            levelLayout.setVisibility(View.VISIBLE);
            levelLayout.init(item.getGrade());
        } else {
            levelLayout.setVisibility(View.GONE);
        }

        // setGone(id, true) shows the view. For the host, Agree is always shown, and state 1 shows
        // Cancel while any other state shows Ignore; viewers see none of the three.
        if (mIsHost) {
            helper.setGone(R.id.llAgree, true);
            if (item.getState() == 1) {
                helper.setGone(R.id.tvIgnore, false);
                helper.setGone(R.id.tvCancel, true);
            } else {
                helper.setGone(R.id.tvIgnore, true);
                helper.setGone(R.id.tvCancel, false);
            }
        } else {
            helper.setGone(R.id.tvIgnore, false);
            helper.setGone(R.id.tvCancel, false);
            helper.setGone(R.id.llAgree, false);
        }

        // These children report taps through the adapter's item-child click listener rather than
        // through a row click.
        helper.addOnClickListener(R.id.llAgree);
        helper.addOnClickListener(R.id.tvCancel);
        helper.addOnClickListener(R.id.tvIgnore);
        helper.addOnClickListener(R.id.ivAvatar);

        TextView tvIndex = helper.getView(R.id.tvIndex);
        if (mIsHost) {
            tvIndex.setVisibility(View.GONE);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            // The number is 1-based, so the row at adapter position 0 shows "1".
            tvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }

        // setVisible toggles between visible and invisible, so the self marker keeps its space in
        // the row either way.
        if (String.valueOf(item.getUid()).equals(IMHelp.getInstance().getUserId())) {
            helper.setVisible(R.id.ivSelf, true);
        } else {
            helper.setVisible(R.id.ivSelf, false);
        }
    }

    public void setLiveHost(boolean isLiveHost) {
        mIsHost = isLiveHost;
    }

    /**
     * Sorts getData() in place by state ascending, then into_ticks ascending; for example (1,50),
     * (0,90), (1,20) becomes (0,90), (1,20), (1,50). It does not notify the adapter, so the caller
     * must refresh the list after calling it.
     */
    public void resort() {
        Collections.sort(getData(), (o1, o2) -> {
            if (o1.getState() == o2.getState()) {
                if (o1.getInto_ticks() < o2.getInto_ticks()) {
                    return -1;
                } else if (o1.getInto_ticks() > o2.getInto_ticks()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                return Integer.compare(o1.getState(), o2.getState());
            }
        });
    }
}
