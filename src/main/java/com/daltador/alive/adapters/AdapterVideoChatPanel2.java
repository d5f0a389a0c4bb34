/*
 * Binds a RecyclerView grid of video-chat seats from a list of UserBean items. Each occupied seat
 * shows either the user's live video view, moved into the cell, or an avatar, along with nickname,
 * host and self tags, mute label, speaking animation, a row of top avatars and a credit count.
 * Position 0 is laid out twice as tall, with larger text and the head list anchored bottom-right;
 * the other cells are single height with the head list at the top. The payload binds UPDATE_MUTE
 * and UPDATE_SAY refresh only the mute label or the speaking animation. setSize and setLiveUid
 * feed values that every bind reads, and the observer supplies credits and top avatars and
 * receives click, double-click and head-list events.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.custom.FloatingCanvasView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterVideoChatPanel2 extends RecyclerView.Adapter<AdapterVideoChatPanel2.ViewHolder> {
    /**
     * Payload tokens, matched by identity in the partial bind: pass UPDATE_MUTE or UPDATE_SAY to
     * notifyItemChanged to refresh only the mute label or the speaking animation of that cell.
     */
    public static final Object UPDATE_MUTE = new Object();
    public static final Object UPDATE_AVATAR = new Object();
    public static final Object UPDATE_SAY = new Object();
    /**
     * Holds the caller's list reference as given, so the caller must notify the adapter after
     * changing it; it is never null after construction.
     */
    private List<VideoChatInfo.UserBean> mData;
    private boolean isPush;
    private IObserver mObserver;
    private int liveUid;

    /**
     * Set by setSize: limitUnit becomes all four margins of every cell, and height is the height
     * of each cell after the first, which gets twice that value.
     */
    private int limitUnit;
    private int width;
    private int height;

    /**
     * Maps an adapter position to the holder most recently bound there; both bind paths write to
     * it, and entries are only replaced by later binds, never removed.
     */
    private final SparseArray<ViewHolder> holderMap = new SparseArray<>();

    /**
     * The no-argument Handler binds to the calling thread's Looper, so the adapter must be built
     * on a thread that has one, normally the main thread.
     */
    public AdapterVideoChatPanel2(List<VideoChatInfo.UserBean> data) {
        mData = data;
        mHandler = new Handler();
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public AdapterVideoChatPanel2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_chat_panel_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload bind also refreshes the position-to-holder map, so getItemView stays current
        // even when only part of a cell is redrawn.
        holderMap.put(position, holder);
        LogUtils.d("volumes:", "payload_position:" + position);
        // An empty payload list means a full rebind; the superclass routes it to the two-argument
        // onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        VideoChatInfo.UserBean userBean;
        // RecyclerView can merge several notifications into one bind, so each payload is applied
        // in turn and null entries are skipped.
        for (Object payload : payloads) {
            if (payload == null) {
                continue;
            }

            // Same rule as the full bind: the mute label shows only for an occupied seat (uid > 0)
            // whose user is muted.
            if (payload == UPDATE_MUTE) {
                userBean = mData.get(position);
                if (userBean.getUid() > 0) {
                    if (userBean.isIs_mute()) {
                        holder.ivVideoChatLabel.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivVideoChatLabel.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivVideoChatLabel.setVisibility(View.GONE);
                }
            }

            if (payload == UPDATE_SAY) {
                userBean = mData.get(position);
                if (userBean.isSay()) {
                    holder.ivAudioAnim.setVisibility(View.VISIBLE);
                    // The one CenterCrop is applied both as the plain transform and wrapped for
                    // WebpDrawable, so the animated WebP frames are cropped as well.
                    CenterCrop centerCrop = new CenterCrop();
                    Glide.with(holder.ivAudioAnim.getContext())
                            .load(R.drawable.ic_video_chat_audio_anim)
                            .optionalTransform(centerCrop)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(holder.ivAudioAnim);
                } else {
                    holder.ivAudioAnim.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Shared by the click listeners of all cells; a double tap clears every pending callback on
     * it, so a pending single click on another cell is cancelled too.
     */
    Handler mHandler;

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holderMap.put(position, holder);
        LogUtils.d("volumes:", "position:" + position);
        // With height 200 and limitUnit 4, position 0 becomes 400 tall and every other cell 200,
        // each with a 4-pixel margin on all sides; if the view has no layout params yet, sizing is
        // skipped.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.viewRoot.getLayoutParams();
        if (layoutParams != null) {
            if (position == 0) {
                layoutParams.height = height * 2;
            } else {
                layoutParams.height = height;
            }
            layoutParams.topMargin = limitUnit;
            layoutParams.bottomMargin = limitUnit;
            layoutParams.leftMargin = limitUnit;
            layoutParams.rightMargin = limitUnit;
        }
        // Holders are recycled between position 0 and the others, so each branch first clears the
        // anchors the other branch sets; without the clear, both opposite constraints would remain
        // on clHeadList.
        if (position == 0) {
            holder.floatingCanvasView.setTextSizeSp(32);
            holder.floatingCanvasView.setIconSizeDp(90);
            holder.floatingCanvasView.setTextRightSpace(10);

            ConstraintLayout clRoot = holder.clRoot;
            ConstraintSet clSet = new ConstraintSet();
            clSet.clone(clRoot);
            clSet.clear(holder.clHeadList.getId(), ConstraintSet.LEFT);
            clSet.clear(holder.clHeadList.getId(), ConstraintSet.TOP);
            clSet.connect(holder.clHeadList.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 8);
            clSet.connect(holder.clHeadList.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 8);
            clSet.applyTo(clRoot);
        } else {
            holder.floatingCanvasView.setTextSizeSp(18);
            holder.floatingCanvasView.setIconSizeDp(49);
            holder.floatingCanvasView.setTextRightSpace(6);

            ConstraintLayout clRoot = holder.clRoot;
            ConstraintSet clSet = new ConstraintSet();
            clSet.clone(clRoot);
            clSet.clear(holder.clHeadList.getId(), ConstraintSet.RIGHT);
            clSet.clear(holder.clHeadList.getId(), ConstraintSet.BOTTOM);
            // Other cells pin the head list to the right of the "me" tag and to the top;
            // ConstraintSet margins are in pixels, not dp.
            clSet.connect(holder.clHeadList.getId(), ConstraintSet.LEFT, holder.tvMe.getId(), ConstraintSet.RIGHT, 8);
            clSet.connect(holder.clHeadList.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 8);
            clSet.applyTo(clRoot);
        }


        VideoChatInfo.UserBean userBean = mData.get(position);

        // The plain background is dropped only when no video chat is running or open and the seat
        // holds a user with video on; every other case uses the default small background.
        if (!HPMicStatusHelper.getInstance().isOnVideoChat() && !HPMicStatusHelper.getInstance().isVideoChatOpen() && userBean.getUid() > 0 && userBean.isIs_video()) {
            holder.viewRoot.setBackgroundResource(0);

        } else {
            holder.viewRoot.setBackgroundResource(R.drawable.background_live_mic_small_default);
        }

        // Uids are ints while the IM user id is a string, so the uid is turned into a string
        // before comparing to decide on the "me" tag.
        if (String.valueOf(userBean.getUid()).equals(IMHelp.getInstance().getUserId())) {
            holder.tvMe.setVisibility(View.VISIBLE);
        } else {
            holder.tvMe.setVisibility(View.GONE);
        }

        // There are three seat states: an occupied seat with a video view shows that view, an
        // occupied seat without one shows the avatar, and an empty seat (uid 0 or less) hides
        // both.
        if (userBean.getUid() > 0) {
            if (userBean.getVideoView() != null) {
                holder.avatarContainer.setVisibility(View.GONE);
                holder.ivBlurAvatar.setVisibility(View.GONE);
                holder.liveContainer.setVisibility(View.VISIBLE);
                // Re-adding is skipped when the view is already the container's first child. A
                // View can have only one parent, so it is detached from its current parent, which
                // may be another cell, before addView; otherwise addView throws
                // IllegalStateException.
                if (holder.liveContainer.getChildAt(0) != userBean.getVideoView()) {
                    holder.liveContainer.removeAllViews();
                    if (userBean.getVideoView().getParent() != null && userBean.getVideoView().getParent() instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) userBean.getVideoView().getParent();
                        vg.removeView(userBean.getVideoView());
                    }
                    holder.liveContainer.addView(userBean.getVideoView(), new FrameLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
                }
            } else {
                holder.ivBlurAvatar.setVisibility(View.VISIBLE);
                holder.avatarContainer.setVisibility(View.VISIBLE);
                // The last clause requires that the user have no video, so the avatar loads only
                // when the URL is non-empty and video is off; otherwise the placeholder is shown
                // and the speaking animation is hidden.
                if (!TextUtils.isEmpty(userBean.getAvatar())
                        && (!userBean.isIs_video() || HPMicStatusHelper.getInstance().isVideoChatOpen() || HPMicStatusHelper.getInstance().isOnVideoChat()) && !userBean.isIs_video()) {
                    // Users with the mysterious setting get the fixed mysterious avatar instead of
                    // their own URL.
                    if (userBean.getSetting() == null || !userBean.getSetting().isIs_mysterious()) {
                        Glide.with(holder.ivAvatar.getContext()).load(userBean.getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(holder.ivAvatar));

                    } else {
                        Glide.with(holder.ivAvatar.getContext()).load(R.drawable.ic_mysterious_avatar).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(holder.ivAvatar));

                    }
                    if (userBean.isSay()) {
                        holder.ivAudioAnim.setVisibility(View.VISIBLE);
                        CenterCrop centerCrop = new CenterCrop();
                        Glide.with(holder.ivAudioAnim.getContext()).load(R.drawable.ic_video_chat_audio_anim).optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop)).into(holder.ivAudioAnim);
                    } else {
                        holder.ivAudioAnim.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing cancels any pending Glide load for this recycled holder, so a late
                    // result for a previous user cannot overwrite the placeholder.
                    Glide.with(holder.ivAvatar.getContext()).clear(holder.ivAvatar);
                    holder.ivAvatar.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
                    holder.ivAudioAnim.setVisibility(View.GONE);
                }
                // Removes any video view left in the container by the user who held this cell
                // before.
                holder.liveContainer.removeAllViews();
                holder.liveContainer.setVisibility(View.GONE);
            }
        } else {
            holder.liveContainer.removeAllViews();
            holder.liveContainer.setVisibility(View.GONE);
            holder.avatarContainer.setVisibility(View.GONE);
            holder.ivBlurAvatar.setVisibility(View.GONE);
        }

        // Empty seats show the player and action views and hide the pusher; the host and
        // seat-number logic below reads these visibilities, so this block must stay before it.
        if (userBean.getUid() > 0) {
            holder.viewAction.setVisibility(View.GONE);
            if (userBean.isIs_mute()) {
                holder.ivVideoChatLabel.setVisibility(View.VISIBLE);
            } else {
                holder.ivVideoChatLabel.setVisibility(View.GONE);
            }
        } else {
            holder.viewPlayer.setVisibility(View.VISIBLE);
            holder.viewPusher.setVisibility(View.GONE);
            holder.viewAction.setVisibility(View.VISIBLE);
            holder.ivVideoChatLabel.setVisibility(View.GONE);
        }


        // On the host's seat the seat number is hidden and credits are shown; the host tag appears
        // for every viewer except the host.
        if (userBean.getUid() == liveUid) {
            holder.tvViewIndex.setVisibility(View.GONE);
            if (String.valueOf(liveUid).equals(IMHelp.getInstance().getUserId())) {
                holder.tvHostTag.setVisibility(View.GONE);
            } else {
                holder.tvHostTag.setVisibility(View.VISIBLE);
            }
            holder.tvCredit.setVisibility(View.VISIBLE);
            holder.ivCreditIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tvHostTag.setVisibility(View.GONE);
            // This is true only for empty seats, since occupied seats hide viewAction above. Such
            // a seat shows its position as the number, so the seat at position 3 shows "3", and
            // credits are hidden.
            if (holder.viewAction.getVisibility() == View.VISIBLE && holder.viewPlayer.getVisibility() == View.VISIBLE) {
                holder.tvViewIndex.setVisibility(View.VISIBLE);
                holder.tvViewIndex.setText(String.valueOf(position));
                holder.tvCredit.setVisibility(View.GONE);
                holder.ivCreditIcon.setVisibility(View.GONE);
            } else {
                holder.tvViewIndex.setVisibility(View.GONE);
                holder.tvCredit.setVisibility(View.VISIBLE);
                holder.ivCreditIcon.setVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(userBean.getNickname())) {
            holder.tvNickname.setVisibility(View.VISIBLE);
            // A mysterious user's name is masked unless they are the host; the user who is
            // themselves mysterious sees a different string from everyone else.
            if (userBean.getSetting() != null && userBean.getSetting().isIs_mysterious() && userBean.getUid() != liveUid) {
                if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(userBean.getUid()))) {
                    holder.tvNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    holder.tvNickname.setText(ContextHelper.getString(R.string.mysterious));
                }
            } else {
                holder.tvNickname.setText(userBean.getNickname());
            }
        } else {
            holder.tvNickname.setVisibility(View.GONE);
        }

        // Without an observer, the head list and credit text are left as the recycled holder had
        // them.
        if (mObserver != null) {
            List<String> listAvatar = mObserver.onGetUserTopAvatar(userBean.getUid());
            if (null != listAvatar && listAvatar.size() > 0) {
                holder.clHeadList.setVisibility(View.VISIBLE);
                // At most the three head views are filled, and extra URLs are ignored; with two
                // URLs, the first two views load them and the third is hidden.
                for (int i = 0; i < holder.listHead.size(); i++) {
                    if (listAvatar.size() > i) {
                        holder.listHead.get(i).setVisibility(View.VISIBLE);
                        Glide.with(holder.listHead.get(i).getContext()).load(listAvatar.get(i)).placeholder(R.drawable.ic_head_portrait_placeholder_figure).into(new DrawableImageViewTarget(holder.listHead.get(i)));
                    } else {
                        holder.listHead.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                holder.clHeadList.setVisibility(View.GONE);
            }

            long credit = mObserver.onGetUserCredits(userBean.getUid());
            // Credits of 1000 or more go through StringUtils.formatNumber with one decimal
            // argument, 1 to 999 show as a plain integer, and zero or negative values show "0".
            if (credit >= 1000) {
                holder.tvCredit.setText(StringUtils.formatNumber(credit, 1));
            } else if (credit > 0) {
                holder.tvCredit.setText(String.valueOf((int) Math.floor(credit)));
            } else {
                holder.tvCredit.setText("0");
            }
        }
        // Tap detection: the first tap sets the flag and posts a single click 300 ms later, and a
        // second tap in that window clears the flag, cancels the post and reports a double click.
        // The position is read when the event fires, so it can be NO_POSITION (-1) if the item was
        // removed.
        holder.itemView.setOnClickListener(v -> {
            if (holder.isClickFirst()) {
                holder.setClickFirst(false);
                mHandler.removeCallbacksAndMessages(null);
                if (mObserver != null) {
                    mObserver.onItemDoubleClick(holder.getAdapterPosition());
                }
            } else {
                holder.setClickFirst(true);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No second tap arrived within the delay, so this is a single click
                        holder.setClickFirst(false);
                        if (mObserver != null) {
                            mObserver.onItemClick(holder.getAdapterPosition());
                        }
                    }
                }, 300);
            }
        });

        holder.clHeadList.setOnClickListener(v -> {
            if (mObserver != null) {
                mObserver.onHeadListClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Out-of-range positions return null instead of throwing.
     */
    public VideoChatInfo.UserBean getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the itemView of the holder last bound at this position, or null if none has been;
     * since map entries are only overwritten, that holder may since have been recycled.
     */
    public View getItemView(int position) {
        ViewHolder holder = holderMap.get(position);
        if (holder != null) {
            return holder.itemView;
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Only the next bind reads these values, so cells already on screen keep their old size until
     * they are rebound.
     */
    public void setSize(int limitUnit, int width, int height) {
        this.limitUnit = limitUnit;
        this.width = width;
        this.height = height;
    }

    /**
     * Caches the cell's child views, found once per holder, and keeps the per-cell tap state used
     * to tell single taps from double taps.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * True from a first tap until either its delayed single click runs or a second tap
         * arrives.
         */
        boolean _isClickFirst;
        View viewRoot;
        TextView tvNickname;
        TextView tvHostTag;
        TextView tvViewIndex;
        View ivVideoChatLabel;
        TextView tvIndex;
        View viewPlayer;
        View viewPusher;
        View viewAction;
        FrameLayout liveContainer;
        ImageView ivAvatar;
        ImageView ivBlurAvatar;
        ImageView ivAvatarFrame;
        ImageView ivAudioAnim;
        View avatarContainer;
        TextView tvMe;
        FloatingCanvasView floatingCanvasView;
        ConstraintLayout clHeadList;
        /**
         * Filled with civHead1 to civHead3 in order, and index i shows the i-th top-avatar URL.
         */
        List<CircleImageView> listHead = new ArrayList<>();
        ConstraintLayout clRoot;
        TextView tvCredit;
        ImageView ivCreditIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            viewRoot = itemView.findViewById(R.id.viewRoot);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvHostTag = itemView.findViewById(R.id.tvHostTag);
            tvViewIndex = itemView.findViewById(R.id.tvViewIndex);
            ivVideoChatLabel = itemView.findViewById(R.id.ivVideoChatLabel);
            tvIndex = itemView.findViewById(R.id.tvIndex);
            viewPlayer = itemView.findViewById(R.id.viewPlayer);
            viewPusher = itemView.findViewById(R.id.viewPusher);
            viewAction = itemView.findViewById(R.id.viewAction);
            liveContainer = itemView.findViewById(R.id.videoContainer);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            ivBlurAvatar = itemView.findViewById(R.id.ivAvatarBlur);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            ivAudioAnim = itemView.findViewById(R.id.ivAudioAnim);
            avatarContainer = itemView.findViewById(R.id.viewAvatarContainer);
            tvMe = itemView.findViewById(R.id.tvMe);
            floatingCanvasView = itemView.findViewById(R.id.floatingCanvasView);
            clHeadList = itemView.findViewById(R.id.clHeadList);
            listHead.clear();
            listHead.add(itemView.findViewById(R.id.civHead1));
            listHead.add(itemView.findViewById(R.id.civHead2));
            listHead.add(itemView.findViewById(R.id.civHead3));
            clRoot = itemView.findViewById(R.id.clRoot);
            tvCredit = itemView.findViewById(R.id.tvCredit);
            ivCreditIcon = itemView.findViewById(R.id.ivCreditIcon);
        }

        public void setClickFirst(boolean clickFirst) {
            _isClickFirst = clickFirst;
        }

        public boolean isClickFirst() {
            return _isClickFirst;
        }
    }

    /**
     * onGetUserCredits and onGetUserTopAvatar are called during every full bind on the binding
     * thread, and the click callbacks receive the holder's adapter position at the time they fire.
     */
    public interface IObserver {
        void onItemClick(int position);

        void onItemDoubleClick(int position);

        long onGetUserCredits(int uid);

        List<String> onGetUserTopAvatar(int uid);

        void onHeadListClick(int position);
    }
}
