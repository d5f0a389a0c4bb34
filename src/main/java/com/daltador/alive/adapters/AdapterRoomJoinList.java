/*
 * Binds one seat of a room's seat grid for each RoomJoinUserInfo. Each bind first resets the
 * shared indicators, then chooses one of three seat states: locked, occupied or empty. Only an
 * occupied seat loads an avatar, a frame, a speaking animation and a mute or audio badge. The
 * caller passes the viewer's uid through setSelfUid so the viewer's own seat can be told apart. A
 * one-shot emoji animation plays on top, and when it ends it clears the item's emoji so later
 * binds keep it hidden.
 */
package com.daltador.alive.adapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRoomJoinList
        extends BaseQuickAdapter<RoomJoinUserInfo, BaseViewHolder> {

    /**
     * The viewer's uid as a string; it is compared with String.valueOf of each item's numeric uid.
     */
    private String mSelfUid;

    public AdapterRoomJoinList(List<RoomJoinUserInfo> data) {
        super(R.layout.layout_room_join_list_item, data);
    }

    public void setSelfUid(String uid) {
        this.mSelfUid = uid;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomJoinUserInfo item) {

        // Row views are recycled, so every badge is hidden, the frame is removed and the name is
        // made white before the branches below turn on only what this seat needs.
        CircleImageView ivImage = helper.getView(R.id.ivImage);
        ImageView ivSay = helper.getView(R.id.ivUserSay);
        ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
        helper.setVisible(R.id.ivMember, false);
        helper.setVisible(R.id.ivUserSay, false);
        helper.setVisible(R.id.ivStatus, false);
        ivAvatarFrame.setVisibility(View.GONE);
        SpecialNicknameView tvName = helper.getView(R.id.tvName);
        tvName.setTextColor(ContextHelper.getColor(R.color.lrp_white));

        // setGone shows the PK tag for any nonzero status. Status 1 picks the main background and
        // every other nonzero value picks the customer one.
        helper.setGone(R.id.tvPk, item.getPkStatus() != 0);
        helper.setBackgroundRes(R.id.tvPk,
                item.getPkStatus() == 1 ? R.drawable.skin_room_pk_join_main_bg : R.drawable.skin_room_pk_join_customer_bg);

        // Exclusive seats get a border of width dpToPx(1) in purple. Other seats get a zero-width
        // transparent border, which clears a border left over from a recycled exclusive row.
        if (item.isIs_exclusive()) {
            ivImage.setBorderWidth((int) My.Device.dpToPx(1));
            ivImage.setBorderColor(ContextHelper.getColor(R.color.lrp_purple20));
        } else {
            ivImage.setBorderWidth(0);
            ivImage.setBorderColor(ContextHelper.getColor(R.color.transparent));
        }
        // The cast needs the root view to sit in a FrameLayout. Gravity is written on every bind
        // because a recycled row keeps the previous seat's value: exclusive seats align to the
        // start, all others are centered.
        FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) helper.getView(R.id.viewRoot).getLayoutParams();
        if (item.isIs_exclusive()) {
            rootLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            rootLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        }
        // Locked is checked first, so a locked seat shows the lock icon and text even when the
        // item is also marked joined.
        if (item.isIs_lock()) {
            ivImage.setImageResource(R.drawable.ic_room_join_lock);
            tvName.setText(ContextHelper.getString(R.string.lock_mic));
            tvName.setSpecialName(false);
        } else if (item.isJoin()) {
            // A mysterious user's nickname and avatar are not shown. The viewer's own mysterious
            // seat gets a separate label.
            if (item.getUser().getSetting() != null &&
                    item.getUser().getSetting().isIs_mysterious()) {
                // mSelfUid is dereferenced here, so setSelfUid has to run before a mysterious
                // occupied seat is bound.
                if (mSelfUid.equals(String.valueOf(item.getUid()))) {
                    tvName.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    tvName.setText(ContextHelper.getString(R.string.mysterious));
                }
                ivImage.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                tvName.setText(item.getUser().getNickname());
                // Loaded as a bitmap, so an animated avatar appears as a still image.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getUser().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(ivImage));
            }
            helper.setVisible(R.id.ivMember, item.isIs_member());
            // The equals call on the String.valueOf result tolerates a null mSelfUid. The viewer's
            // own name turns green.
            if (String.valueOf(item.getUid()).equals(mSelfUid)) {
                tvName.setTextColor(ContextHelper.getColor(R.color.lrp_green9));
            } else {
                tvName.setTextColor(ContextHelper.getColor(R.color.lrp_white));
            }
            tvName.setSpecialName(item.getUser().isIs_exclusive_nickname());
            // The speaking animation shows only when the say flag is set and the audio flag is
            // not. With audio on, the audio badge below is used instead.
            if (item.isSay() && !item.isAudio()) {
                ivSay.setVisibility(View.VISIBLE);
                // The same CenterCrop applies to plain drawables and, through
                // WebpDrawableTransformation, to animated WebP frames.
                CenterCrop headerCenterCrop = new CenterCrop();
                Glide.with(mContext)
                        .load(R.drawable.ic_room_user_mic_say)
                        .optionalTransform(headerCenterCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(headerCenterCrop))
                        .into(ivSay);
            } else {
                ivSay.setVisibility(View.GONE);
            }
            // Both the frame holder and its inner frame must be non-null. A non-empty WebP URL is
            // preferred, otherwise the static image is loaded.
            if (item.getUser_frame() != null && item.getUser_frame().getFrame() != null) {
                ivAvatarFrame.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getUser_frame().getFrame().getWebp())) {
                    CenterCrop headerCenterCrop = new CenterCrop();
                    Glide.with(mContext)
                            .load(item.getUser_frame().getFrame().getWebp())
                            .optionalTransform(headerCenterCrop)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(headerCenterCrop))
                            .into(ivAvatarFrame);
                } else {
                    Glide.with(mContext)
                            .load(item.getUser_frame().getFrame().getImage())
                            .into(ivAvatarFrame);
                }
            } else {
                ivAvatarFrame.setVisibility(View.GONE);
            }
            // Mute is checked before audio, so with both flags set only the mute icon shows.
            if (item.isMute()) {
                helper.setVisible(R.id.ivStatus, true);
                helper.setImageResource(R.id.ivStatus, R.drawable.ic_room_user_mute);
            } else if (item.isAudio()) {
                helper.setVisible(R.id.ivStatus, true);
                helper.setImageResource(R.id.ivStatus, R.drawable.ic_room_user_audio);
            } else {
                helper.setVisible(R.id.ivStatus, false);
            }
        } else {
            // The empty-seat label is chosen in this order: owner, then exclusive, then a number
            // one less than the position. For example, position 3 shows "No.2".
            ivImage.setImageResource(R.drawable.ic_room_join_unlock);
            if (item.isIs_owner()) {
                tvName.setText(ContextHelper.getString(R.string.club_leader));
            } else if (item.isIs_exclusive()) {
                tvName.setText(ContextHelper.getString(R.string.exclusive_seat));
            } else {
                tvName.setText("No." + (item.getPosition() - 1));
            }
            tvName.setSpecialName(false);
        }

        final ImageView ivEmoji = helper.getView(R.id.ivEmoji);
        // The emoji starts only while the view is GONE, so rebinding the row during playback does
        // not restart the animation.
        if (!TextUtils.isEmpty(item.getEmoji())) {
            if (ivEmoji.getVisibility() == View.GONE) {
                ivEmoji.setVisibility(View.VISIBLE);
                CenterCrop headerCenterCrop = new CenterCrop();
                // The memory cache is skipped, so each play gets a newly decoded drawable instead
                // of one kept from an earlier play.
                Glide.with(ivEmoji.getContext())
                        .load(item.getEmoji())
                        .optionalTransform(headerCenterCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(headerCenterCrop))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure nothing here hides the view or clears the item's
                                // emoji, so both stay as they were set above.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Only an animated WebP gets the one-shot handling. Any other
                                // drawable is left to Glide, stays visible and never clears the
                                // item's emoji.
                                if (resource instanceof WebpDrawable) {
                                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                                    // Plays one loop. The end callback empties the item's emoji so
                                    // the next bind takes the hiding branch.
                                    webpDrawable.setLoopCount(1);
                                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(final Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            item.setEmoji(""); // 播放一次了, 恢复 默认值
                                            ivEmoji.setVisibility(View.GONE);
                                        }
                                    });
                                    // Set directly so that the drawable carrying the callback is
                                    // the one on screen. Returning false still lets Glide deliver
                                    // the same resource to the view.
                                    ivEmoji.setImageDrawable(webpDrawable);
                                }
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .into(ivEmoji);
            }
        } else {
            ivEmoji.setVisibility(View.GONE);
        }
    }
}
