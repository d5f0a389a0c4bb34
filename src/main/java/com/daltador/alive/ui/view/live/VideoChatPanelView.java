/*
 * Shows the video chat seats of a live room as a grid of tiles backed by one seat list, mUsers,
 * which is also registered with HPChatContextHelper and handed to the adapter, so each change is
 * made in place and followed by an adapter notify at that index. Seats begin as empty placeholder
 * beans with uid 0, and the streamer is placed in slot 0 from the room info. setData must supply
 * the local uid, streamer uid and room info before the first addPusher or addPlayer call, because
 * those calls build the adapter lazily through initAdapter and show the panel. The other public
 * methods fill, refresh or blank seats by matching uid, attach or destroy video views, and layer
 * credit totals and lucky-gift animations onto tiles; reset and exit refill the list with empty
 * seats and hide the panel.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVideoChatPanel2;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.ui.custom.FloatingCanvasView;
import com.daltador.alive.ui.custom.SpannedGridLayoutManager;
import com.daltador.alive.ui.dialogs.DialogJoinVideoChat;
import com.daltador.alive.ui.dialogs.DialogLiveMicAction;
import com.daltador.alive.ui.dialogs.DialogPersonalContributeRank;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class VideoChatPanelView extends FrameLayout {
    private RecyclerView mRecyclerView;
    private AdapterVideoChatPanel2 mAdapter;
    /**
     * Seat list rendered by the adapter. The same instance is registered with HPChatContextHelper
     * in initViews, so it is cleared and refilled rather than replaced; a uid of 0 marks an empty
     * seat.
     */
    private List<VideoChatInfo.UserBean> mUsers;
    /**
     * Seat count last recorded by calcUsers.
     */
    private int videoChatUsers;
    /**
     * Local user's id as a string. It is compared with seat uids through String.valueOf and parsed
     * with Integer.parseInt in several methods, so it must hold a numeric id once set.
     */
    private String mUid;
    /**
     * Streamer uid; 0 means no streamer is known, and the seating code in initAdapter and
     * addPlayer(VideoChatInfo) skips or leaves slot 0 empty in that case.
     */
    private int mLiveUid;
    private LiveModule.LiveBean mLiveInfo;
    private SpannedGridLayoutManager mGridManager;
    private FrameLayout mVideoContainer;
    /**
     * mLimitUnit is the margin unit computed in initViews and reused for the adapter tile sizes;
     * mHeight starts square and is replaced by setHeight.
     */
    private int mHeight, mWidth, mLimitUnit;
    private CompositeDisposable mCompositeDisposable;
    private boolean init = false;
    private IObserver mObserver;
    /**
     * Credit total per uid, read by the adapter through onGetUserCredits. It survives seat changes
     * and is emptied only by clearCredit.
     */
    private Map<Integer, Long> mUserCreditsMap = new HashMap<>();
    /**
     * Top contributor avatar urls per uid, read by the adapter through onGetUserTopAvatar and
     * emptied only by clearCredit.
     */
    private Map<Integer, List<String>> mUserTopAvatar = new HashMap<>();

    public VideoChatPanelView(Context context) {
        this(context, null);
    }

    public VideoChatPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so initViews runs exactly once per instance however
     * the view is created.
     */
    public VideoChatPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Prepares the placeholder seats, the layout and the grid manager but not the adapter, which
     * waits for initAdapter so it can use the streamer data given to setData. The panel starts
     * hidden.
     */
    private void initViews() {
        mCompositeDisposable = new CompositeDisposable();
        mUsers = new ArrayList<>();
        // The list is registered while still empty; because the same reference is then filled, the
        // helper sees the placeholders added below.
        HPChatContextHelper.getInstance().setVideoChatList(mUsers);
        // Pre-filling VIDEO_CHAT_COUNT empty seats lets server-given positions be written straight
        // into mUsers with set(index) in addPusher and addPlayer.
        for (int i = 0; i < GlobalDef.VIDEO_CHAT_COUNT; i++) {
            VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
            mUsers.add(userBean);
        }
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_chat_panel, this);
        mRecyclerView = findViewById(R.id.recyclerView);
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        // Turning off change animations makes notifyItemChanged rebind a tile in place instead of
        // cross-fading between an old and a new holder.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mVideoContainer = findViewById(R.id.videoContainer);
        mGridManager = new SpannedGridLayoutManager(new SpannedGridLayoutManager.GridSpanLookup() {
            @Override
            public SpannedGridLayoutManager.SpanInfo getSpanInfo(int position) {
                // The first item occupies 2x2 spans, all others 1x1
                if (position == 0) {
                    return new SpannedGridLayoutManager.SpanInfo(2, 2);
                } else {
                    return new SpannedGridLayoutManager.SpanInfo(1, 1);
                }
            }
        }, 3, 1.0F);
        mWidth = My.Device.getDisplayWidthPx();
        // Margin unit is the screen width divided into 3 * VIDEO_CHAT_SMALL_SIZE parts; for
        // example a 1080 px width with a size constant of 10 gives 1080 / 30 = 36 px, truncated to
        // an int.
        mLimitUnit = (int) (mWidth / (GlobalDef.VIDEO_CHAT_SMALL_SIZE * 3.0F));
        mHeight = mWidth;
        // Posted so it runs after the inflated RecyclerView has its ConstraintLayout params. The
        // margins are written into the existing params object without requestLayout, so they take
        // effect on the next layout pass.
        mRecyclerView.post(() -> {
            ConstraintLayout.LayoutParams pm = (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
            if (pm != null) {
                pm.leftMargin = mLimitUnit;
                pm.rightMargin = mLimitUnit;
                pm.topMargin = mLimitUnit;
                pm.bottomMargin = mLimitUnit;
            }
        });
        // Stays hidden until an addPusher or addPlayer call makes it visible.
        setVisibility(GONE);
    }

    /**
     * Builds the adapter on the first call only; later calls return without doing anything, so
     * mLiveUid, mUid and mLiveInfo must already be set. Before creating it, it seats the streamer
     * in an empty slot 0, appends a streamer seat to an empty list, or refills the streamer
     * profile when slot 0 already holds the streamer but has no avatar while the room info has
     * one.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            // An empty slot 0 is claimed even when mLiveUid is 0, in which case it stays uid 0 but
            // gets the room profile copied by addStreamer.
            if (!mUsers.isEmpty() && mUsers.get(0).getUid() == 0) {//第一个用户for user == null
                mUsers.get(0).setUid(mLiveUid);
                addStreamer(mUsers.get(0));
            } else if (mUsers.isEmpty() && mLiveUid != 0) {//直播间没有主播
                VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
                user.setUid(mLiveUid);
                addStreamer(user);
                mUsers.add(user);
            } else if (!mUsers.isEmpty() && mUsers.get(0).getUid() == mLiveUid && mLiveUid != 0) {
                if (mLiveInfo != null) { //直播间信息
                    if (!TextUtils.isEmpty(mLiveInfo.getUser().getAvatar()) && TextUtils.isEmpty(mUsers.get(0).getAvatar()))
                        addStreamer(mUsers.get(0));
                }
            }
            calcUsers();
            mAdapter = new AdapterVideoChatPanel2(mUsers);
            // Tile sizes come from the margin unit: the unit itself, the unit times
            // VIDEO_CHAT_SMALL_SIZE, and one third of the width left after both side margins, e.g.
            // (1080 - 72) / 3 = 336 px.
            mAdapter.setSize(mLimitUnit, mLimitUnit * GlobalDef.VIDEO_CHAT_SMALL_SIZE, (mWidth - 2 * mLimitUnit) / 3);
            mRecyclerView.setAdapter(mAdapter);
            // The adapter is told the local user is pushing when mUid equals the streamer uid as a
            // string; this flag is set only here, when the adapter is first built.
            mAdapter.setPush(String.valueOf(mLiveUid).equals(mUid));
            mAdapter.setLiveUid(mLiveUid);
            mAdapter.setObserver(new AdapterVideoChatPanel2.IObserver() {
                @Override
                public void onItemClick(int position) {
                    VideoChatInfo.UserBean user = mAdapter.getItem(position);
                    if (user != null) {
                        if (user.getUid() == 0 && !mUid.equals(String.valueOf(mLiveUid))) {//空位置申请
                            if (!HPMicStatusHelper.getInstance().isOnVideoChat()) {
                                // Permissions are requested one after another: camera, then record
                                // audio, then storage, then Bluetooth connect on API 31 and above.
                                // A denial at any step ends the chain without feedback, and apply
                                // runs only after all of them are granted. The context is cast to
                                // Activity, so the view must be inflated with an Activity context.
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.CAMERA, (permission, granted, rationale) -> {
                                    if (permission == EPermission.CAMERA && granted) {
                                        ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.RECORD_AUDIO, (permission1, granted1, rationale1) -> {
                                            if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                                                ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.STORAGE, (permission2, granted2, rationale2) -> {
                                                    if (permission2 == EPermission.STORAGE && granted2) {
                                                        // 12 以后，申请蓝牙权限
                                                        if (Build.VERSION.SDK_INT >= 31) {
                                                            ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.BLUETOOTH_CONNECT, (permission3, granted3, rationale3) -> {
                                                                if (permission3 == EPermission.BLUETOOTH_CONNECT && granted3) {
                                                                    apply(position);
                                                                }
                                                            });
                                                        } else {
                                                            apply(position);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        } else if (user.getUid() != 0) {
                            // Looking the dialog up by tag first keeps repeated taps from stacking
                            // a second copy; the dialog receives the owner mute and video flags
                            // held in the seat bean at this moment.
                            DialogLiveMicAction dialog = (DialogLiveMicAction) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_live_mic_action");

                            if (dialog == null) {
                                dialog = DialogLiveMicAction.newInstance(user.getUid(), mLiveUid, user.isMuteOperaByRoomOwner(), user.isCloseVideoOperaByRoomOwner());
                                FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialog, "dialog_live_mic_action");
                            }
                        }
                    }
                }

                @Override
                public void onItemDoubleClick(int position) {
                    VideoChatInfo.UserBean user = mAdapter.getItem(position);
                    if (user != null && String.valueOf(user.getUid()).equals(mUid)) {
                        if (user.isIs_video()) {
                            EventBus.getDefault().post(new LiveCameraChangeEvent());
                        }
                    }
                }

                @Override
                public void onHeadListClick(int position) {
                    // A true result from checkCd(1000) drops the tap, throttling repeated opens of
                    // the contribution rank dialog.
                    if (CheckDoubleClickUtil.getInstance().checkCd(1000)) {
                        return;
                    }
                    VideoChatInfo.UserBean user = mAdapter.getItem(position);
                    if (user != null && user.getUid() != 0) {
                        DialogPersonalContributeRank dialog = DialogPersonalContributeRank.newInstance(user.getUid(), mLiveUid);
                        FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialog, "dialog_personal_contribute_rank");
                    }
                }

                @Override
                public long onGetUserCredits(int uid) {
                    // A uid with no credit entry reads as 0.
                    if (mUserCreditsMap != null && mUserCreditsMap.containsKey(uid)) {
                        return mUserCreditsMap.get(uid);
                    }
                    return 0;
                }

                @Override
                public List<String> onGetUserTopAvatar(int uid) {
                    // A uid with no avatar entry yields null, so the adapter must handle a missing
                    // list.
                    if (mUserTopAvatar != null && mUserTopAvatar.containsKey(uid)) {
                        return mUserTopAvatar.get(uid);
                    }
                    return null;
                }
            });
        }
    }

    /*
     * 申请上麦
     * */
    private void apply(int position) {
        // Reads the stored self mic status, defaulting to 0; while it equals MIC_STATUS_APPLY an
        // earlier application is still pending and no dialog is shown.
        int online = GlobalData.newInstance().getValueForInt(GlobalDef.KEY_SELF_MIC_STATUS, 0);
        if (online == GlobalDef.MIC_STATUS_APPLY) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) getContext();
        // The dialog is reused when already present; its click listener is set on every call,
        // replacing the one from an earlier tap, so the chosen seat position is always the latest
        // tapped one.
        DialogJoinVideoChat dialogVideoChat = (DialogJoinVideoChat) FragmentAddUtils.findFragmentByTag(activity.
                getSupportFragmentManager(), "dialog_join_video_chat");
        if (dialogVideoChat == null) {
            dialogVideoChat = DialogJoinVideoChat.newInstance();
            FragmentAddUtils.addFragmentDialog(activity.getSupportFragmentManager(), dialogVideoChat, "dialog_video_chat_invite_more");
        }
        dialogVideoChat.setClickListener(new DialogJoinVideoChat.IObserver() {
            @Override
            public void onVideoJoin() {
                // Video join sends video 1 and voice join sends video 0, each with the seat
                // position that was tapped.
                requestApply(1, position);
            }

            @Override
            public void onVoiceJoin() {
                requestApply(0, position);
            }
        });
    }

    private void requestApply(int video, int position) {
        // Accounts in official invisible mode get a toast and no request is sent.
        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
            return;
        }
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("apply_uid", mUid)
                .put("uid", mUid)
                .put("video", video)
                .put("position", position)
                .build();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the toast and mObserver.onApply run on the UI thread.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .videoChatApplyAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the subscription in the composite lets reset and exit cancel a
                        // request still in flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a success status shows the toast and calls the observer; a
                        // non-success response or an error produces neither.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            ContextHelper.showToast(R.string.mic_apply_success, Toast.LENGTH_SHORT);
                            if (mObserver != null) {
                                mObserver.onApply();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the identities used by every later call. Only the streamer uid is forwarded to an
     * existing adapter; the push flag and the streamer seating in initAdapter are not re-run.
     */
    public void setData(String uid, int liveUid, LiveModule.LiveBean liveBean) {
        mUid = uid;
        mLiveUid = liveUid;
        mLiveInfo = liveBean;
        if (mAdapter != null)
            mAdapter.setLiveUid(liveUid);
    }

    public void setHeight(int height) {
        // Height is the given value minus 240 dp, truncated to int; for example 2000 px at a
        // density of 3 gives 2000 - 720 = 1280 px. The parent must be a ConstraintLayout and
        // params must already be set, or the cast or assignment fails.
        mHeight = (int) (height - My.Device.dpToPx(240));
        ConstraintLayout.LayoutParams pm = (ConstraintLayout.LayoutParams) getLayoutParams();
        pm.height = mHeight;
        // Setting bottomToBottom to -1 (ConstraintLayout UNSET) drops the bottom constraint so the
        // explicit height is used instead of stretching to the parent's bottom.
        pm.bottomToBottom = -1;
        setLayoutParams(pm);
    }

    /**
     * Returns the panel to its initial state and also forgets the streamer uid. Because the
     * adapter is kept, initAdapter will not seat the streamer again; addPlayer(VideoChatInfo)
     * re-seats slot 0 once mLiveUid is set again.
     */
    public void reset() {
        mLiveUid = 0;
        if (mUsers != null) {
            // The list is cleared and refilled in place so the reference shared with
            // HPChatContextHelper and the adapter stays valid.
            mUsers.clear();
        }
        clearCredit();
        for (int i = 0; i < GlobalDef.VIDEO_CHAT_COUNT; i++) {
            VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
            mUsers.add(userBean);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mVideoContainer.removeAllViews();
        // clear disposes pending apply requests while leaving the composite usable for later ones.
        mCompositeDisposable.clear();
        setVisibility(GONE);
    }

    public void setWidth(int width) {
        // Only the stored width changes; the margin unit from initViews is not recomputed, and the
        // adapter tile sizes are read from mWidth only when initAdapter first builds the adapter.
        mWidth = (int) (width - My.Device.dpToPx(2));
    }

    /**
     * Places a publishing user's tile. The scan remembers the first empty seat and stops at a seat
     * already holding the same uid; such a seat is replaced by the incoming bean, keeping the old
     * nickname when the new one has none. A new user goes to the first empty seat when isPush is
     * true, or to the server position when it is false, and is appended when no index is found.
     */
    public void addPusher(VideoChatInfo data, View videoView, boolean isPush) {
        setVisibility(VISIBLE);
        initAdapter();
        // Visibility and adapter creation happen before the null check, so even an empty call
        // shows the panel with its seats.
        if (data == null || data.getUser() == null) {
            return;
        }
        boolean add = true, main = false;
        int index = -1;
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (user.getUid() == 0) {
                if (index < 0) {
                    index = i;
                }
            }
            if (user.getUid() == data.getUser().getUid()) {//自己
                main = true;
                add = false;
                index = i;
                break;
            }
        }
        if (main) {
            data.getUser().setVideoView(videoView);
            if (data.getUser().getUid() == mUsers.get(index).getUid()) {
                if (data.getUser().getNickname() == null && mUsers.get(index).getNickname() != null) {
                    data.getUser().setNickname(mUsers.get(index).getNickname());
                }
            }
            mUsers.set(index, data.getUser());
            mAdapter.notifyItemChanged(index);
        }
        if (add) {
            data.getUser().setVideoView(videoView);
            // For a remote user the server position wins over the empty seat found, e.g. position
            // 3 overwrites seat 3 whoever is there, while position -1 appends a new seat and
            // recalculates the grid; the position must be below mUsers.size().
            if (!isPush)
                index = data.getUser().getPosition();

            if (index >= 0) {
                mUsers.set(index, data.getUser());
                mAdapter.notifyItemChanged(index);
            } else {
                int count = mUsers.size();
                mUsers.add(data.getUser());
                calcUsers();
                mAdapter.notifyItemRangeInserted(count, mUsers.size() - count);
            }
        }
    }

    /**
     * Attaches the local camera view to the local user's seat and marks it as video; if the local
     * user has no seat nothing is changed, although the panel is still shown.
     */
    public void addPusher(View videoView) {
        setVisibility(VISIBLE);
        initAdapter();
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (String.valueOf(user.getUid()).equals(mUid)) {
                user.setVideoView(videoView);
                user.setIs_video(true);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Records the seat count and installs mGridManager when the current manager fails the type
     * check for that count; a count of 0 leaves the manager as it is. Fixed size means tile
     * changes do not resize the RecyclerView.
     */
    private void calcUsers() {
        videoChatUsers = mUsers.size();
        if (videoChatUsers == 1 && !(mRecyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            mRecyclerView.setLayoutManager(mGridManager);
        } else if (videoChatUsers > 1 && !(mRecyclerView.getLayoutManager() instanceof SpannedGridLayoutManager)) {
            mRecyclerView.setLayoutManager(mGridManager);
        }
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * Detaches the local view from the local user's seat but keeps the user seated, with the video
     * flag set to the given value.
     */
    public void removePushView(boolean isVideo) {
        for (int i = 0; i < mUsers.size(); i++) {
            if (String.valueOf(mUsers.get(i).getUid()).equals(mUid)) {
                mUsers.get(i).setVideoView(null);
                mUsers.get(i).setIs_video(isVideo);//退出为false
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Local seat keeps its user but loses its view; every other seat whose view is a
     * TXCloudVideoView has it destroyed and detached. Seats holding some other view type are left
     * alone.
     */
    public void exitVideoChat() {
        for (int i = 0; i < mUsers.size(); i++) {
            if (String.valueOf(mUsers.get(i).getUid()).equals(mUid)) {
                mUsers.get(i).setVideoView(null);
                mAdapter.notifyItemChanged(i);
            } else {
                if (mUsers.get(i).getVideoView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) mUsers.get(i).getVideoView()).onDestroy();
                    mUsers.get(i).setVideoView(null);
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Unlike exitVideoChat, the local seat is replaced by an empty placeholder so the slot becomes
     * free; remote TXCloudVideoView views are destroyed the same way.
     */
    public void leaveVideoChat() {
        for (int i = 0; i < mUsers.size(); i++) {
            if (String.valueOf(mUsers.get(i).getUid()).equals(mUid)) {
                mUsers.set(i, new VideoChatInfo.UserBean());
                mAdapter.notifyItemChanged(i);
            } else {
                if (mUsers.get(i).getVideoView() instanceof TXCloudVideoView) {
                    ((TXCloudVideoView) mUsers.get(i).getVideoView()).onDestroy();
                    mUsers.get(i).setVideoView(null);
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Blanks the first seat holding uid; an unknown uid changes nothing. The seat's video view is
     * not destroyed here, unlike removePlayer.
     */
    public void remove(int uid) {
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (user.getUid() == uid) {
                mUsers.set(i, new VideoChatInfo.UserBean());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Same cleanup as reset except the streamer uid is kept.
     */
    public void exit() {
        if (mUsers != null) {
            mUsers.clear();
        }
        clearCredit();
        for (int i = 0; i < GlobalDef.VIDEO_CHAT_COUNT; i++) {
            VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
            mUsers.add(userBean);
        }
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        mVideoContainer.removeAllViews();
        mCompositeDisposable.clear();
        setVisibility(GONE);
    }

    /**
     * Starts or stops a remote stream for a seated user. The id is parsed with Integer.parseInt on
     * every iteration, so a non-numeric id throws; an empty id returns early. A user with no seat
     * gets no stream started.
     */
    public void addPlayer(String userId, boolean add) {
        if (TextUtils.isEmpty(userId)) return;
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (user.getUid() == Integer.parseInt(userId)) {
                if (add) {
                    // The new view uses -1, -1, which is MATCH_PARENT in both directions, and is
                    // handed to the pusher so the remote stream renders into it.
                    TXCloudVideoView videoView = new TXCloudVideoView(getContext());
                    videoView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    mUsers.get(i).setVideoView(videoView);
                    mUsers.get(i).setIs_video(true);
                    VideoChatManager.getInstance().getManager().getPusher().startRemoteView(userId, videoView);
                } else {
                    // Stopping destroys the old view, tells the pusher to stop the remote stream,
                    // and clears both the view and the video flag.
                    if (mUsers.get(i).getVideoView() instanceof TXCloudVideoView) {
                        ((TXCloudVideoView) mUsers.get(i).getVideoView()).onDestroy();
                    }
                    VideoChatManager.getInstance().getManager().getPusher().stopRemoteView(userId);
                    mUsers.get(i).setVideoView(null);
                    mUsers.get(i).setIs_video(false);
                }
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Applies one user's mic update from a room message: type 2 sets the video flag, but only
     * while the local user neither has video chat open nor is on it; type 1 sets the mute flag
     * with the UPDATE_MUTE payload so the adapter rebinds only that part. Unchanged values cause
     * no notify.
     */
    public void updatePusher(int type, ChatRoomData.LiveBean liveMsg) { //连麦麦位更新
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean userBean = mUsers.get(i);
            if (userBean.getUid() == liveMsg.getUid()) {
                if (type == 2) {//视频中
                    if (!HPMicStatusHelper.getInstance().isVideoChatOpen() && !HPMicStatusHelper.getInstance().isOnVideoChat() && userBean.isIs_video() != liveMsg.isIs_video()) {
                        userBean.setIs_video(liveMsg.isIs_video());
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                } else if (type == 1) {//音频中
                    if (userBean.isIs_mute() != liveMsg.isIs_mute()) {
                        userBean.setIs_mute(liveMsg.isIs_mute());
                        mAdapter.notifyItemChanged(i, AdapterVideoChatPanel2.UPDATE_MUTE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Full sync from a user list: at most VIDEO_CHAT_USER_COUNT entries are processed, and the
     * method returns on the next one; e.g. with a limit of 8 and 10 entries, entries 9 and 10 are
     * ignored. Each entry updates the first seat with the same uid: type 1 mute, type 2 video,
     * type 3 speaking; other types change nothing.
     */
    public void updatePlayer(int type, VideoChatInfo data) {//全量
        if (data == null || data.getUser_list() == null) {
            return;
        }
        int count = 0;
        for (VideoChatInfo.UserBean userBean0 : data.getUser_list()) {
            count++;
            if (count > GlobalDef.VIDEO_CHAT_USER_COUNT) {
                return;
            }
            for (int i = 0; i < mUsers.size(); i++) {   //全量更新视频和音频
                VideoChatInfo.UserBean userBean = mUsers.get(i);

                // Requiring a positive uid keeps empty seats (uid 0) from matching placeholder
                // entries in the incoming list.
                if (userBean.getUid() == userBean0.getUid() && userBean.getUid() > 0) {
                    if (type == 1) {//音频中
                        // When both the mute flag and the owner-mute flag already match there is
                        // nothing to redraw, so no notify is sent.
                        if (userBean.isIs_mute() == userBean0.isIs_mute() && userBean.isMuteOperaByRoomOwner() == userBean0.isMuteOperaByRoomOwner()) {
                            break;
                        }
                        userBean.setIs_mute(userBean0.isIs_mute());
                        userBean.setMuteOperaByRoomOwner(userBean0.isMuteOperaByRoomOwner());
                        mAdapter.notifyItemChanged(i, AdapterVideoChatPanel2.UPDATE_MUTE);
                        break;
                    } else if (type == 2) {//视频中
                        if (userBean.isIs_video() == userBean0.isIs_video() && userBean.isCloseVideoOperaByRoomOwner() == userBean0.isCloseVideoOperaByRoomOwner()) {
                            break;
                        }
                        userBean.setIs_video(userBean0.isIs_video());
                        userBean.setCloseVideoOperaByRoomOwner(userBean0.isCloseVideoOperaByRoomOwner());
                        // For the local user's own seat the new video state is pushed into
                        // VideoChatManager, which is switched to audio when video is turned off,
                        // and the owner's close-video flag is recorded globally.
                        if (mUid.equals(String.valueOf(userBean.getUid()))) {
                            VideoChatManager.getInstance().setVideo(userBean0.isIs_video());
                            if (!userBean0.isIs_video()) {
                                VideoChatManager.getInstance().toAudio();
                            }
                            //管理员关闭摄像头操作
                            HPMicStatusHelper.getInstance().setCloseVideoByAdmin(userBean0.isCloseVideoOperaByRoomOwner());
                        }
                        // Video changes use a full notify, not a payload, since the tile's video
                        // content may change.
                        mAdapter.notifyItemChanged(i);
                        break;
                    } else if (type == 3) {//说话
                        if (userBean.isSay() != userBean0.isSay()) {
                            userBean.setSay(userBean0.isSay());
                            mAdapter.notifyItemChanged(i, AdapterVideoChatPanel2.UPDATE_SAY);
                        }
                    }
                    break;
                }
            }
        }
    }

    public void setPlayerVideoOpe(boolean disVideo) {
        // Stores the inverse of disVideo both globally and on the local seat; the seat is matched
        // by the IM user id rather than mUid, and no notify is sent, so the tile shows it on its
        // next bind.
        HPMicStatusHelper.getInstance().setCloseVideoByAdmin(!disVideo);
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (IMHelp.getInstance().getUserId().equals(String.valueOf(user.getUid()))) {
                user.setCloseVideoOperaByRoomOwner(!disVideo);
                break;
            }
        }
    }

    /**
     * Maps volume callbacks to speaking flags with a threshold of volume above 5. For example an
     * audio seat with volume 12 and say false becomes true with an UPDATE_SAY notify; a later
     * volume 3 sets it false with a notify; a callback that omits the user clears a true flag the
     * same way.
     */
    public void updatePlayer(List<TRTCCloudDef.TRTCVolumeInfo> trtcVolumeInfoList) {
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            boolean active = false;
            for (TRTCCloudDef.TRTCVolumeInfo info : trtcVolumeInfoList) {
                if (String.valueOf(user.getUid()).equals(info.userId)) {
                    active = true;
                    if (user.isIs_video()) {
                        // Video seats get the flag updated without any notify.
                        user.setSay(info.volume > 5);
                    } else {
                        if (info.volume > 5) {
                            if (user.isSay() != info.volume > 5) {//音频
                                user.setSay(info.volume > 5);
                                mAdapter.notifyItemChanged(i, AdapterVideoChatPanel2.UPDATE_SAY);
                            }
                        } else {
                            if (user.isSay()) {
                                user.setSay(false);
                                if (!user.isIs_video()) {
                                    mAdapter.notifyItemChanged(i, AdapterVideoChatPanel2.UPDATE_SAY);
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // A seated user missing from this callback counts as silent.
            if (!active) {
                if (user.isSay()) {
                    user.setSay(false);
                    if (!user.isIs_video()) {
                        mAdapter.notifyItemChanged(i, AdapterVideoChatPanel2.UPDATE_SAY);
                    }
                }
            }
        }
    }

    /**
     * Shows a full-size view in mVideoContainer, replacing what it held, and seats userId. The
     * view must not already have a parent, since addView throws IllegalStateException for a child
     * that has one.
     */
    public void addPlayer(int userId, boolean set, LiveModule.LiveBean liveMsg, View videoView) {
        setVisibility(VISIBLE);
        initAdapter();
        mVideoContainer.removeAllViews();
        mVideoContainer.addView(videoView, new FrameLayout.LayoutParams(-1, -1));
        boolean add = true;
        int index = -1;
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (user.getUid() == 0) {
                if (index < 0) {
                    index = i;
                }
            }
            // An already seated user takes the flags from liveMsg when set is true and liveMsg is
            // present; otherwise only the streamer is forced to video on and unmuted.
            if (userId == user.getUid()) {
                add = false;
                if (set && liveMsg != null) {
                    user.setIs_video(liveMsg.isIs_video());
                    user.setIs_mute(liveMsg.isIs_mute());
                } else {
                    if (userId == mLiveUid) {
                        user.setIs_video(true);
                        user.setIs_mute(false);
                    }
                }
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
        if (add) {
            // With no empty seat a new bean is appended, getting the room avatar when it is the
            // streamer and, without liveMsg, video on and the global mute state.
            if (index < 0) {
                VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
                user.setUid(userId);
                if (mLiveInfo != null && mLiveInfo.getUid() == userId) {
                    user.setAvatar(mLiveInfo.getUser().getAvatar());
                }
                if (set && liveMsg != null) {
                    user.setIs_video(liveMsg.isIs_video());
                    user.setIs_mute(liveMsg.isIs_mute());
                } else {
                    user.setIs_video(true);
                    user.setIs_mute(HPChatContextHelper.getInstance().isMute());
                }
                mUsers.add(user);
                calcUsers();
                mAdapter.notifyItemInserted(mUsers.size() - 1);
            } else {
                // With an empty seat the first one is claimed; its flags change only when liveMsg
                // is given.
                mUsers.get(index).setUid(userId);
                if (mLiveInfo != null && mLiveInfo.getUid() == userId) {
                    mUsers.get(index).setAvatar(mLiveInfo.getUser().getAvatar());
                }
                if (set && liveMsg != null) {
                    mUsers.get(index).setIs_video(liveMsg.isIs_video());
                    mUsers.get(index).setIs_mute(liveMsg.isIs_mute());
                }
                mAdapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Full sync that blanks every seat whose user is missing from the first VIDEO_CHAT_USER_COUNT
     * entries of the room's list, destroying its TXCloudVideoView first. The streamer's seat and
     * empty seats are never blanked. For example seats [streamer, 101, 102] with list [streamer,
     * 101] blank only seat 2.
     */
    public void removePlayer(ChatRoomData data) {//全量
        initAdapter();
        if (data == null || data.getLive_multi() == null) return;
        for (int i = mUsers.size() - 1; i >= 0; i--) {
            VideoChatInfo.UserBean user0 = mUsers.get(i);
            boolean hide = user0.getUid() != mLiveUid && user0.getUid() != 0;
            boolean hadUser = false;
            int count = 0;
            for (VideoChatInfo.UserBean user : data.getLive_multi().getUser_list()) {
                count++;
                if (count > GlobalDef.VIDEO_CHAT_USER_COUNT) {
                    break;
                }
                if (user.getUid() == user0.getUid()) {
                    hadUser = true;
                    break;
                }
            }
            if (!hadUser) {
                if (hide) {
                    View view = mUsers.get(i).getVideoView();
                    if (view instanceof TXCloudVideoView) {
                        ((TXCloudVideoView) view).onDestroy();
                    }
                    mUsers.set(i, new VideoChatInfo.UserBean());
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Copies profile and mic flags from the room info into the bean; with no room info the bean
     * keeps only its uid. The room info's user must be non-null.
     */
    private void addStreamer(VideoChatInfo.UserBean user) {
        if (mLiveInfo != null) { //主播头像
            user.setAvatar(mLiveInfo.getUser().getAvatar());
            user.setFlag_circle(mLiveInfo.getUser().getFlag_circle());
            user.setNickname(mLiveInfo.getUser().getNickname());
            user.setIs_video(mLiveInfo.isIs_video());
            user.setIs_mute(mLiveInfo.isIs_mute());
        }
    }

    /**
     * Seats remote users from a user list after bringing slot 0 in line with the streamer,
     * notifying each change. Only the first VIDEO_CHAT_USER_COUNT entries are handled; an entry
     * already seated is skipped.
     */
    public void addPlayer(VideoChatInfo data) {//参加视频通话
        setVisibility(VISIBLE);
        initAdapter();
        if (data == null || data.getUser_list() == null) {
            return;
        }
        if (!mUsers.isEmpty() && mUsers.get(0).getUid() == 0 && mLiveUid != 0) {//第一个用户for user == null
            mUsers.get(0).setUid(mLiveUid);
            addStreamer(mUsers.get(0));
            mAdapter.notifyItemChanged(0);
        } else if (mUsers.isEmpty() && mLiveUid != 0) {//直播间没有主播
            VideoChatInfo.UserBean user = new VideoChatInfo.UserBean();
            user.setUid(mLiveUid);
            addStreamer(user);
            mUsers.add(user);
            mAdapter.notifyItemInserted(mUsers.size() - 1);
        } else if (!mUsers.isEmpty() && mUsers.get(0).getUid() == mLiveUid && mLiveUid != 0) {
            if (mLiveInfo != null && mLiveInfo.getUser() != null)
                mUsers.get(0).setNickname(mLiveInfo.getUser().getNickname());
            // When the room user's uid differs from slot 0's uid the whole profile is copied;
            // otherwise only a changed avatar is copied. String.valueOf turns null into "null", so
            // two null avatars compare equal and neither throws.
            if (mLiveInfo != null && (mLiveInfo.getUser().getUid() != mUsers.get(0).getUid())) {
                addStreamer(mUsers.get(0));
                mAdapter.notifyItemChanged(0, AdapterVideoChatPanel2.UPDATE_AVATAR);
            } else if (mLiveInfo != null && !String.valueOf(mLiveInfo.getUser().getAvatar()).equals(String.valueOf(mUsers.get(0).getAvatar()))) {
                mUsers.get(0).setAvatar(mLiveInfo.getUser().getAvatar());
                mAdapter.notifyItemChanged(0, AdapterVideoChatPanel2.UPDATE_AVATAR);
            }
        }
        int count = 0;
        for (VideoChatInfo.UserBean user0 : data.getUser_list()) {
            count++;
            if (count > GlobalDef.VIDEO_CHAT_USER_COUNT) {
                return;
            }
            // The local user's own entry is never placed by this method; mUid is parsed for each
            // entry and must be numeric.
            boolean add = user0.getUid() != Integer.parseInt(mUid);
            int index = -1;
            boolean had = false;
            for (int i = 0; i < mUsers.size(); i++) {
                VideoChatInfo.UserBean user = mUsers.get(i);
                if (user.getUid() == 0) {
                    if (index < 0) {
                        index = i;
                    }
                }
                if (user.getUid() == user0.getUid()) {
                    had = true;
                    break;
                }
            }
            if (!had) {
                if (add) {
                    // A non-negative server position overwrites that seat, e.g. position 2
                    // replaces whoever is in seat 2; a negative one appends a seat and
                    // recalculates the grid, so the empty seat found by the scan is not used here.
                    if (user0.getPosition() >= 0) {
                        index = user0.getPosition();
                        mUsers.set(index, user0);
                        mAdapter.notifyItemChanged(index);
                    } else {
                        int oldSize = mUsers.size();
                        mUsers.add(user0);
                        calcUsers();
                        mAdapter.notifyItemRangeInserted(oldSize, mUsers.size() - oldSize);
                    }
                }
            }
        }
    }

    /**
     * True when any seat holds the local uid; an empty mUid gives false, and a non-numeric one
     * throws from parseInt.
     */
    public boolean hadMyself() {
        if (TextUtils.isEmpty(mUid))
            return false;
        for (VideoChatInfo.UserBean user : mUsers) {
            if (user.getUid() == Integer.parseInt(mUid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any seat holds a user other than the local one, the streamer included; empty seats
     * do not count.
     */
    public boolean hadOtherUsers() {
        if (TextUtils.isEmpty(mUid))
            return false;
        for (VideoChatInfo.UserBean user : mUsers) {
            if (user.getUid() != Integer.parseInt(mUid) && user.getUid() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the live list, not a copy; changes made through it reach the adapter without any
     * notify.
     */
    public List<VideoChatInfo.UserBean> getUsers() {
        return mUsers;
    }
/*=========================================lucky gifts================================================================*/

    public void receiveMicLucky(ChatRoomData data) {
        if (data.getReceive() == null)
            return;
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (user.getUid() == data.getReceive().getUid()) {
                showGift(i, data, 1);
                break;
            }
        }
    }

    /**
     * Plays the animation on every seat whose uid equals today_receive, parsed with parseInt on
     * each iteration, dividing the gift number by today_win.
     */
    public void receiveMicLucky(ChatRoomData data, String today_receive, int today_win) {
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (user.getUid() == Integer.parseInt(today_receive)) {
                showGift(i, data, today_win);
            }
        }
    }

    /*========================================live credit================================================================*/
    public void updateCreditRank(List<LiveModule.LiveMultiCreditRankMsgInfo> data) {
        if (data != null) {
            for (LiveModule.LiveMultiCreditRankMsgInfo info : data) {
                int toUid = info.getTo_uid();

                if (mUserCreditsMap.containsKey(toUid)) {
                    long sumData = mUserCreditsMap.get(toUid);
                    mUserCreditsMap.put(toUid, sumData + info.getCoinWater());
                } else {
                    mUserCreditsMap.put(toUid, info.getCoinWater());
                }
                mUserTopAvatar.put(toUid, info.getTop_avatars());

                if (mAdapter != null) {
                    for (int i = 0; i < mUsers.size(); i++) {
                        VideoChatInfo.UserBean user = mUsers.get(i);
                        if (user.getUid() == info.getTo_uid()) {
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Snapshot update: each entry overwrites the stored total, e.g. 500 stored and 120 received
     * leaves 120, and replaces the avatar list.
     */
    public void updateCreditRankAll(List<LiveModule.LiveMultiCreditRankMsgInfo> data) { //上麦用户助力
        if (data != null) {
            for (LiveModule.LiveMultiCreditRankMsgInfo info : data) {
                int toUid = info.getTo_uid();
                mUserCreditsMap.put(toUid, info.getCoinWater());
                mUserTopAvatar.put(toUid, info.getTop_avatars());
                if (mAdapter != null) {
                    for (int i = 0; i < mUsers.size(); i++) {
                        VideoChatInfo.UserBean user = mUsers.get(i);
                        if (user.getUid() == info.getTo_uid()) {
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /*====================gift==================*/

    public void showGift(int position, ChatRoomData data, int today_win) {
        today_win = today_win == 0 ? 1 : today_win;
        View itemView = mAdapter.getItemView(position);
        if (itemView == null) return;
        FloatingCanvasView floatingCanvasView = itemView.findViewById(R.id.floatingCanvasView);

        if (floatingCanvasView != null) {
            int finalToday_win = today_win;
            // Glide loads the gift image as a bitmap and the canvas floats it with a label of the
            // gift number divided by today_win in integer math, e.g. 10 / 3 gives "x3".
            Glide.with(getContext()).asBitmap()
                    .load(data.getGift().getImage())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            floatingCanvasView.addFloatingItem(resource, "x" + (data.getGift().getNumber() / finalToday_win));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Joins the nicknames of seated users whose uid is in the list, in list order and separated by
     * commas, then drops the trailing comma; e.g. ["101", "205"] with both seated gives "A,B".
     * Unmatched ids are skipped, a null nickname is appended as "null", and no matches give an
     * empty string.
     */
    public String getUserName(List<String> uidList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < uidList.size(); i++) {
            for (int j = 0; j < mUsers.size(); j++) {
                VideoChatInfo.UserBean user = mUsers.get(j);
                if (uidList.get(i).equals(String.valueOf(user.getUid()))) {
                    builder.append(user.getNickname());
                    builder.append(",");
                }
            }
        }
        String string = builder.toString();
        if (!string.isEmpty()) {
            string = string.substring(0, string.length() - 1);
        }
        return string;
    }

    /**
     * Records the owner's mute flag on the first matching seat without a notify; the mic action
     * dialog receives it on its next open from onItemClick.
     */
    public void onHostOpeMuteEvent(VideoChatHostOpeMuteEvent event) {
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (event.getUserid().equals(String.valueOf(user.getUid()))) {
                user.setMuteOperaByRoomOwner(event.isMute());
                break;
            }
        }
    }

    /**
     * Records the owner's close-video flag the same way, also without a notify.
     */
    public void onHostOpeVideoEvent(VideoChatHostOpeVideoEvent event) {
        for (int i = 0; i < mUsers.size(); i++) {
            VideoChatInfo.UserBean user = mUsers.get(i);
            if (event.getUserid().equals(String.valueOf(user.getUid()))) {
                user.setCloseVideoOperaByRoomOwner(event.isCloseVideo());
                break;
            }
        }
    }

    /**
     * Empties both credit maps without notifying; reset and exit call notifyDataSetChanged
     * afterwards.
     */
    public void clearCredit() {
        mUserCreditsMap.clear();
        mUserTopAvatar.clear();
    }

    /**
     * Callback fired after a successful apply request, on the main thread.
     */
    public interface IObserver {
        void onApply();
    }

    /**
     * Holds a single observer; a new call replaces the previous one and null stops the callback.
     */
    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }
}
