/*
 * Renders the seat grid of an audio chat room from a list of seat entries, one item per seat,
 * where a uid above GlobalDef.AUDIO_CHAT_COUNT marks a seated user and anything else an empty
 * seat. A full bind redraws every overlay of the seat. A notifyItemChanged call with one of the
 * static payload tokens lets the partial bind touch only the mute, speaking or lock overlay. The
 * host uid, the seat limit and the observer are set from outside and read on each bind; the
 * observer supplies credit totals and the join-preview decision, and receives seat taps. Seats at
 * or beyond the seat limit stay in the list but are hidden.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;

public class AdapterAudioChatPanel extends RecyclerView.Adapter<AdapterAudioChatPanel.ViewHolder> {
    /**
     * Seat entries indexed by adapter position; the list is held by reference, so after the caller
     * changes it a notify call is needed for the grid to follow.
     */
    private List<LiveModule.LivePartyBean.UserListBean> mData;
    private IObserver mObserver;
    private boolean isPush;
    /**
     * Uid of the host: that seat gets the host tag and is exempt from the mysterious avatar and
     * name.
     */
    private int liveUid;
    Handler mHandler;
    /**
     * Payload tokens for notifyItemChanged(position, token); the partial bind compares them with
     * ==, so only these exact instances trigger an update.
     */
    public static final Object UPDATE_MUTE = new Object();
    public static final Object UPDATE_AVATAR = new Object();
    public static final Object UPDATE_SAY = new Object();
    public static final Object UPDATE_LOCK = new Object();
    /**
     * Starts at 0, which hides every item until setMaxUserCount is called.
     */
    private int mMaxUserCount = 0;//最大允许上麦数


    /**
     * A null list is replaced by an empty one, so getItemCount and getItem work before any data
     * arrives.
     */
    public AdapterAudioChatPanel(List<LiveModule.LivePartyBean.UserListBean> data) {
        mData = data;
        mHandler = new Handler();

        if (mData == null) mData = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_audio_chat_panel_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Partial bind: with no payloads it defers to the base implementation, which runs the full
     * two-argument bind. Otherwise each token adjusts one overlay and leaves the rest of the item
     * as last drawn. Several tokens queued before a layout pass arrive together and are applied in
     * order; null or unrecognised payloads change nothing.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        LogUtils.d("volumes:", "payload_position:" + position);
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload == null) {
                    continue;
                }
                if (payload == UPDATE_MUTE) {//更新静音
                    LiveModule.LivePartyBean.UserListBean bean = mData.get(position);
                    // The mute overlay shows only for a positive uid whose mute flag is set; a uid
                    // of zero or less hides it whatever the flag says.
                    if (bean.getUid() > 0) {
                        if (bean.isIs_mute()) {
                            holder.flMute.setVisibility(View.VISIBLE);
                        } else {
                            holder.flMute.setVisibility(View.GONE);
                        }
                    } else {
                        holder.flMute.setVisibility(View.GONE);
                    }
                }

                if (payload == UPDATE_SAY) {//更新说话
                    // Shows and loads the speaking indicator; CenterCrop is passed both as a plain
                    // transform and wrapped in WebpDrawableTransformation, so the same crop
                    // applies to animated WebP frames as to a static image.
                    if (mData.get(position).isSay()) {
                        holder.ivAudioAnim.setVisibility(View.VISIBLE);
                        CenterCrop centerCrop=new CenterCrop();
                        Glide.with(holder.ivAudioAnim.getContext())
                                .load(R.drawable.ic_video_chat_audio_anim)
                                .optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class,new WebpDrawableTransformation(centerCrop))
                                .into(holder.ivAudioAnim);
                    } else {
                        holder.ivAudioAnim.setVisibility(View.GONE);
                    }
                }

                if (payload == UPDATE_LOCK) {//更新上锁
                    // Locking turns the seat into a numbered locked slot, e.g. position 2 shows
                    // "3". Unlocking only hides the lock and shows the empty frame, so the index,
                    // avatar and join views keep the state they already had.
                    if (mData.get(position).isIs_lock()) {//上锁了
                        holder.flLock.setVisibility(View.VISIBLE);
                        holder.tvIndex.setVisibility(View.VISIBLE);
                        holder.ivAvatar.setVisibility(View.GONE);
                        holder.tvIndex.setText(String.valueOf(position + 1));
                        holder.tvJoin.setVisibility(View.GONE);
                        holder.ivShadow.setVisibility(View.GONE);
                        holder.flEmpty.setVisibility(View.GONE);
                    } else {//关闭上锁
                        holder.flLock.setVisibility(View.GONE);
                        holder.flEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Full bind: each branch sets the visibility of every overlay, so a holder recycled from an
     * occupied seat can be reused for an empty one and the other way round. The user branch draws
     * mute, host tag, credits, avatar, speaking and nickname. The empty branch picks a locked
     * slot, a join preview or a plain numbered slot.
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        LogUtils.d("volumes:", "position:" + position);
        final LiveModule.LivePartyBean.UserListBean bean = mData.get(position);
        // A uid greater than GlobalDef.AUDIO_CHAT_COUNT counts as a seated user; any uid at or
        // below it, zero included, takes the empty-seat branch.
        if (bean.getUid() > GlobalDef.AUDIO_CHAT_COUNT) {//true:用户，false:空座位
            viewHolder.flLock.setVisibility(View.GONE);
            viewHolder.flEmpty.setVisibility(View.GONE);
            viewHolder.tvIndex.setVisibility(View.GONE);
            viewHolder.tvJoin.setVisibility(View.GONE);
            viewHolder.ivShadow.setVisibility(View.GONE);

            viewHolder.ivAvatar.setVisibility(View.VISIBLE);
            if (bean.isIs_mute()) {
                viewHolder.flMute.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flMute.setVisibility(View.GONE);
            }
            if (bean.getUid() == liveUid) {//主播 标记
                viewHolder.flHostTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.flHostTag.setVisibility(View.GONE);
            }

            // Totals of 1000 and up go through StringUtils.formatNumber with argument 1, totals of
            // 1 to 999 print as the plain integer (e.g. 42 gives "42"), and zero or negative
            // totals print "0". The text is only updated when an observer is set.
            viewHolder.llCredit.setVisibility(View.VISIBLE);
            if (mObserver!=null) {
                long credits = mObserver.onGetUserCredits(bean.getUid());
                if (credits>=1000) {
                    viewHolder.tvCredit.setText(StringUtils.formatNumber(credits, 1));
                } else if (credits>0){
                    viewHolder.tvCredit.setText(String.valueOf((int) Math.floor(credits)));
                } else {
                    viewHolder.tvCredit.setText("0");
                }
            }

            // A user with the mysterious flag gets the fixed mystery avatar instead of their own,
            // unless that user is the host.
            if (bean.getSetting() != null && bean.getSetting().isIs_mysterious() && bean.getUid() != liveUid) {
                Glide.with(viewHolder.ivAvatar.getContext())
                        .load(R.drawable.ic_mysterious_avatar)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(viewHolder.ivAvatar));
            } else {
                Glide.with(viewHolder.ivAvatar.getContext())
                        .load(bean.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new DrawableImageViewTarget(viewHolder.ivAvatar));
            }

            // Same indicator load as the UPDATE_SAY payload path, so full and partial binds look
            // alike.
            if (bean.isSay()) {
                viewHolder.ivAudioAnim.setVisibility(View.VISIBLE);
                CenterCrop centerCrop = new CenterCrop();
                Glide.with(viewHolder.ivAudioAnim.getContext())
                        .load(R.drawable.ic_video_chat_audio_anim)
                        .optionalTransform(centerCrop)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                        .into(viewHolder.ivAudioAnim);
            } else {
                viewHolder.ivAudioAnim.setVisibility(View.GONE);
            }

            viewHolder.tvNickname.setVisibility(View.VISIBLE);
            // Same mysterious test as for the avatar. The seat whose uid equals the signed-in
            // account's user ID string gets the mysterious_myself label instead of the generic
            // one.
            if (bean.getSetting() != null && bean.getSetting().isIs_mysterious() && bean.getUid() != liveUid) {
                if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(bean.getUid()))) {
                    viewHolder.tvNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                } else {
                    viewHolder.tvNickname.setText(ContextHelper.getString(R.string.mysterious));
                }
            } else {
                viewHolder.tvNickname.setText(bean.getNickname());
            }
        } else {//空位
            // A locked empty seat shows the lock with its 1-based seat number, e.g. position 0
            // shows "1".
            if (bean.isIs_lock()) {
                viewHolder.flLock.setVisibility(View.VISIBLE);
                viewHolder.flEmpty.setVisibility(View.GONE);
                viewHolder.tvIndex.setVisibility(View.VISIBLE);
                viewHolder.ivAvatar.setVisibility(View.GONE);
                viewHolder.tvIndex.setText(String.valueOf(position + 1));
                viewHolder.tvJoin.setVisibility(View.GONE);
                viewHolder.ivShadow.setVisibility(View.GONE);
            } else {
                // The observer decides, from the current adapter position, whether this free seat
                // previews the local user joining. If it does, the seat shows the local user's
                // avatar from MainViewModel with the join label and shadow instead of a number.
                if (mObserver != null && mObserver.onCheckShowMeJoin(viewHolder.getAdapterPosition())){
                    viewHolder.flEmpty.setVisibility(View.GONE);
                    viewHolder.tvIndex.setVisibility(View.GONE);
                    viewHolder.ivAvatar.setVisibility(View.VISIBLE);

                    MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
                    // Each link of the self-data chain is checked before use; if any link is null
                    // the avatar load is skipped.
                    if (mainViewModel != null && mainViewModel.selfData!=null && mainViewModel.selfData.getValue()!=null && mainViewModel.selfData.getValue().getSelf()!=null) {
                        Glide.with(viewHolder.ivAvatar.getContext())
                                .load(mainViewModel.selfData.getValue().getSelf().getAvatar())
                                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                .error(R.drawable.ic_head_portrait_placeholder_figure)
                                .into(new DrawableImageViewTarget(viewHolder.ivAvatar));
                    }
                    viewHolder.tvJoin.setVisibility(View.VISIBLE);
                    viewHolder.ivShadow.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.flEmpty.setVisibility(View.VISIBLE);
                    viewHolder.tvIndex.setVisibility(View.VISIBLE);
                    viewHolder.ivAvatar.setVisibility(View.GONE);
                    viewHolder.tvIndex.setText(String.valueOf(position + 1));
                    viewHolder.tvJoin.setVisibility(View.GONE);
                    viewHolder.ivShadow.setVisibility(View.GONE);
                }
                viewHolder.flLock.setVisibility(View.GONE);
            }

            // An empty seat never shows the speaking, host, mute or nickname views. The credit row
            // is made INVISIBLE rather than GONE, so it still takes up its space in the layout.
            viewHolder.ivAudioAnim.setVisibility(View.GONE);
            viewHolder.flHostTag.setVisibility(View.GONE);
            viewHolder.flMute.setVisibility(View.GONE);
            viewHolder.tvNickname.setVisibility(View.GONE);
            viewHolder.llCredit.setVisibility(View.INVISIBLE);
        }

        // The listener is rebuilt on every bind and reads getAdapterPosition when the tap happens,
        // so it reports the seat's position at that moment rather than the position at bind time.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mObserver != null) {
                mObserver.onItemClick(viewHolder.getAdapterPosition());
            }
        });

        // Seats beyond the limit are hidden rather than removed, e.g. with a limit of 8 and 10
        // entries, positions 8 and 9 are GONE.
        if (viewHolder.getAdapterPosition() >= mMaxUserCount) {
            viewHolder.itemView.setVisibility(View.GONE);
        } else {
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null for an out-of-range position instead of throwing, so callers must handle null.
     */
    public LiveModule.LivePartyBean.UserListBean getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    /**
     * The observer may be null; each of its three call sites checks it, and without one there are
     * no credits, no join preview and no click callbacks.
     */
    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    /**
     * Callbacks to the hosting screen: a seat tap, whether an empty seat should preview the local
     * user joining, and the credit total to show for a seated uid.
     */
    public interface IObserver {
        void onItemClick(int index);

        boolean onCheckShowMeJoin(int adapterPosition);

        long onGetUserCredits(int uid);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Number of seats that are shown; positions at or above it are hidden on their next bind, so a
     * change only appears once the items are rebound.
     */
    public void setMaxUserCount(int maxCount) {
        mMaxUserCount = maxCount;
    }

    /**
     * Looks up the item's views once at creation so that binds reuse them instead of searching the
     * layout each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View viewRoot;

        TextView tvNickname;

        FrameLayout flHostTag;

        TextView tvIndex;
        TextView tvCredit;

        TextView tvJoin;

        ImageView ivAvatar;
        ImageView ivAudioAnim;
        ImageView ivShadow;
        FrameLayout flEmpty;
        FrameLayout flLock;
        FrameLayout flMute;

        LinearLayout llCredit;


        public ViewHolder(View itemView) {
            super(itemView);
            viewRoot = itemView.findViewById(R.id.viewRoot);
            tvNickname = (TextView) itemView.findViewById(R.id.tvNickname);
            flHostTag = (FrameLayout) itemView.findViewById(R.id.flHostTag);
            tvIndex = (TextView) itemView.findViewById(R.id.tvIndex);
            tvJoin = (TextView) itemView.findViewById(R.id.tvJoin);
            ivAvatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            ivShadow = (ImageView) itemView.findViewById(R.id.ivShadow);
            ivAudioAnim = (ImageView) itemView.findViewById(R.id.ivAudioAnim);
            tvCredit = (TextView) itemView.findViewById(R.id.tvCredit);
            llCredit = (LinearLayout) itemView.findViewById(R.id.llCredit);

            flEmpty = itemView.findViewById(R.id.flEmpty);
            flLock = itemView.findViewById(R.id.flLock);
            flMute = itemView.findViewById(R.id.flMute);

        }
    }
}
