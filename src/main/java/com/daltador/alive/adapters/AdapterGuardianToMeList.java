/*
 * Binds records of guardians attached to the current user: a period text from guard_day, the
 * guardian badge, and the guarding user's identity. The identity branching matches the guardian
 * list: no user hides the avatar, flag and nickname; a mysterious user gets a generic avatar and
 * label; any other user shows avatar, flag and nickname. Visibility is set on every branch because
 * recycled rows keep the previous item's state.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.List;

public class AdapterGuardianToMeList extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    public AdapterGuardianToMeList(List<LiveGuardianInfo> list) {
        super(R.layout.layout_guardian_to_me_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGuardianInfo item) {
        holder.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.period_day_format), item.getGuard_day()));
        GuardianIcoView guardianIcoView = holder.getView(R.id.viewGuardian);
        guardianIcoView.bindData(item);
        // Without a user, the three identity views are made INVISIBLE, not GONE, so the row layout
        // keeps its shape.
        if (item.getUser() != null) {
            holder.setVisible(R.id.tvNickname, true);
            holder.setVisible(R.id.ivAvatar, true);
            if (item.getUser().getSetting() != null && item.getUser().getSetting().isIs_mysterious()) {
                holder.setVisible(R.id.ivCountry, false);
                ImageView ivAvatar = holder.getView(R.id.ivAvatar);
                Glide.with(ivAvatar).load(R.drawable.ic_mysterious_avatar).into(ivAvatar);
                // The label says "myself" only when the mysterious user's uid, as a string, equals
                // the signed-in account's user ID.
                holder.setText(R.id.tvNickname, ContextHelper.getString(HPAccountManager.getHPAccount().getProfile().getUserID()
                        .equals(String.valueOf(item.getUser().getUid())) ? R.string.mysterious_myself : R.string.mysterious));
            } else {
                holder.setVisible(R.id.ivCountry, true);
                ImageView ivAvatar = holder.getView(R.id.ivAvatar);
                // The placeholder is also the error image, so a missing avatar URL still shows a
                // default head.
                Glide.with(ivAvatar).load(item.getUser().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(ivAvatar);
                ImageView ivCountry = holder.getView(R.id.ivCountry);
                Glide.with(ivCountry).load(item.getUser().getFlag_circle()).into(ivCountry);
                holder.setText(R.id.tvNickname, item.getUser().getNickname());
            }
        } else {
            holder.setVisible(R.id.tvNickname, false);
            holder.setVisible(R.id.ivAvatar, false);
            holder.setVisible(R.id.ivCountry, false);
        }
    }
}
