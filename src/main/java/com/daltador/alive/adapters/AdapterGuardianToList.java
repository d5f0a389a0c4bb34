/*
 * Binds each guardian record into a row that shows the validity end, an expiry warning, a renew
 * button, the guardian badge and the linked user. The user part has three outcomes: no user hides
 * the user views, a mysterious user gets a generic avatar and label, and any other user gets
 * avatar, flag and nickname. Each branch sets visibility again because row views are recycled and
 * may carry state from an earlier item.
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
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.List;

public class AdapterGuardianToList extends BaseQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    public AdapterGuardianToList(List<LiveGuardianInfo> list) {
        super(R.layout.layout_guardian_to_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveGuardianInfo item) {
        holder.setText(R.id.tvText, String.format(ContextHelper.getString(R.string.valid_period),
                DateTimeHelper.formatTimeToString(item.getExpire())));
        // setGone shows the view when its flag is true. The warning appears only once expire_day
        // has dropped to tip_day or below: with tip_day 3, an expire_day of 2 shows it and 5 hides
        // it.
        holder.setGone(R.id.tvExpires, item.getExpire_day() <= item.getTip_day());
        // The text is set even while the view is gone, so it is already correct if a later bind
        // makes it visible.
        holder.setText(R.id.tvExpires, String.format(ContextHelper.getString(R.string.expires_tip), item.getExpire_day()));
        // Routes renew taps to the adapter's item child click listener; the button is hidden for
        // records that have no user_guard_renew.
        holder.addOnClickListener(R.id.tvRenew);
        holder.setGone(R.id.tvRenew, item.getUser_guard_renew() == null);
        GuardianIcoView guardianIcoView = holder.getView(R.id.viewGuardian);
        guardianIcoView.bindData(item);
        // setVisible hides with INVISIBLE rather than GONE, so the avatar and nickname keep their
        // space when there is no user.
        if (item.getUser() != null) {
            holder.setVisible(R.id.tvNickname, true);
            holder.setVisible(R.id.ivAvatar, true);
            if (item.getUser().getSetting() != null && item.getUser().getSetting().isIs_mysterious()) {
                holder.setVisible(R.id.ivCountry, false);
                ImageView ivAvatar = holder.getView(R.id.ivAvatar);
                Glide.with(ivAvatar).load(R.drawable.ic_mysterious_avatar).into(ivAvatar);
                // Compares the signed-in account's user ID string with the uid as a string to
                // choose between the "myself" and generic mysterious labels.
                holder.setText(R.id.tvNickname, ContextHelper.getString(HPAccountManager.getHPAccount().getProfile().getUserID()
                        .equals(String.valueOf(item.getUser().getUid())) ? R.string.mysterious_myself : R.string.mysterious));
            } else {
                holder.setVisible(R.id.ivCountry, true);
                ImageView ivAvatar = holder.getView(R.id.ivAvatar);
                // Uses the same placeholder while loading and on error, so a failed avatar URL
                // still leaves a head image.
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
