/*
 * Turns multi-PK participants into selectable gift-recipient chips for a RecyclerView. Each bind
 * hides the chip for a uid of 0 or for the signed-in user. Otherwise it sets the selected or
 * normal background from isSelect and shows a round country flag only when one is given. It then
 * shows either the mysterious avatar and label or the real nickname and avatar.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterMultiPkGiftTo extends BaseQuickAdapter<MultiPkInfo.UserInfo, BaseViewHolder> {

    public AdapterMultiPkGiftTo(List<MultiPkInfo.UserInfo> data) {
        super(R.layout.layout_live_gift_to, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPkInfo.UserInfo item) {
        // The current user's ID is a String, so the numeric uid is turned into a string before
        // comparing. BaseViewHolder.setVisible(false) makes the view invisible rather than gone,
        // so the chip keeps its slot in the list.
        if (item.getUid() == 0 || String.valueOf(item.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
            helper.setVisible(R.id.viewRoot, false);
        } else {
            // Rows are recycled, so background and visibility are set again on every bind; a chip
            // reused after being hidden for the current user must be made visible.
            helper.setBackgroundRes(R.id.viewRoot, item.isSelect() ? R.drawable.skin_live_gift_to_select : R.drawable.skin_live_gift_to_normal);
            helper.setVisible(R.id.viewRoot, true);
            if (!TextUtils.isEmpty(item.getFlag_circle())) {
                // With setGone the boolean means visible: true shows the flag, false removes it
                // from layout.
                helper.setGone(R.id.ivCountry, true);
                Glide.with(mContext).load(item.getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
            } else {
                helper.setGone(R.id.ivCountry, false);
            }

            if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
                Glide.with(mContext).load(R.drawable.ic_mysterious_avatar)
                        .into((ImageView) helper.getView(R.id.ivAvatar));
                if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getUid()))) {
                    helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
                }

            } else {
                helper.setText(R.id.tvNickname, item.getNickname());
                // The placeholder is also used as the error image, so a null or broken avatar URL
                // still shows the default head.
                Glide.with(mContext).load(item.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into((ImageView) helper.getView(R.id.ivAvatar));

            }

        }
    }
}
