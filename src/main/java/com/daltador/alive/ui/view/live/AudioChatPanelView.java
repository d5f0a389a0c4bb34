/*
 * Shows a six-column grid of voice-chat seats and keeps it in step with server seat lists,
 * per-user mute and lock changes, voice-volume reports and gift-credit totals. The seat list
 * mUsers is the same list the adapter draws, so each change to it is followed by a notify call.
 * Index i holds the seat whose position is i + 1, and initAdapter puts the streamer (mLiveUid) in
 * index 0 when that seat is empty. The adapter is built lazily on the first addPusher, addPlayer,
 * addPlayerAll or removePlayer call, so setData should run before that, and several update methods
 * call mAdapter without a null check. A viewer tapping an empty seat goes through a chain of
 * permission checks and then a partyUserOn request, and success is passed on through
 * IObserver.onApply.
 */
package com.daltador.alive.ui.view.live;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterAudioChatPanel;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule.LiveBean;
import com.daltador.alive.common.retrofit.module.LiveModule.LiveMultiCreditRankMsgInfo;
import com.daltador.alive.common.retrofit.module.LiveModule.LivePartyBean;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.dialogs.DialogAudioAction;
import com.daltador.alive.ui.dialogs.DialogAudioLockAction;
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

import static com.daltador.alive.adapters.AdapterAudioChatPanel.UPDATE_AVATAR;
import static com.daltador.alive.common.data.GlobalDef.AUDIO_CHAT_COUNT;
import static com.daltador.alive.common.data.GlobalDef.AUDIO_CHAT_SIZE;

/**
 * A FrameLayout holding the seat grid; it stays GONE until one of the add methods shows it.
 */
public class AudioChatPanelView extends FrameLayout {
    //直播间人数
    private int mUserCount;

    /**
     * Seat list handed to AdapterAudioChatPanel and also returned by getUsers. Uid 0 marks an
     * empty seat throughout this class, and the placeholders fill positions 1 to AUDIO_CHAT_COUNT
     * in order.
     */
    private List<LivePartyBean.UserListBean> mUsers;
    //礼物礼物统计
    private Map<Integer, Long> mUserCreditsMap = new HashMap<>();
    //top用户头像
    private Map<Integer, List<String>> mUserTopAvatar = new HashMap<>();
    /**
     * Null until initAdapter first runs, and built only once after that.
     */
    private AdapterAudioChatPanel mAdapter;
    /**
     * Streamer uid, 0 when unknown. When its string form equals mUid, the local user is treated as
     * the host.
     */
    private int mLiveUid;
    /**
     * Local user id as a string. getMyPosition, hadMyself and hadOtherUsers parse it with
     * Integer.parseInt, so a non-empty value must be numeric.
     */
    private String mUid;
    /**
     * Source of the streamer's avatar, nickname and mute flag in addStreamer.
     */
    private LiveBean mLiveInfo;
    private GridLayoutManager mGridManager;
    //宽
    private int mWidth;
    //高
    private int mHeight;
    private RecyclerView mRecyclerView;
    /**
     * Margin on every side of the grid, equal to the screen width divided by AUDIO_CHAT_SIZE times
     * six. If that product were 60, a 1080 px screen would give 18 px.
     */
    private int mLimitUnit;
    /**
     * Holds pending seat-application requests so reset and exit can cancel them.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Receives onApply after the server accepts a seat request. It may be null, in which case
     * success goes unreported.
     */
    private IObserver mObserver;

    public AudioChatPanelView(Context context) {
        this(context, null);
    }

