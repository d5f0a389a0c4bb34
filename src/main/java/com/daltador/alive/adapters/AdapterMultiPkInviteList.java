/*
 * Renders the multi-PK invite list, where each MultiPkInfo's item type picks one of three layouts.
 * Type 1 is a text header with an optional refresh icon, type 2 a random-match row, and type 3 a
 * user row. Clicks on refresh, random and invite are registered as child clicks, so the hosting
 * screen receives them through the adapter's item-child click listener. For user rows, the user's
 * status decides the invite button's text and background and whether the co-hosting count line
 * appears.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterMultiPkInviteList extends BaseMultiItemQuickAdapter<MultiPkInfo, BaseViewHolder> {

    public AdapterMultiPkInviteList(List<MultiPkInfo> data) {
        super(data);
        // Each type number is bound to a layout here, and the switch in convert uses the same
        // three numbers.
        addItemType(1, R.layout.layout_live_multi_pk_invite_item1);
        addItemType(2, R.layout.layout_live_multi_pk_invite_item2);
        addItemType(3, R.layout.layout_multi_pk_invite_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPkInfo item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvText, item.getText());
                // setGone(…, true) shows the view, so the refresh icon appears only when
                // need_refresh is set.
                helper.setGone(R.id.ivRefresh, item.isNeed_refresh());
                helper.addOnClickListener(R.id.ivRefresh);
                break;
            case 2:
                helper.addOnClickListener(R.id.tvRandom);
                break;
            case 3:
                // Bitmap decoding into a BitmapImageViewTarget; the placeholder doubles as the
                // error image for a missing avatar.
                Glide.with(mContext).asBitmap().load(item.getUser().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
                Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
                helper.setText(R.id.tvNickname, item.getUser().getNickname());
                GenderView viewGender = helper.getView(R.id.viewGender);
                viewGender.bindData(item.getUser().getGender(), item.getUser().getAge());
                TextView tvInvite = helper.getView(R.id.tvInvite);
                // Recycled rows may still show the count line from an earlier status 2 or 3 user,
                // so it is hidden first and re-shown only by those branches.
                helper.setGone(R.id.tvOnline, false);
                // Status chain: 0 gives a purple invite button, 4 a grey "invited", 2 either
                // "ongoing" or a join request, 3 "joined" with the count, and any other value a
                // grey "pk available".
                if (item.getUser().getStatus() == 0) {
                    tvInvite.setText(ContextHelper.getString(R.string.invite));
                    tvInvite.setBackgroundResource(R.drawable.btn_purple_bg);
                } else if (item.getUser().getStatus() == 4) {
                    tvInvite.setText(ContextHelper.getString(R.string.invited2));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                } else if (item.getUser().getStatus() == 2) {
                    // A status 2 user counts as ongoing when their online value is 4 or when this
                    // device is already in a multi PK; only otherwise is joining offered.
                    if (item.getUser().getOnline() == 4 || HPMicStatusHelper.getInstance().isMultiPK()) {
                        tvInvite.setText(ContextHelper.getString(R.string.ongoing));
                        tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                    } else {
                        tvInvite.setText(ContextHelper.getString(R.string.club_join_apply));
                        tvInvite.setBackgroundResource(R.drawable.btn_purple_bg);
                        helper.setGone(R.id.tvOnline, true);
                        // The count shown is online minus one; for example an online value of 3
                        // fills the format with 2.
                        helper.setText(R.id.tvOnline, String.format(ContextHelper.getString(R.string.co_hosting_user_format), item.getUser().getOnline() - 1));
                    }
                } else if (item.getUser().getStatus() == 3) {
                    tvInvite.setText(ContextHelper.getString(R.string.joined));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                    helper.setGone(R.id.tvOnline, true);
                    helper.setText(R.id.tvOnline, String.format(ContextHelper.getString(R.string.co_hosting_user_format), item.getUser().getOnline() - 1));
                } else {
                    tvInvite.setText(ContextHelper.getString(R.string.pk_available));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                }

                // The invite click is registered for every status, including the grey ones, so
                // clicks are delivered whatever the button shows.
                helper.addOnClickListener(R.id.tvInvite);
                break;
        }
    }
}
