/*
 * Binds club member rows: avatar frame, medals, gender, role badge, flag or VIP marks, live
 * indicator and streamer level. The owner reacts to taps through IObserver. The isSelf flag from
 * setIsSelf decides whether the level and more button appear, so it should be set before binding
 * or followed by a refresh. The more button opens a popup whose remove action reports the member
 * and row position, while avatar taps report the member alone. Live icon taps go through
 * BaseQuickAdapter's child-click listener instead.
 */
package com.daltador.alive.adapters;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

import java.util.List;

public class AdapterClubMembers extends BaseQuickAdapter<ClubMembersModule.ListBean, BaseViewHolder> {

    /**
     * Receives avatar taps and removal requests. It may stay null, in which case those taps do
     * nothing.
     */
    private IObserver observer;
    /**
     * Read on each bind. True shows the anchor level and, except on role 2 rows, the more button.
     */
    private boolean isSelf;

    public AdapterClubMembers(@Nullable List<ClubMembersModule.ListBean> data) {
        super(R.layout.layout_club_streamer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMembersModule.ListBean item) {
        ControlTextView tvHost = helper.getView(R.id.tvHost);
        ImageView imageViewMore = helper.getView(R.id.ivMore);

        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        // The avatar scale is set to 0.75 inside its frame before the avatar, animated WebP frame
        // and static frame image are bound.
        avatarFrameView.setAvatarScale(0.75f);
        avatarFrameView.bindData(item.getAvatar(), item.getFrame_webp(), item.getFrame_image());

        MedalIcoLayout viewMedalIco = helper.getView(R.id.viewMedalIco);
        viewMedalIco.bindData(item.getUser_medal_list_new());

        GenderView viewGender = helper.getView(R.id.viewGender);
        viewGender.bindData(item.getGender());

        // userRoleId 1 shows the host badge, 2 shows the family leader badge, and any other value
        // hides the badge. This field is separate from role_id, which drives the VIP marks below.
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

        // Listeners are reassigned on every bind, so a recycled row reports its current item
        // rather than the one it showed before.
        avatarFrameView.setOnClickListener(view -> {
            if (observer != null) {
                observer.onUser(item);
            }
        });

        imageViewMore.setOnClickListener(view -> {
            // The position is read at bind time and passed on unchanged to onRemoverUser.
            showPopupWindow(view, item, helper.getPosition());
        });


        ImageView imageView = helper.getView(R.id.ivCountry);
        Glide.with(mContext).load(item.getFlag_circle()).into(imageView);

        helper.setText(R.id.tvNickname, item.getNickname());

        // Passing false hides both charm views on every row.
        helper.setGone(R.id.tvCharms, false);
        helper.setGone(R.id.tvCharmsLabel, false);

        // When is_open is true, the live icon is loaded from a drawable resource. CenterCrop
        // applies to plain bitmaps and, through WebpDrawableTransformation, to animated WebP
        // frames. optionalTransform skips types it cannot handle instead of failing the load.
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

        LiveItemStreamerLevelViewNoBg levelView = helper.getView(R.id.ivAnchorLevel);

        if (this.isSelf) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setLevel(item.getAnchorLevel());
            // Leader rows (role 2) never get the more button, so the remove menu cannot be opened
            // on them.
            if (item.getUserRoleId() == 2) {
                imageViewMore.setVisibility(View.GONE);
            } else {
                imageViewMore.setVisibility(View.VISIBLE);
            }
        } else {
            imageViewMore.setVisibility(View.GONE);
            levelView.setVisibility(View.GONE);
        }

        ImageView ivTag = helper.getView(R.id.ivTag);
        ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);

        // Any positive role_id shows the VIP tag and title images looked up in PowerConfig and
        // hides the country flag. Zero or below shows the flag and hides both VIP images.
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

        // Live icon taps go to the item-child click listener that the owner sets on the adapter.
        helper.addOnClickListener(R.id.ivLiveIcon);

    }

    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    /**
     * Builds a fresh focusable popup from dialog_club_more on each tap and places it just below
     * the anchor.
     */
    private void showPopupWindow(View anchor, ClubMembersModule.ListBean item, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_club_more, null);
        TextView tvRemoveFamily = view.findViewById(R.id.tvRemoveFamily);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        tvRemoveFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the observer runs, so the callback finds it
                // already closed.
                popupWindow.dismiss();
                if (observer != null) {
                    observer.onRemoverUser(item, position); //移除家族成员回调
                }
            }
        });

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Screen coordinates put the popup's top-left at the anchor's left edge and bottom. An
        // anchor at (600, 1200) with height 48 gives (600, 1248).
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    /**
     * Callbacks to the adapter's owner. onRemoverUser receives the bind-time row position along
     * with the member.
     */
    public interface IObserver {
        void onUser(ClubMembersModule.ListBean item);

        void onRemoverUser(ClubMembersModule.ListBean item, int position);
    }


}