    public AudioChatPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the placeholder seats and the grid exist whether the view is
     * built in code or inflated from XML.
     */
    public AudioChatPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds placeholder seats before inflating, then hides the view until seat data arrives.
     */
    private void initViews() {
        mCompositeDisposable = new CompositeDisposable();
        mUsers = new ArrayList<>();

        // One placeholder per seat, each carrying its 1-based position, so that position - 1
        // indexing works in the add methods.
        for (int i = 0; i < AUDIO_CHAT_COUNT; i++) {
            LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
            data.setPosition(i + 1);
            mUsers.add(data);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_chat_panel, this);

        mRecyclerView = findViewById(R.id.recyclerView);
        // Mute, lock and volume changes call notifyItemChanged often, and with change animations
        // turned off those redraws do not cross-fade.
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mGridManager = new GridLayoutManager(getContext(), 6);

        mWidth = My.Device.getDisplayWidthPx();

        mLimitUnit = (int) (mWidth / (AUDIO_CHAT_SIZE * 6.0F));
        mHeight = mWidth;
        mRecyclerView.setLayoutManager(mGridManager);
        // Runs after the view is attached, when the RecyclerView has its layout params. The cast
        // expects the inflated layout to place it inside a ConstraintLayout.
        mRecyclerView.post(() -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
            if (params != null) {
                params.leftMargin = mLimitUnit;
                params.rightMargin = mLimitUnit;
                params.topMargin = mLimitUnit;
                params.bottomMargin = mLimitUnit;
            }
        });

