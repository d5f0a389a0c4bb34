/*
 * Binds each video chat user into a gift-recipient cell. Users with uid 0, or whose uid matches
 * the signed-in account, are hidden. Every other user gets a background that follows the item's
 * select flag, an optional flag icon, and either a mysterious placeholder identity or their own
 * nickname and avatar.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterLiveGiftTo extends BaseQuickAdapter<VideoChatInfo.UserBean, BaseViewHolder> {

    public AdapterLiveGiftTo(List<VideoChatInfo.UserBean> data) {

        super(R.layout.layout_live_gift_to, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChatInfo.UserBean item) {
        // The profile keeps the user id as a string while the item holds a number, so the uid is
        // converted before comparing.
        if (item.getUid() == 0 || String.valueOf(item.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
            // setVisible(false) makes the cell INVISIBLE rather than GONE, so it still takes its
            // place in the list.
            helper.setVisible(R.id.viewRoot, false);
        } else {
            helper.setBackgroundRes(R.id.viewRoot, item.isSelect() ? R.drawable.skin_live_gift_to_select : R.drawable.skin_live_gift_to_normal);
            helper.setVisible(R.id.viewRoot, true);
            if (!TextUtils.isEmpty(item.getFlag_circle())) {
                // In this holder the boolean passed to setGone means visible: true shows the flag,
                // and false collapses it to GONE.
                helper.setGone(R.id.ivCountry, true);
                Glide.with(mContext)
                        .load(item.getFlag_circle())
                        .into((ImageView) helper.getView(R.id.ivCountry));
            } else {
                helper.setGone(R.id.ivCountry, false);

            }
            if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
                Glide.with(mContext).load(R.drawable.ic_mysterious_avatar).into((ImageView) helper.getView(R.id.ivAvatar));
                // A mysterious user who is the signed-in account gets its own label, and any other
                // mysterious user gets the generic one.
                if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getUid()))) {
                    helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious_myself));
                }else {
                    helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));

                }
            } else {
                // The same placeholder drawable covers both loading and a failed load, so the
                // avatar slot is never left empty.
                helper.setText(R.id.tvNickname,item.getNickname());
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into((ImageView) helper.getView(R.id.ivAvatar));

            }
        }
    }
}
