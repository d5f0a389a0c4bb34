/*
 * Renders user search results. Each row shows the avatar, country flag, nickname, gender, level,
 * icon badges, VIP icon, the user's display id and a follow button. The id appears either as plain
 * text or, when a special-id URL exists, through SpecialIdLayout. The follow button reflects
 * is_follow and is hidden on the signed-in user's own row, whose id comes from HPAccountManager.
 * Taps on the button go to the child-click listener.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;

import java.util.List;

public class AdapterUserFind extends BaseQuickAdapter<UserSearchModule.ListBean, BaseViewHolder> {

    public AdapterUserFind(List<UserSearchModule.ListBean> data) {
        super(R.layout.layout_user_find_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchModule.ListBean item) {

        // The avatar loads as a bitmap, with the portrait placeholder shown while loading and if
        // the load fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

        Glide.with(mContext).load(item.getFlag_circle())
                .into(new DrawableImageViewTarget((ImageView) helper.getView(R.id.ivCountry)));

        helper.setText(R.id.tvNickname, item.getNickname());

        ((GenderView) helper.getView(R.id.genderView)).bindData(item.getGender());

        ((LiveLevelLayout) helper.getView(R.id.viewLevel)).init(item.getGrade());

        ((LiveIcoLayout) helper.getView(R.id.viewIco)).bindData(item.getIco_list());

        // A Glide load into ivVip starts only when a role exists and its ico string is non-empty.
        // Each branch sets ivVip's visibility itself, so state from a recycled row does not carry
        // over.
        if (item.getUser_role() != null) {
            if (!TextUtils.isEmpty(item.getUser_role().getRole().getIco())) {
                helper.setVisible(R.id.ivVip, false);
                Glide.with(mContext).load(item.getUser_role().getRole().getIco())
                        .into((ImageView) helper.getView(R.id.ivVip));
            } else {
                helper.setVisible(R.id.ivVip, false);
            }
        } else {
            helper.setVisible(R.id.ivVip, false);
        }

        // Beautiful ids are colored orange and all others gray. The color is set before the
        // visibility choice, so it matters only when tvId is shown.
        helper.setTextColor(R.id.tvId, ContextHelper.getColor(item.isBeautiful() ? R.color.lrp_orange25 : R.color.lrp_gray19));

        // A null or empty uidxUrl falls back to the numeric uidx as text. Otherwise the special-id
        // view replaces the text view. Both branches set the visibility of both views, which
        // resets whatever a recycled row left behind.
        if (item.getUidxUrl() == null || item.getUidxUrl().isEmpty()) {
            helper.getView(R.id.vSpecialID).setVisibility(View.GONE);
            helper.getView(R.id.tvId).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvId, String.valueOf(item.getUidx()));
        } else {
            helper.getView(R.id.vSpecialID).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvId).setVisibility(View.GONE);
            ((SpecialIdLayout) helper.getView(R.id.vSpecialID)).init(item.getUidx(), item.getUidxUrl());
        }

        // The button's text and background change together: followed users get has_been_followed
        // on a gray oval, and others get follow on an orange background.
        helper.setText(R.id.tvFollow, ContextHelper.getString(
                item.isIs_follow() ? R.string.has_been_followed : R.string.follow));

        helper.getView(R.id.tvFollow).setBackgroundResource(item.isIs_follow() ?
                R.drawable.btn_oval_gray : R.drawable.btn_orange_bg);

        helper.addOnClickListener(R.id.tvFollow);

        // Concatenating with "" turns the numeric uid into a string so it can be compared with the
        // profile's string id; for example, uid 123 matches user id "123". setVisible(false) makes
        // the button invisible rather than gone, so the row keeps its layout.
        if (("" + item.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {

            helper.setVisible(R.id.tvFollow, false);

        } else {

            helper.setVisible(R.id.tvFollow, true);

        }

    }

}