        // The add methods set the view to VISIBLE, and reset and exit hide it again.
        setVisibility(View.GONE);
    }

    /**
     * Runs its body once. Before building the adapter it makes sure seat 0 holds the streamer: an
     * empty seat 0 gets mLiveUid, an empty list gets a new position-1 entry, and a seat 0 that
     * already holds the streamer but has no avatar gets filled from mLiveInfo.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            if (!mUsers.isEmpty() && mUsers.get(0).getUid() == 0) {
                mUsers.get(0).setUid(mLiveUid);
                addStreamer(mUsers.get(0));
            } else if (mUsers.isEmpty() && mLiveUid != 0) {
                LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
                data.setPosition(1);
                data.setUid(mLiveUid);
                addStreamer(data);
                mUsers.add(data);
            } else if (!mUsers.isEmpty()) {
                if (mUsers.get(0).getUid() == mLiveUid && mLiveUid != 0) {
                    if (mLiveInfo != null && !TextUtils.isEmpty(mLiveInfo.getUser().getAvatar()) && TextUtils.isEmpty(mUsers.get(0).getAvatar())) {
                        addStreamer(mUsers.get(0));
                    }
                }
            }

            // The adapter gets mUsers itself, so later edits to mUsers become visible only through
            // notify calls.
            mAdapter = new AdapterAudioChatPanel(mUsers);
            mRecyclerView.setAdapter(mAdapter);

            // The push flag is set only here, once. A setData call made after the adapter exists
            // does not change it.
            if (String.valueOf(mLiveUid).equals(mUid)) {//是主播
                mAdapter.setPush(true);
            } else {
                mAdapter.setPush(false);
            }

            mAdapter.setLiveUid(mLiveUid);

            // Callbacks let the adapter reach this view's seat state, credit totals and dialogs.
            mAdapter.setObserver(new AdapterAudioChatPanel.IObserver() {
                @Override
                public void onItemClick(int i) {
                    // i is the adapter index, and the seat position sent to dialogs and to the
                    // server is i + 1.
                    LivePartyBean.UserListBean data = mAdapter.getItem(i);
                    if (data != null) {
                        if (data.getUid() == 0) {//空位置
                            // mUid must already be set by setData, because equals is called on it
                            // here. A host tapping an empty seat gets the lock dialog.
                            if (mUid.equals(String.valueOf(mLiveUid))) {//是主播,直接跳转
                                // An existing dialog is looked up by tag, so its arguments are
                                // replaced rather than a second copy being added.
                                DialogAudioLockAction dialogAudio = (DialogAudioLockAction) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_audio_lock_action");
                                if (dialogAudio == null) {
                                    dialogAudio = new DialogAudioLockAction();
                                }

                                Bundle bundle = new Bundle();
                                bundle.putInt("UserId", data.getUid());
                                bundle.putInt("LiveUid", mLiveUid);
                                bundle.putInt("Position", i + 1);//当前下标
                                bundle.putBoolean("Type", data.isIs_lock());
                                dialogAudio.setArguments(bundle);

                                FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialogAudio, "dialog_audio_lock_action");
                            } else {
                                // A viewer must grant microphone, then storage, then on Android 12
                                // and later Bluetooth connect. Any refusal ends the chain without
                                // applying or showing a message.
                                ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.RECORD_AUDIO, (permission, granted, canAskAgain) -> {
                                    if (permission == EPermission.RECORD_AUDIO) {
                                        if (granted) {
                                            ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.STORAGE, (permission1, granted1, canAskAgain1) -> {
                                                if (permission1 == EPermission.STORAGE && granted1) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                        ContextHelper.getApplication().getPermissionExecutor().checkPermission((Activity) getContext(), EPermission.BLUETOOTH_CONNECT, (permission2, granted2, canAskAgain2) -> {
                                                            if (permission2 == EPermission.BLUETOOTH_CONNECT && granted2) {
                                                                apply(i + 1);
                                                            }
                                                        });
                                                    } else {
                                                        apply(i + 1);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        } else {//正常
                            // An occupied seat whose uid equals its own position number opens the
                            // lock dialog for the host, and does nothing for anyone else.
                            if (data.getUid() == data.getPosition()) {
                                if (mUid.equals(String.valueOf(mLiveUid))) {//拥有权限才能修改
                                    DialogAudioLockAction dialogAudio = (DialogAudioLockAction) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_audio_lock_action");
                                    if (dialogAudio == null) {
                                        dialogAudio = new DialogAudioLockAction();
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("UserId", data.getUid());
                                    bundle.putInt("LiveUid", mLiveUid);
                                    bundle.putInt("Position", i + 1);//当前下标
                                    bundle.putBoolean("Type", data.isIs_lock());
                                    dialogAudio.setArguments(bundle);
                                    FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialogAudio, "dialog_audio_lock_action");
                                }
                            } else {
                                // Any other occupied seat opens the action dialog. A dialog
                                // already found under this tag is re-added as it is, keeping the
                                // uid and position it was created with.
                                DialogAudioAction dialogAudio = (DialogAudioAction) FragmentAddUtils.findFragmentByTag(((FragmentActivity) getContext()).getSupportFragmentManager(), "dialog_audio_action");
                                if (dialogAudio == null) {
                                    dialogAudio = DialogAudioAction.newInstance(data.getUid(), mLiveUid, i + 1);
                                }
                                FragmentAddUtils.addFragmentDialog(((FragmentActivity) getContext()).getSupportFragmentManager(), dialogAudio, "dialog_audio_action");
                            }
                        }
                    }
                }

                @Override
                public long onGetUserCredits(int uid) {
                    // Returns the gift-credit total for the uid, or 0 when no total has arrived
                    // for it.
                    long credit = 0;
                    if (mUserCreditsMap != null && mUserCreditsMap.containsKey(uid)) {
                        credit = mUserCreditsMap.get(uid);
                    }
                    return credit;
                }

                @Override
                public boolean onCheckShowMeJoin(int position) {
                    if (String.valueOf(mLiveUid).equals(mUid)) {
                        return false;
                    }

                    for (LivePartyBean.UserListBean data : mUsers) {
                        if (String.valueOf(data.getUid()).equals(mUid)) {//本身存在在群内
                            return false;
                        }
                    }

                    //跳过主播位置
                    for (int i = 1; i < mUsers.size(); i++) {
                        if (mUsers.get(i).getUid() == 0) {
                            if (i < position) {
                                return false;
                            }
                            return i == position;
                        }
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Single entry point used by the permission chain.
     */
    private void apply(int position) {
        requestApply(position);
    }

    /**
     * Asks the server to seat the local user at a 1-based position. When the official-invisible
     * mode is on, it only shows a toast and returns.
     */
    private void requestApply(int position) {
        if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
            ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
            return;
        }
        // Sends the local uid both as uid and as to_uid, so the user applies for themself.
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("to_uid", mUid)
                .put("uid", mUid)
                .put("position", position)
                .build();

        // The network call runs on the IO scheduler, and its result is handled on the main thread.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).partyUserOn(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets reset and exit drop a response that
                        // arrives after the room is left.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // A status that is not a success shows the server's message instead of
                        // notifying mObserver.
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (mObserver != null) {
                                mObserver.onApply();
                            }
                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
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
     * Stores the identities used by every other method. Only the adapter's live uid is updated
     * afterwards, not its push flag.
     */
    public void setData(String uid, int liveUid, LiveBean liveInfo) {
        mUid = uid;
        mLiveUid = liveUid;
        mLiveInfo = liveInfo;
        if (mAdapter != null) {
            mAdapter.setLiveUid(mLiveUid);
        }
    }

    /**
     * Returns the seats to empty placeholders, forgets the streamer uid, cancels pending requests
     * and hides the view. Credit totals and the adapter are kept, unlike in exit.
     */
    public void reset() {
        mLiveUid = 0;
        if (mUsers != null) {
            mUsers.clear();
        }
        for (int i = 0; i < AUDIO_CHAT_COUNT; i++) {
            LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
            data.setPosition(i + 1);
            mUsers.add(data);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mCompositeDisposable.clear();
        setVisibility(View.GONE);
    }

    /**
     * Places a single user. A uid that is already seated is replaced in place; otherwise, with
     * isPush the user takes the first empty seat, and without it the user takes the server's
     * position - 1. When neither gives an index of 0 or more, the user is appended.
     */
    public void addPusher(LivePartyBean bean, boolean isPush) {
        setVisibility(View.VISIBLE);

        initAdapter();

        if (bean != null && bean.getUser() != null) {
            boolean isLoss = true;
            int correctIndex = -1;
            int lossIndex = 0;

            // Records the first empty index seen before any match, then stops at the first seat
            // with the same uid.
            for (int i = 0; i < mUsers.size(); i++) {
                LivePartyBean.UserListBean data = mUsers.get(i);
                if (data.getUid() == 0) {
                    if (correctIndex < 0) {
                        correctIndex = i;
                    }
                }

                if (data.getUid() == bean.getUser().getUid()) {//存在了
                    isLoss = false;
                    lossIndex = i;
                    break;
                }
            }

            if (!isLoss) {//存在了
                if (bean.getUser().getUid() == mUsers.get(lossIndex).getUid()) {//同一个人
                    // Keeps the nickname already known for this seat when the new entry carries
                    // none.
                    if (bean.getUser().getNickname() == null && mUsers.get(lossIndex).getNickname() != null) {//昵称已经存入,补全昵称
                        bean.getUser().setNickname(mUsers.get(lossIndex).getNickname());
                    }
                }
                mUsers.set(lossIndex, bean.getUser());
                mAdapter.notifyItemChanged(lossIndex);
            }

            if (isLoss) {//不存在就添加
                // With isPush false, the server position decides the seat. For example, position 4
                // goes to index 3, and position 0 gives -1, which appends.
                if (!isPush) {
                    correctIndex = bean.getUser().getPosition() - 1;
                }

                if (correctIndex >= 0) {
                    mUsers.set(correctIndex, bean.getUser());
                    mAdapter.notifyItemChanged(correctIndex);
                } else {
                    // Appending grows the list past AUDIO_CHAT_COUNT, so an insert notification is
                    // used instead of a change notification.
                    int count = mUsers.size();
                    mUsers.add(bean.getUser());
                    mAdapter.notifyItemRangeInserted(count, mUsers.size() - count);
                }
            }
        }
    }

    /**
     * Only redraws the local user's seat or seats and leaves the data unchanged. The adapter must
     * already exist.
     */
    public void exitAudioChat() {
        for (int i = 0; i < mUsers.size(); i++) {
            LivePartyBean.UserListBean data = mUsers.get(i);
            if (String.valueOf(data.getUid()).equals(mUid)) {
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Like reset, but it also clears the credit totals and top avatars, and it keeps mLiveUid.
     */
    public void exit() {
        if (mUsers != null) {
            mUsers.clear();
        }

        clearCredit();
        for (int i = 0; i < AUDIO_CHAT_COUNT; i++) {
            LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
            data.setPosition(i + 1);
            mUsers.add(data);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        mCompositeDisposable.clear();
        setVisibility(View.GONE);
    }

    /**
     * Acts only when type is 1, changing the mute flag of the first seat with the given uid. The
     * partial payload redraws just the mute indicator.
     */
    public void updatePusher(int type, ChatRoomData.LiveBean bean) {
        for (int i = 0; i < mUsers.size(); i++) {
            LivePartyBean.UserListBean preData = mUsers.get(i);
            if (preData.getUid() == bean.getUid() && type == 1 && preData.isIs_mute() != bean.isIs_mute()) {//修改禁麦 更新下UI显示即可
                preData.setIs_mute(bean.isIs_mute());
                mAdapter.notifyItemChanged(i, AdapterAudioChatPanel.UPDATE_MUTE);
                break;
            }
        }
    }

    /**
     * Copies mute flags from the first AUDIO_CHAT_COUNT server entries onto seats with the same
     * uid. Only seats whose mute flag changed are redrawn.
     */
    public void updatePlayerMute(LivePartyBean bean) {
        if (bean != null && bean.getUser_list() != null) {
            int newIndex = 0;
            for (LivePartyBean.UserListBean newData : bean.getUser_list()) {
                newIndex++;
                if (newIndex > AUDIO_CHAT_COUNT)
                    break;

                for (int i = 0; i < mUsers.size(); i++) {
                    LivePartyBean.UserListBean oldData = mUsers.get(i);
                    // The search stops at the first uid match, and a match on an empty seat (uid
                    // 0) is ignored.
                    if (oldData.getUid() == newData.getUid()) {
                        if (oldData.getUid() > 0) {//防止未存在的uid为0,却禁麦
                            if (oldData.isIs_mute() != newData.isIs_mute()) {
                                oldData.setIs_mute(newData.isIs_mute());
                                mAdapter.notifyItemChanged(i, AdapterAudioChatPanel.UPDATE_MUTE);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies lock state by seat position. When a seat's lock changes, its uid is taken from the
     * server entry as well.
     */
    public void updatePlayerLock(LivePartyBean bean) {
        if (bean != null && bean.getUser_list() != null) {
            int newIndex = 0;
            for (LivePartyBean.UserListBean newData : bean.getUser_list()) {
                newIndex++;
                if (newIndex > AUDIO_CHAT_COUNT)
                    break;

                for (int i = 0; i < mUsers.size(); i++) {
                    LivePartyBean.UserListBean oldData = mUsers.get(i);
                    if (oldData.getPosition() == newData.getPosition()) {
                        if (oldData.isIs_lock() != newData.isIs_lock()) {
                            oldData.setIs_lock(newData.isIs_lock());
                            oldData.setUid(newData.getUid());
                            mAdapter.notifyItemChanged(i, AdapterAudioChatPanel.UPDATE_LOCK);

                            // The hint check starts at index 1, so the streamer seat is left out.
                            // The seat that now shows the join hint is redrawn, unless it is the
                            // seat that was just redrawn.
                            for (int j = 1; j < mUsers.size(); j++) {//防止头部出现我加入
                                if (onCheckShowMeJoin(j)) {
                                    if (j != i) {
                                        mAdapter.notifyItemChanged(j);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Sets each seat's speaking flag from a TRTC volume report whose userId equals the seat uid as
     * a string. Volume 20 sets the flag, while volume 3, or no entry at all, clears it.
     */
    public void updatePlayer(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        for (int i = 0; i < mUsers.size(); i++) {
            LivePartyBean.UserListBean oldData = mUsers.get(i);
            boolean has = false;
            for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : userVolumes) {
                if (String.valueOf(oldData.getUid()).equals(volumeInfo.userId)) {
                    if (volumeInfo.volume > 5) {//声音
                        // The outer check already ensures the volume is above 5, so this only
                        // avoids redrawing a seat that is already marked as speaking.
                        if (oldData.isSay() != volumeInfo.volume > 5) {
                            oldData.setSay(volumeInfo.volume > 5);
                            mAdapter.notifyItemChanged(i, AdapterAudioChatPanel.UPDATE_SAY);
                        }
                        has = true;
                    }
                    break;
                }
            }

            if (!has && oldData.isSay()) {
                oldData.setSay(false);
                mAdapter.notifyItemChanged(i, AdapterAudioChatPanel.UPDATE_SAY);
            }
        }
    }

    /**
     * Empties every seat whose user is missing from the first AUDIO_CHAT_COUNT entries of the new
     * list. The seat keeps its position number, and the streamer's seat and empty seats are left
     * alone.
     */
    public void removePlayer(ChatRoomData bean) {
        initAdapter();

        if (bean != null && bean.getLive_party() != null) {
            // The scan runs from the end of the list. Seats are replaced in place, so the indices
            // stay the same.
            for (int i = mUsers.size() - 1; i >= 0; i--) {
                LivePartyBean.UserListBean oldData = mUsers.get(i);

                int oldUid = oldData.getUid();

                // Only a seat that is occupied and does not belong to the streamer can be cleared.
                final boolean isReset = (oldUid != mLiveUid && oldData.getUid() != 0);

                boolean isLoss = true;

                int index = 0;
                for (LivePartyBean.UserListBean newData : bean.getLive_party().getUser_list()) {
                    index++;
                    if (index > AUDIO_CHAT_COUNT) {
                        break;
                    }

                    if (newData.getUid() == oldData.getUid()) {
                        isLoss = false;
                        break;
                    }
                }

                if (isLoss) {
                    if (isReset) {
                        LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
                        data.setPosition(mUsers.get(i).getPosition());
                        mUsers.set(i, data);
                    }
                }
            }

            // A full refresh, because any number of seats may have been emptied.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills a seat from mLiveInfo and does nothing when mLiveInfo is null. mLiveInfo.getUser()
     * must be non-null when mLiveInfo is set.
     */
    private void addStreamer(LivePartyBean.UserListBean data) {
        if (mLiveInfo != null) {
            data.setAvatar(mLiveInfo.getUser().getAvatar());
            data.setNickname(mLiveInfo.getUser().getNickname());
            data.setIs_mute(mLiveInfo.isIs_mute());
        }
    }

    /**
     * The full list from the server overwrites seats by position - 1. A position of 0 or less
     * appends the entry, and a position above AUDIO_CHAT_COUNT throws an exception.
     */
    public void addPlayerAll(LivePartyBean bean) {
        setVisibility(View.VISIBLE);
        // A null bean or list keeps the previous user count.
        if (bean != null && bean.getUser_list() != null) {
            mUserCount = bean.getUser_list().size();
        }
        initAdapter();
        // The maximum count is the size of the whole server list, including entries past
        // AUDIO_CHAT_COUNT.
        mAdapter.setMaxUserCount(mUserCount);

        if (bean != null && bean.getUser_list() != null) {
            // Same seat-0 preparation as initAdapter, but with notifications, because the adapter
            // already exists here.
            if (!mUsers.isEmpty() && mUsers.get(0).getUid() == 0 && mLiveUid != 0) {
                mUsers.get(0).setUid(mLiveUid);
                addStreamer(mUsers.get(0));
                mAdapter.notifyItemChanged(0);
            } else if (mUsers.isEmpty() && mLiveUid != 0) {
                LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
                data.setUid(mLiveUid);
                data.setPosition(1);
                addStreamer(data);
                mUsers.add(data);
                mAdapter.notifyItemInserted(mUsers.size() - 1);
            } else if (!mUsers.isEmpty()) {
                // When seat 0 holds the streamer, its nickname is refreshed first, and then its
                // avatar, fully or partly.
                if (mUsers.get(0).getUid() == mLiveUid && mLiveUid != 0) {
                    if (mLiveInfo != null && mLiveInfo.getUser() != null) {
                        mUsers.get(0).setNickname(mLiveInfo.getUser().getNickname());
                    }

                    // If the live-info user is not the seated streamer, all streamer fields are
                    // copied. Otherwise only the avatar is refreshed when it differs.
                    // String.valueOf lets two null avatars compare as equal.
                    if (mLiveInfo != null && mLiveInfo.getUser().getUid() != mUsers.get(0).getUid()) {
                        addStreamer(mUsers.get(0));
                        mAdapter.notifyItemChanged(0, UPDATE_AVATAR);
                    } else if (mLiveInfo != null && !String.valueOf(mLiveInfo.getUser().getAvatar()).equals(String.valueOf(mUsers.get(0).getAvatar()))) {
                        mUsers.get(0).setAvatar(mLiveInfo.getUser().getAvatar());
                        mAdapter.notifyItemChanged(0, UPDATE_AVATAR);
                    }
                }
            }


            // Server entries replace seat objects outright, so a server entry at position 1 also
            // replaces the streamer seat prepared above.
            int index = 0;
            for (LivePartyBean.UserListBean data : bean.getUser_list()) {
                index++;

                if (index > AUDIO_CHAT_COUNT) {
                    break;
                }

                if (data.getPosition() > 0) {
                    mUsers.set(data.getPosition() - 1, data);
                } else {
                    mUsers.add(data);
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges a server list into the current seats instead of overwriting them. Entries past
     * AUDIO_CHAT_COUNT are ignored.
     */
    public void addPlayer(LivePartyBean bean) {
        setVisibility(View.VISIBLE);

        initAdapter();

        if (bean != null && bean.getUser_list() != null) {
            // Same seat-0 preparation as addPlayerAll.
            if (!mUsers.isEmpty() && mUsers.get(0).getUid() == 0 && mLiveUid != 0) {
                mUsers.get(0).setUid(mLiveUid);
                addStreamer(mUsers.get(0));
                mAdapter.notifyItemChanged(0);
            } else if (mUsers.isEmpty() && mLiveUid != 0) {
                LivePartyBean.UserListBean data = new LivePartyBean.UserListBean();
                data.setUid(mLiveUid);
                data.setPosition(1);
                addStreamer(data);
                mUsers.add(data);
                mAdapter.notifyItemInserted(mUsers.size() - 1);
            } else if (!mUsers.isEmpty()) {
                if (mUsers.get(0).getUid() == mLiveUid && mLiveUid != 0) {
                    if (mLiveInfo != null && mLiveInfo.getUser() != null) {
                        mUsers.get(0).setNickname(mLiveInfo.getUser().getNickname());
                    }

                    if (mLiveInfo != null && mLiveInfo.getUser().getUid() != mUsers.get(0).getUid()) {
                        addStreamer(mUsers.get(0));
                        mAdapter.notifyItemChanged(0, UPDATE_AVATAR);
                    } else if (mLiveInfo != null && !String.valueOf(mLiveInfo.getUser().getAvatar()).equals(String.valueOf(mUsers.get(0).getAvatar()))) {
                        mUsers.get(0).setAvatar(mLiveInfo.getUser().getAvatar());
                        mAdapter.notifyItemChanged(0, UPDATE_AVATAR);
                    }
                }
            }


            int index = 0;
            newUsers:
            for (LivePartyBean.UserListBean data : bean.getUser_list()) {
                index++;

                if (index > AUDIO_CHAT_COUNT) {
                    break;
                }

                int lossPosition = -1;
                for (int i = 0; i < mUsers.size(); i++) {
                    LivePartyBean.UserListBean oldData = mUsers.get(i);

                    if (oldData.getUid() == 0) {
                        if (lossPosition < 0) {
                            lossPosition = i;
                        }
                    }

                    // A user already at the same position is skipped, so that entry's mute and
                    // lock fields are not applied here. An incoming uid 0 is skipped as soon as
                    // any seat is empty.
                    if (oldData.getUid() == data.getUid()) {//存在了
                        if (oldData.getPosition() == data.getPosition() || data.getUid() == 0) {
                            continue newUsers;
                        }

                        //存在位置不一样的就覆盖了
                        LivePartyBean.UserListBean dataNew = new LivePartyBean.UserListBean();
                        dataNew.setPosition(oldData.getPosition());
                        mUsers.set(i, dataNew);
                    }
                }

                // Writes the entry at its 1-based position, or appends it when the position is 0
                // or less.
                int tPosition = data.getPosition() - 1;

                if (tPosition >= 0) {
                    mUsers.set(tPosition, data);
                } else {
                    mUsers.size();
                    mUsers.add(data);
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the local user's 1-based seat position, or -1 when the user is not seated or mUid is
     * empty.
     */
    public int getMyPosition() {
        int position = -1;
        if (!TextUtils.isEmpty(mUid)) {
            for (int i = 0; i < mUsers.size(); i++) {
                LivePartyBean.UserListBean data = mUsers.get(i);
                if (data.getUid() == Integer.parseInt(mUid)) {
                    position = mUsers.get(i).getPosition();
                    break;
                }
            }
        }

        return position;
    }

    /**
     * True when any seat holds the local uid, and false when mUid is empty.
     */
    public boolean hadMyself() {
        if (!TextUtils.isEmpty(mUid)) {
            for (LivePartyBean.UserListBean data : mUsers) {
                if (data.getUid() == Integer.parseInt(mUid)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Counts the streamer too, because any non-empty seat that is not the local user's counts.
     * False when mUid is empty.
     */
    public boolean hadOtherUsers() {
        if (!TextUtils.isEmpty(mUid)) {
            for (LivePartyBean.UserListBean data : mUsers) {
                if (data.getUid() != Integer.parseInt(mUid) && data.getUid() != 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the adapter only after a
     * notify.
     */
    public List<LivePartyBean.UserListBean> getUsers() {
        return mUsers;
    }

    /**
     * Adds each message's coin amount to the running total, so 100 for uid 7 plus 30 gives 130.
     * The top avatars are replaced, not merged, and only the first seat with that uid is redrawn.
     */
    public void updateCreditRank(List<LiveMultiCreditRankMsgInfo> to_user_credit) {
        if (to_user_credit != null) {
            for (LiveMultiCreditRankMsgInfo bean : to_user_credit) {//更新礼物数量
                if (mUserCreditsMap.containsKey(bean.getTo_uid())) {
                    // containsKey has just confirmed the key, so unboxing the stored Long here
                    // cannot meet a missing entry.
                    long newCredit = mUserCreditsMap.get(bean.getTo_uid());
                    newCredit += bean.getCoinWater();
                    mUserCreditsMap.put(bean.getTo_uid(), newCredit);
                } else {
                    mUserCreditsMap.put(bean.getTo_uid(), bean.getCoinWater());
                }

                mUserTopAvatar.put(bean.getTo_uid(), bean.getTop_avatars());

                if (mAdapter != null) {
                    for (int i = 0; i < mUsers.size(); i++) {
                        if (mUsers.get(i).getUid() == bean.getTo_uid()) {
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the totals instead of adding to them, for use when the server sends full figures.
     */
    public void updateCreditRankAll(List<LiveMultiCreditRankMsgInfo> to_user_credit) {
        if (to_user_credit != null) {
            for (LiveMultiCreditRankMsgInfo bean : to_user_credit) {//更新礼物数量
                mUserCreditsMap.put(bean.getTo_uid(), bean.getCoinWater());
                mUserTopAvatar.put(bean.getTo_uid(), bean.getTop_avatars());

                if (mAdapter != null) {
                    for (int i = 0; i < mUsers.size(); i++) {
                        if (mUsers.get(i).getUid() == bean.getTo_uid()) {
                            mAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the nicknames of seated receivers with commas, in the order of receiverIds. Ids that
     * are not seated are skipped. For example, receivers "7" and "9", with only 7 seated as "x",
     * give "x".
     */
    public String getUserName(List<String> receiverIds) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < receiverIds.size(); i++) {
            for (int j = 0; j < mUsers.size(); j++) {
                if (receiverIds.get(i).equals(String.valueOf(mUsers.get(j).getUid()))) {
                    names.append(mUsers.get(j).getNickname());
                    names.append(",");
                }
            }
        }

        String nameStr = names.toString();
        if (!nameStr.isEmpty()) {
            // Removes the trailing comma, and only when at least one name was added.
            nameStr = nameStr.substring(0, nameStr.length() - 1);
        }
        return nameStr;
    }

    /**
     * Clears only the maps. No redraw is triggered, so seats keep showing the old totals until
     * they are next bound.
     */
    public void clearCredit() {
        mUserCreditsMap.clear();
        mUserTopAvatar.clear();
    }

    /**
     * Used by updatePlayerLock. Unlike the adapter callback, this scan starts at index 0, so an
     * empty streamer seat counts as the first empty seat. Seat uids [0, 0] with position 1 return
     * false.
     */
    private boolean onCheckShowMeJoin(int position) {
        if (String.valueOf(mLiveUid).equals(mUid)) {
            return false;
        }

        for (LivePartyBean.UserListBean data : mUsers) {
            if (String.valueOf(data.getUid()).equals(mUid)) {//本身存在在群内
                return false;
            }
        }

        for (int i = 0; i < mUsers.size(); i++) {
            LivePartyBean.UserListBean data = mUsers.get(i);

            if (data.getUid() == 0) {
                //第一个空位置  小于点击位置不显示
                if (i < position) {
                    return false;
                }

                //显示
                if (i == position) {
                    return true;
                }

                //其他位置不显示
                return false;
            }
        }

        return false;
    }

    /**
     * Replaces any earlier observer, and null turns the notification off.
     */
    public void setObserver(IObserver observer) {
        this.mObserver = observer;
    }

    /**
     * Implemented by the host screen to react once the local user's seat request succeeds.
     */
    public interface IObserver {
        void onApply();
    }
}
