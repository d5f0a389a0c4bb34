/*
 * Binds club member rows for a plain member view: avatar frame, medals, gender, role badge, flag
 * or VIP marks and live indicator. Avatar taps are reported through IObserver. There is no more
 * button, popup or streamer level, and live icon taps go through BaseQuickAdapter's child-click
 * listener. The observer and isSelf are set through setters and held in fields.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

import java.util.List;

public class AdapterClubMembersUser extends BaseQuickAdapter<ClubMembersModule.ListBean, BaseViewHolder> {

    /**
     * Receives avatar taps. If it is null, those taps have no effect.
     */
    private IObserver observer;
    private boolean isSelf;

    public AdapterClubMembersUser(@Nullable List<ClubMembersModule.ListBean> data) {
        super(R.layout.layout_club_member_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMembersModule.ListBean item) {
        ControlTextView tvHost = helper.getView(R.id.tvHost);


        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        // The avatar is scaled to 0.75 within its frame before the avatar, WebP frame and still
        // frame are bound.
        avatarFrameView.setAvatarScale(0.75f);
        avatarFrameView.bindData(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());

        MedalIcoLayout viewMedalIco = helper.getView(R.id.viewMedalIco);
        viewMedalIco.bindData(item.getUser_medal_list_new());

        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.bindData(item.getGender());

        // userRoleId 1 shows the host badge, 2 shows the family leader badge, and any other value
        // hides it. Every branch sets visibility, so a recycled row never keeps a stale badge.
        if (item.getUserRoleId() == 1) {
            tvHost.setText(ContextHelper.getString(R.string.host));
            tvHost.setBackgroundResource(R.drawable.background_638ffe_c7acff);
            tvHost.setVisibility(View.VISIBLE);
        } else if (item.getUserRoleId() == 2) {
            tvHost.setText(ContextHelper.getString(R.string.club_family_leader));
            tvHost.setBackgroundResource(R.drawable.background_f7bf54_ec8f17);
            tvHost.setVisibility(View.VISIBLE);
        } else {
            tvHost.setVisibility(View.GONE);
        }

        // Reassigned on each bind so a recycled row reports its current member.
        avatarFrameView.setOnClickListener(view -> {
            if (observer != null) {
                observer.onUser(item);
            }
        });

        ImageView imageView = helper.getView(R.id.ivCountry);
        // The flag is loaded with no placeholder. It is hidden below whenever the VIP marks are
        // shown.
        Glide.with(mContext).load(item.getFlag_circle()).into(imageView);

        helper.setText(R.id.tvNickname, item.getNickname());

        // When is_open is true, the live drawable is center-cropped, with the WebP transformation
        // covering animated frames. Otherwise the icon is gone.
        if (item.isIs_open()) {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.VISIBLE);
            CenterCrop centerCrop = new CenterCrop();
            Glide.with(mContext)
                    .load(R.drawable.ic_club_streamer_live_new)
                    .optionalTransform(centerCrop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into((ImageView) helper.getView(R.id.ivLiveIcon));
        } else {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.GONE);
        }

        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);

        // A positive role_id swaps the country flag for the VIP tag and title from PowerConfig.
        // Zero or below shows the flag and hides both VIP images.
        if (item.getRole_id() > 0) {

            Glide.with(ivTag).load(PowerConfig.getInstance().getVipTag(item.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder)
                    .into(ivTag);
            Glide.with(ivVipLevel).load(PowerConfig.getInstance().getVipTitle(item.getRole_id())).placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder)
                    .into(ivVipLevel);
            ivVipLevel.setVisibility(View.VISIBLE);
            ivTag.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        } else {
            ivVipLevel.setVisibility(View.GONE);
            ivTag.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }

        // Live icon taps are delivered to the item-child click listener the owner sets on the
        // adapter.
        helper.addOnClickListener(R.id.ivLiveIcon);

    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }


    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    /**
     * Only avatar taps are reported; this interface has no removal callback.
     */
    public interface IObserver {
        void onUser(ClubMembersModule.ListBean item);
    }


}
