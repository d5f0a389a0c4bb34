package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomMsgEvent;
import com.daltador.alive.common.entities.event.UserRoomMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserRoomPKActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.BadgerCountEvent;
import com.daltador.alive.entities.event.ChatRoomAtEvent;
import com.daltador.alive.entities.event.EffectReceiveEvent;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.entities.event.LiveNoticeListMarkEvent;
import com.daltador.alive.entities.event.LuckEffectReceiveEvent;
import com.daltador.alive.entities.event.PoorEffectReceiveEvent;
import com.daltador.alive.entities.event.RewardGiftReceiveEvent;
import com.daltador.alive.entities.event.RoomMainActionEvent;
import com.daltador.alive.entities.event.RoomTranslateEvent;
import com.daltador.alive.entities.event.RoomUiActionEvent;
import com.daltador.alive.entities.event.SendEmojiEffectEvent;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.entities.event.SwipePartyRoomEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateRoomModuleEvent;
import com.daltador.alive.entities.event.UpdateSendUserEvent;
import com.daltador.alive.entities.event.UserChatEvent;
import com.daltador.alive.entities.event.UserMsgEvent;
import com.daltador.alive.entities.event.UserProfileEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.room.RoomChatData;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.RoomUiContract;
import com.daltador.chat.helpers.ChatRoomAntiSpam;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the party-room UI. It routes EventBus room events to the view, keeps the seat
 * (mic) list in mModule in step with server pushes, and runs two polling loops that hand queued
 * gift effects to the view one at a time.
 */
public class RoomUiPresenter implements RoomUiContract.Presenter {

    private RoomUiContract.View mView;

    private RoomModule mModule;

    private CompositeDisposable mCompositeDisposable;

    private IHPAccount mAccount;

    /**
     * Queue of gift effects waiting for the view. Every access is guarded by synchronizing on the
     * list itself, because the polling loop reads it from a background thread.
     */
    private final Vector<ChatRoomData> mPoorEffectList;

    /**
     * Queue of luck-reward effects, locked the same way as mPoorEffectList. A plain ArrayList is
     * only correct here as long as every access holds this lock.
     */
    private final List<ChatRoomData> mLuckEffectList;

    private boolean isBan;

    private boolean isFollow;

    private boolean isManager;

    private int mSelfPosition;

    private SoundPool soundPool;

    private boolean isSoundComplete;

    private int soundId;

    private Handler mHandler1;

    private Handler mHandler2;

    /**
     * FIFO of gift rewards. It is filled on the main thread and drained by popReward, which
     * returns null when the queue is empty.
     */
    private Queue<LiveSendGiftModule.UserGiftRewardBean> mRewardQueue = new ConcurrentLinkedQueue<>();

    private boolean isActive;

    /**
     * Unread conversation count from the IM SDK. It is seeded in the constructor and later
     * replaced by the conversation listener.
     */
    private int unReadContactCount;
    /**
     * Locally counted follow notices, reset when a type 4 mark-read event arrives. getUnReadCount
     * returns the sum of both counters.
     */
    private int unReadFollowCount;

    private V2TIMConversationListener conversationListener;

    /**
     * 倒计时
     */
    private long mCountDownTime;

    /**
     * 起始递减计时器
     */
    private long mStartCountDown;

    /**
     * Non-null and not disposed only while a PK countdown is running. startCountDown uses this
     * state to decide whether to start a new timer or redisplay the remaining time.
     */
    private Disposable mTimerDisposable;

    /**
     * The initial unread count is requested asynchronously, so getUnReadCount may leave it out
     * until the callback arrives. Errors leave the count at 0.
     */
    public RoomUiPresenter(RoomUiContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mPoorEffectList = new Vector<>();
        mLuckEffectList = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                unReadContactCount = aLong.intValue();
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        mView.setPresenter(this);
    }

    /**
     * Must be called before any method that reads mModule. Most of them dereference it without a
     * null check; only isSelfJoin, isOnPk, isMember and the get*Data methods check it.
     */
    public void setRoomModule(RoomModule module) {
        mModule = module;
        isBan = mModule.isIs_ban();
        isFollow = mModule.isIs_follow();
        isManager = mModule.isIs_manager();
        mView.updateUI(module);
        // Marks gifts usable from the new module's level and noble data. It runs on every module
        // update, and each run may insert another placeholder entry at the head of the pack list.
        dealGift();
    }

    @Override
    public int getUnReadCount() {
        return unReadFollowCount + unReadContactCount;
    }

    @Override
    public void updateGiftSendUser() {
        List<IChatRoomUser> users = new ArrayList<>();
        for (RoomJoinUserInfo info : mModule.getUser_party().getUser_party_mic_list()) {
            // Only occupied seats are gift targets, and the current user is excluded. The uid is
            // compared as a string because the profile id is a String.
            if (!info.isJoin() || mAccount.getProfile().getUserID().equals(String.valueOf(info.getUid()))) {
                continue;
            }
            users.add(info);
        }
        EventBus.getDefault().post(new UpdateSendUserEvent(users));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(UserMsgEvent event) {
        if (event.getData() == null) {
            return;
        }
        unReadFollowCount++;
        mView.receiveChatBadgeEvent();
    }

    /**
     * Only types 1 and 2 update the chat badge; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagderCountChange(BadgerCountEvent event) {
        switch (event.getType()) {
            case 1:
            case 2:
                mView.receiveChatBadgeEvent(event.getCount(), event.isHasDot());
                break;
        }
    }

    /**
     * The reward animation is posted right away, but the effect itself waits in the queue until
     * luckEffectEngine delivers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckEffectReceive(LuckEffectReceiveEvent event) {
        sendLuckRewardAnim(event.getData());
        synchronized (mLuckEffectList) {
            mLuckEffectList.add(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSwipe(SwipePartyRoomEvent event) {
        onSwipeRoom();
        mView.onSwipeRoom();
    }

    /**
     * Uses the default POSTING thread mode, so the view is called on whatever thread posted the
     * event.
     */
    @Subscribe
    public void onWebDialogReceive(ShowWebDialogEvent event) {
        mView.receiveWebDialogEvent(event.getUrl());
    }

    /**
     * Requires subscribe() to have run first. Both handlers are created there and are dereferenced
     * here without a null check.
     */
    public void onSwipeRoom() {
        IMHelp.getInstance().exitChatRoom(String.valueOf(getRoomInfo().getRoomid()));
        synchronized (mPoorEffectList) {
            mPoorEffectList.clear();
        }
        synchronized (mLuckEffectList) {
            mLuckEffectList.clear();
        }
        // Drops any reward callbacks still pending on the two handlers from the previous room.
        mHandler1.removeCallbacksAndMessages(null);
        mHandler2.removeCallbacksAndMessages(null);
    }

    /**
     * Sets is_usable on every gift. Ordinary gifts need the user level to reach user_lv_from;
     * noble gifts also need the noble is_gift flag. With no grade, the level counts as 0.
     */
    private void dealGift() {
        // The null check reads getGiftPackList, while the loop below reads getGift_pack_list.
        if (mModule.getGiftPackList() == null) {
            return;
        }
        boolean is_gift = false;
        if (mModule.getSelf().getUser_noble() != null
                && mModule.getSelf().getUser_noble().getNoble() != null) {
            is_gift = mModule.getSelf().getUser_noble().getNoble().isIs_gift();
        }
        int lv = 0;
        if (mModule.getSelf().getGrade() != null) {
            lv = mModule.getSelf().getGrade().getLv();
        }
        for (RoomModule.GiftTagListBean bean : mModule.getGift_tag_list()) {
            for (ILiveGift gift : bean.getList()) {
                if (gift.isIs_noble()) {
                    // Non-short-circuit & on booleans. Both sides are evaluated, and the result is
                    // the logical AND.
                    gift.setIs_usable(is_gift & lv >= gift.getUser_lv_from());
                } else {
                    gift.setIs_usable(lv >= gift.getUser_lv_from());
                }
            }
        }
        for (ILiveGift gift : mModule.getGift_pack_list()) {
            if (gift.isIs_noble()) {
                gift.setIs_usable(is_gift & lv >= gift.getUser_lv_from());
            } else {
                gift.setIs_usable(lv >= gift.getUser_lv_from());
            }
        }
        // A mysterious-status noble gets a synthetic pack entry at index 0, with id -1 and mode
        // -1. Its name shows whether the mysterious setting is currently on.
        if (mModule.getSelf().getUser_noble() != null
                && mModule.getSelf().getUser_noble().getNoble() != null
                && mModule.getSelf().getUser_noble().getNoble().isIs_mysterious()) {
            LiveModule.GiftPackListBean giftPackListBean = new LiveModule.GiftPackListBean();
            giftPackListBean.setId(-1);
            giftPackListBean.setMode(-1);
            giftPackListBean.setIs_usable(true);
            giftPackListBean.setIs_noble(mModule.getSelf().getSetting().isIs_mysterious());
            giftPackListBean.setName(ContextHelper.getString(mModule.getSelf().getSetting().isIs_mysterious() ? R.string.in_use : R.string.unused));
            mModule.getGiftPackList().add(0, giftPackListBean);
        }
    }

    /**
     * For each reward that has vfx, builds the luck text (sender nickname and formatted gold) and
     * attaches the user's shock and sound settings next to the gift's own flags.
     */
    private void sendLuckRewardAnim(ChatRoomData data) {
        if (data.getGift().getReward_list() == null
                || data.getGift().getReward_list().size() <= 0) {
            return;
        }
        for (ChatRoomData.GiftBean.RewardListBean bean : data.getGift().getReward_list()) {
            if (bean.isVfx()) {
                String text = String.format(ContextHelper.getString(R.string.luck_anim_text), data.getSend().getNickname(), StringUtils.formatNumberSplitDotUnLimit(bean.getGold()));
                bean.setText(text);
                bean.setExtend(new ChatRoomData.GiftBean.ExtendBean(mModule.getSelf().getSetting().isIs_gift_shock(),
                        mModule.getSelf().getSetting().isIs_gift_sound(),
                        data.getGift().isIs_shock(),
                        data.getGift().isIs_sound()));
                EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.LUCK, bean));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(LiveNoticeListMarkEvent event) {
        switch (event.getType()) {
            case 4:
                unReadFollowCount = 0;
                mView.receiveChatBadgeEvent();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userChat(UserChatEvent event) {
        mView.userChat(event.getUid(), event.getNickname());
    }

    /**
     * Starts both polling loops. Each loop ends once isActive becomes false or the composite is
     * cleared.
     */
    private void engineStart() {
        poorEffectEngine();
        luckEffectEngine();
    }

    private void removeConversationListener(){
        if(conversationListener != null){
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
    }

    /**
     * Called on ON_CREATE. The handlers must exist before any event can reach onRewardGiftReceive
     * or onSwipeRoom. The old conversation listener is removed before a new one is added, so
     * repeated subscribes never stack listeners.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        mHandler1 = new Handler(Looper.getMainLooper());
        mHandler2 = new Handler(Looper.getMainLooper());
        // Must be true before engineStart, or both polling loops exit at once.
        isActive = true;
        engineStart();
        removeConversationListener();
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                unReadContactCount = (int) totalUnreadCount;
                mView.receiveChatBadgeEvent();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /**
     * Setting isActive to false stops the polling loops on their next pass. The sound pool is
     * unloaded and released, then set to null.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        isActive = false;
        // These two clears run without the locks the polling loops use.
        mLuckEffectList.clear();
        mPoorEffectList.clear();
        // clear() disposes everything added so far but keeps the composite usable, so a later
        // subscribe can add new work to it.
        mCompositeDisposable.clear();
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
        mHandler1.removeCallbacksAndMessages(null);
        mHandler2.removeCallbacksAndMessages(null);
        removeConversationListener();
    }

    @Override
    public boolean isSelfJoin() {
        if (mModule == null) {
            return false;
        }
        // Returns true when the user's uid is in the seat list at all, whether or not the seat
        // reports isJoin.
        List<RoomJoinUserInfo> infos = mModule.getUser_party().getUser_party_mic_list();
        if (infos == null || infos.isEmpty()) {
            return false;
        }
        for (RoomJoinUserInfo info : infos) {
            if (String.valueOf(info.getUid()).equals(mAccount.getProfile().getUserID())) {
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onUiActionReceive(RoomUiActionEvent event) {
        // Types 1, 3 and 4 put a user into a seat, type 2 clears a seat, and 18 and 19 look for
        // the first free seat to join.
        switch (event.getType()) {
            case 1:
            case 3:
            case 4:
                mView.updateUserDialog(event.getData().getUser_party_mic().getUid());
                // Falls back to the seat number itself as the list index when no entry has a
                // matching position.
                int position = event.getData().getUser_party_mic().getPosition();
                //按麦位号查找对应的列表下标
                for (int i = 0; i < mModule.getUser_party().getUser_party_mic_list().size(); i++) {
                    RoomJoinUserInfo info = mModule.getUser_party().getUser_party_mic_list().get(i);
                    if (info != null && event.getData().getUser_party_mic() != null) {
                        if (info.getPosition() == event.getData().getUser_party_mic().getPosition()) {
                            position = mModule.getUser_party().getUser_party_mic_list().indexOf(info);
                            break;
                        }
                    }
                }
                // Copies the existing audio and mute state onto the incoming seat before it
                // replaces the entry, so the server update does not reset them.
                if (event.getData().getUser_party_mic() != null) {
                    if (mModule.getUser_party().getUser_party_mic_list().get(position) != null) {
                        event.getData().getUser_party_mic().setAudio(mModule.getUser_party().getUser_party_mic_list().get(position).isAudio());
                        event.getData().getUser_party_mic().setMute(mModule.getUser_party().getUser_party_mic_list().get(position).isMute());
                    }
                }
                mModule.getUser_party().getUser_party_mic_list().set(position, event.getData().getUser_party_mic());
                HPMicStatusHelper.getInstance().setStatus(String.valueOf(event.getData().getUser_party_mic().getUid()), false);
                mView.updateJoinList(mModule.getUser_party().getUser_party_mic_list().get(position), position);
                break;
            case 2:
                int position2 = event.getData().getUser_party_mic().getPosition();
                //按麦位号查找对应的列表下标
                for (int i = 0; i < mModule.getUser_party().getUser_party_mic_list().size(); i++) {
                    RoomJoinUserInfo info = mModule.getUser_party().getUser_party_mic_list().get(i);
                    if (info != null && event.getData().getUser_party_mic() != null) {
                        if (info.getPosition() == event.getData().getUser_party_mic().getPosition()) {
                            position2 = mModule.getUser_party().getUser_party_mic_list().indexOf(info);
                            break;
                        }
                    }
                }
                // The view is told which uid is leaving before the seat is cleared to uid 0.
                mView.updateUserDialog(mModule.getUser_party().getUser_party_mic_list().get(position2).getUid());
                if (mModule.getUser_party().getUser_party_mic_list().get(position2) != null) {
                    mModule.getUser_party().getUser_party_mic_list().get(position2).setUid(0);
                    mModule.getUser_party().getUser_party_mic_list().get(position2).setAudio(false);
                    mModule.getUser_party().getUser_party_mic_list().get(position2).setMute(false);
                }
                mView.updateJoinList(mModule.getUser_party().getUser_party_mic_list().get(position2), position2);
                break;
            case 5:
                mView.receiveChatList(event.getData());
                break;
            case 6:
                mView.showGiftDialog(event.getUser());
                break;
            case 7:
                mView.bindFollow(event.isFollow());
                break;
            case 8:
                // The server payload does not carry the seat list, so the local one is attached
                // before the room info is replaced.
                RoomInfo info = event.getData().getUser_party();
                List<RoomJoinUserInfo> infoList = mModule.getUser_party().getUser_party_mic_list();
                if (info != null) {
                    info.setUser_party_mic_list(infoList);
                    EventBus.getDefault().post(new RoomMainActionEvent(6, info.getParty_bg()));
                    // When title and cover are unchanged, the info is swapped in without a full
                    // view refresh.
                    if (info.getTitle().equals(getRoomInfo().getTitle())
                            && info.getCover().equals(getRoomInfo().getCover())) {
                        mModule.setUser_party(info);
                        break;
                    }
                    mModule.setUser_party(info);
                    mView.updateInfo(mModule);
                }
                break;
            case 9:
                // Room score grows by the gift's unit gold times its count. For example, 50 × 3
                // adds 150.
                mModule.getUser_party().setSum_gold(mModule.getUser_party().getSum_gold() + event.getData().getGift().getFrom_gold() * event.getData().getGift().getNumber());
                mView.updateRoomScore(mModule.getUser_party().getSum_gold());
                break;
            case 10:
                mView.enterUser(event.getData());
                break;
            case 11:
                mView.exitUser(event.getData());
                break;
            case 12:
                mModule.getUser_party().setOnline__str(event.getData().getUser_party().getOnline__str());
                mView.updateOnline(mModule.getUser_party().getOnline__str());
                break;
            case 13:
                mView.updateRoomUserStatus(event.getUser().getUid(), 2, event.isMute());
                break;
            case 14:
                mView.updateRoomUserStatus(event.getVolumeInfoList());
                break;
            case 15:
                mModule.setIs_member(event.isMember());
                break;
            case 16:
                mView.showPKInviteDialog(mModule.getUser_party().getUser_party_mic_list(), event.getJoinUserInfo());
                break;
            case 17:
                mView.receivePKEvent(event.getData());
                break;
            case 18:
                // Looks for the first seat that is neither occupied nor locked. -1 means none was
                // found.
                int index = -1;
                List<RoomJoinUserInfo> infos = mModule.getUser_party().getUser_party_mic_list();
                if (infos != null && !infos.isEmpty()) {
                    for (RoomJoinUserInfo info2 : infos) {
                        if (info2.isJoin() || info2.isIs_lock()) {
                            continue;
                        }
                        index = info2.getPosition();
                        break;
                    }
                }
                if (index != -1) {
                    join(index, event.getObserver());
                } else {
                    ContextHelper.showToast(R.string.no_seat, Toast.LENGTH_SHORT);
                }
                break;
            // Same seat search as type 18, but it first buys membership and then joins that seat.
            case 19:
                int index2 = -1;
                List<RoomJoinUserInfo> infos2 = mModule.getUser_party().getUser_party_mic_list();
                if (infos2 != null && !infos2.isEmpty()) {
                    for (RoomJoinUserInfo info2 : infos2) {
                        if (info2.isJoin() || info2.isIs_lock()) {
                            continue;
                        }
                        index2 = info2.getPosition();
                        break;
                    }
                }
                if (index2 != -1) {
                    addMember(index2, event.getObserver());
                } else {
                    ContextHelper.showToast(R.string.no_seat, Toast.LENGTH_SHORT);
                }
                break;
            case 20:
                mView.updateUser(event.getData());
                break;
            case 21:
                mView.receiveChatList(event.getList());
                break;
        }
    }

    @Override
    public void startCountDown(LiveMikeInfo data) {
        if (mTimerDisposable == null || mTimerDisposable.isDisposed()) {
            mTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> {
                        mCountDownTime = 0;
                        mStartCountDown = data.getCountdown();
                        mView.updatePKTime(DateTimeHelper.toReadable(data.getCountdown() * 1000, true), true);
                    })
                    .subscribe(l -> {
                        mCountDownTime = l;
                        if (data.getCountdown() - l <= 0) {
                            mView.updatePKTime("", false);
                            releaseTime();
                        } else {
                            mView.updatePKTime(DateTimeHelper.toReadable((data.getCountdown() - l) * 1000, true), true);
                        }
                    }, LogWriter::e);
            mCompositeDisposable.add(mTimerDisposable);
        } else {
            //已经处于倒计时阶段
            mView.updatePKTime(DateTimeHelper.toReadable((mStartCountDown-mCountDownTime)*1000, true), mStartCountDown-mCountDownTime > 0);
        }
    }

    @Override
    public void releaseCountDown() {
        releaseTime();
    }

    /**
     * Safe to call repeatedly. It only disposes a live timer and then clears the reference.
     */
    public void releaseTime() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

    @Subscribe
    public void onUserPKActionReceive(UserRoomPKActionReceiveEvent event) {
        // Ignores PK events that belong to a different party.
        if (event.getData().getUser_party().getId() != mModule.getUser_party().getId()) {
            return;
        }
        if (event.getType() == 1) {
            mView.receiveUserPKEvent(event.getData());
        }
    }

    @Subscribe
    public void onUserMicActionReceive(UserRoomMicActionReceiveEvent event) {
        if (event.getData().getUser_party().getId() != mModule.getUser_party().getId()) {
            return;
        }
        if (event.getType() == 1) {
            // Type 415 carries the user's updated manager flag.
            if (event.getData().getType() == 415) {
                isManager = event.getData().getUser_party().getMember().isIs_manager();
            }
            mView.receiveUserMicEvent(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userProfile(UserProfileEvent event) {
        mView.userProfile(event.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(RoomMsgEvent event) {
        // 400 means the user was removed from the mic. 401 and 402 set and clear the chat ban, but
        // only when they target this room.
        switch (event.getData().getType()) {
            case 400:
                ContextHelper.showToast(R.string.room_kickout_mic_tip, Toast.LENGTH_SHORT);
                mView.updateAudio(false);
                break;
            case 401:
                if (getRoomInfo().getId() == event.getData().getUser_party().getId()) {
                    isBan = true;
                }
                break;
            case 402:
                if (getRoomInfo().getId() == event.getData().getUser_party().getId()) {
                    isBan = false;
                }
                break;
        }
    }

    @Override
    public boolean isBan() {
        return isBan;
    }

    @Override
    public boolean isFollow() {
        return isFollow;
    }

    @Override
    public boolean isManager() {
        return isManager;
    }

    @Override
    public boolean isOnPk() {
        if (mModule == null) {
            return false;
        }
        List<RoomJoinUserInfo> infos = mModule.getUser_party().getUser_party_mic_list();
        // Only the user's own seat decides the result. Any pkStatus other than 0 counts as being
        // in PK.
        for (RoomJoinUserInfo info : infos) {
            if (!String.valueOf(info.getUid()).equals(mAccount.getProfile().getUserID())) {
                continue;
            }
            return info.getPkStatus() != 0;
        }
        return false;
    }

    /**
     * The reward animation always plays, but the event is queued for the view only when isNeedPoor
     * is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEffectReceive(PoorEffectReceiveEvent event) {
        sendRewardAnim(event.getData());
        if (event.isNeedPoor()) {
            synchronized (mPoorEffectList) {
                mPoorEffectList.add(event.getData());
            }
        }
    }

    /**
     * A background loop that checks every 100 ms and emits a tick while the queue is non-empty.
     * Ticks are dropped under backpressure. On the main thread, the head entry is removed only
     * when the view accepts it, so a busy view causes a retry on a later tick.
     */
    private void poorEffectEngine() {
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LivePoorEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()) {
                synchronized (mPoorEffectList) {
                    if (!mPoorEffectList.isEmpty()) {
                        emitter.onNext(LivePoorEffectType.GIFT);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    if (emitter.tryOnError(e)) {
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(type -> {
                    synchronized (mPoorEffectList) {
                        if (!mPoorEffectList.isEmpty()) {
                            if (mView.receiveEffect(mPoorEffectList.get(0))) {
                                mPoorEffectList.remove(0);
                            }
                        }
                    }
                }, LogWriter::e));
    }

    /**
     * Same scheme as poorEffectEngine for luck effects, polling every 200 ms.
     */
    private void luckEffectEngine() {
        mCompositeDisposable.add(Flowable.create((FlowableOnSubscribe<LivePoorEffectType>) emitter -> {
            while (isActive && !emitter.isCancelled()) {
                synchronized (mLuckEffectList) {
                    if (!mLuckEffectList.isEmpty()) {
                        emitter.onNext(LivePoorEffectType.LUCK);
                    }
                }
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    if (emitter.tryOnError(e)) {
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(type -> {
                    synchronized (mLuckEffectList) {
                        if (!mLuckEffectList.isEmpty()) {
                            if (mView.receiveLuckEffect(mLuckEffectList.get(0))) {
                                mLuckEffectList.remove(0);
                            }
                        }
                    }
                }, LogWriter::e));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftReceive(RewardGiftReceiveEvent event) {
        // Sound and vibration play only for gifts this user sent, and only when both the gift flag
        // and the user setting allow them.
        if (mAccount.getProfile().getUserID().equals(String.valueOf(event.getData().getSend().getUid()))) {
            if (event.getData().getGift().isIs_sound_2() && mModule.getSelf().getSetting().isIs_gift_sound()) {
                playSound();
            }
            if (event.getData().getGift().isIs_shock_2() && mModule.getSelf().getSetting().isIs_gift_shock()) {
                vibrator();
            }
        }
        // Index 1 uses mHandler1; any other index uses mHandler2.
        mView.receiveReward(event.getData(), event.getIndex() == 1 ? mHandler1 : mHandler2, event.getIndex());
    }

    /**
     * The first call builds the pool and plays from the load-complete callback, because a sample
     * cannot play before it has loaded. Later calls play directly. If loading fails,
     * isSoundComplete stays false, and the next call builds a new pool.
     */
    private void playSound() {
        if (!isSoundComplete) {
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(1);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
            soundId = soundPool.load(ContextHelper.getApplicationContext(), R.raw.prize, 1);
            soundPool.setOnLoadCompleteListener(((soundPool, sampleId, status) -> {
                if (status == 0) {
                    isSoundComplete = true;
                    soundPool.play(soundId, 1, 1, 1, 0, 1.0F);
                }
            }));
        } else {
            int result = soundPool.play(soundId, 1, 1, 1, 0, 1.0F);
            LogUtils.d("IMHelp", "result:" + result);
        }
    }

    private void vibrator() {
        Vibrator vibrator = (Vibrator) ContextHelper.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    private void sendRewardAnim(ChatRoomData data) {
        if (data.getGift().getReward_list() == null
                || data.getGift().getReward_list().size() <= 0) {
            return;
        }
        for (ChatRoomData.GiftBean.RewardListBean bean : data.getGift().getReward_list()) {
            if (bean.isVfx()) {
                String text = String.format(ContextHelper.getString(R.string.live_chat_gift_message), data.getGift().getName());
                bean.setText(text);
                // Posts one effect event for each unit of the reward number.
                for (int i = 0; i < bean.getNumber(); i++) {
                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.REWARD, bean));
                }
            }
        }
    }

    /**
     * The message is shown locally first, then sent as JSON along with a separate anti-spam
     * payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranslateSendReceive(RoomTranslateEvent event) {
        Gson gson = new Gson();
        ChatRoomData data = IMChatRoomHelp.createSendText(mModule.getSelf());
        ChatRoomAntiSpam spam = IMChatRoomHelp.createTextAntiSpam(event.getText());
        ChatRoomData.MsgBean bean = new ChatRoomData.MsgBean();
        bean.setBody(event.getText());
        bean.setIs_member(mModule.isIs_member());
        data.setMsg(bean);
        mView.receiveChatList(data);
        IMHelp.sendChatRoomMsg(String.valueOf(mModule.getUser_party().getRoomid()), gson.toJson(data), gson.toJson(spam));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiSendReceive(SendEmojiEffectEvent event) {
        if (event.getInfo() == null) {
            return;
        }
        Gson gson = new Gson();
        ChatRoomData data = IMChatRoomHelp.createSendEmoji(mModule.getSelf());
        ChatRoomData.MsgBean bean = new ChatRoomData.MsgBean();
        ChatRoomData.EmoticonBean emoticonBean = new ChatRoomData.EmoticonBean();
        if (!TextUtils.isEmpty(event.getInfo().getWebp())) {
            // A {0} placeholder in the webp URL is replaced by a random id from 1 to 6. The same
            // id goes into both the png and webp URLs and is recorded in random_ids.
            if (event.getInfo().getWebp().contains("{0}")) {
                Random random = new Random();
                int id = random.nextInt(6) + 1;
                emoticonBean.setRandom_ids(String.valueOf(id));
                emoticonBean.setPng(event.getInfo().getPng().replace("{0}", String.valueOf(id)));
                emoticonBean.setWebp(event.getInfo().getWebp().replace("{0}", String.valueOf(id)));
            } else {
                emoticonBean.setWebp(event.getInfo().getWebp());
            }
        }
        emoticonBean.setId(event.getInfo().getId());
        emoticonBean.setImage(event.getInfo().getImage());
        bean.setIs_member(mModule.isIs_member());
        bean.setEmoticon(emoticonBean);
        data.setMsg(bean);
        mView.receiveChatList(data);
        IMHelp.sendChatRoomMsg(String.valueOf(mModule.getUser_party().getRoomid()), gson.toJson(data));
        mView.onEmojiSend();
    }

    @Override
    public boolean isOwn() {
        return String.valueOf(mModule.getUser_party().getUid()).equals(mAccount.getProfile().getUserID());
    }

    @Override
    public boolean isMember() {
        if(mModule != null){
            return mModule.isIs_member();
        }
        return false;
    }

    @Override
    public boolean hasJoinAuthority() {
        // Mic type 1 allows anyone to join; any other type requires membership.
        if(mModule.getUser_party().getMic_type() == 1){
            return true;
        }else{
            return isMember();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtReceive(ChatRoomAtEvent event) {
        mView.atSay(event.getUid(), event.getNickname());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowUserReceive(ShowRoomUserInfoEvent event) {
        mView.showUserDialog(event.getUid(), event.isMysterious());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendMsgReceive(GiftSendMsgEvent event) {
        ChatRoomData data = event.getMsg();
        if (data != null) {
            // The message is re-marked as type 2 before it is dispatched.
            data.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, mModule, data);
        }
        LiveSendGiftModule.UserGiftRewardBean bean = event.getData();
        if (bean != null) {
            //按礼物id补上礼物名称
            if (mModule.getGift_tag_list() != null && !mModule.getGift_tag_list().isEmpty()) {
                A:
                for (RoomModule.GiftTagListBean tagListBean : mModule.getGift_tag_list()) {
                    for (ILiveGift gift : tagListBean.getList()) {
                        if (gift.getId() == bean.getGift_id()) {
                            bean.setGift_name(gift.getName());
                            break A;
                        }
                    }
                }
            }
            // The reward is queued and also shown at once. popReward later hands the queued
            // entries to the view.
            mRewardQueue.offer(bean);
            mView.receiveRewardEvent(bean);
        }
    }

    @Override
    public void join(int position) {
        join(position, null);
    }

    /**
     * Asks the server for a seat. On success, the view switches audio on and the observer is
     * notified. A ret of 7 means membership is needed, so the view is asked to offer it. Network
     * errors are ignored.
     */
    public void join(int position, RoomPKMainPresenter.IObserver observer) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .put("roomid", mModule.getUser_party().getRoomid())
                .put("position", position).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMicInto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new RoomMainActionEvent(1));
                            mView.updateAudio(true);
                            if (observer != null) {
                                observer.onJoin();
                            }
                        } else {
                            if (emptyModule.getRet() == 7) {
                                mView.needMember(position, observer);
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

    @Override
    public void out(int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .put("roomid", mModule.getUser_party().getRoomid())
                .put("position", position).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMicExit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            EventBus.getDefault().post(new RoomMainActionEvent(2));
                            mView.updateAudio(false);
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

    @Override
    public void lock(int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .put("roomid", mModule.getUser_party().getRoomid())
                .put("position", position).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMicLock(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        HttpStatusHelp.isSuccess(emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void unLock(int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .put("roomid", mModule.getUser_party().getRoomid())
                .put("position", position).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMicUnLock(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        HttpStatusHelp.isSuccess(emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void closeAudio() {

    }

    @Override
    public void openAudio() {

    }

    @Override
    public void addMember() {
        addMember(-1, null);
    }

    /**
     * Buys membership. On success it updates gold and self data, and joins the given seat only
     * when an observer was passed. The no-argument overload passes -1 and null, so it never joins.
     */
    @Override
    public void addMember(int position, RoomPKMainPresenter.IObserver observer) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyMemberAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            if (module.getSelf() != null) {
                                EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
                                EventBus.getDefault().post(new UpdateRoomModuleEvent(module.getSelf()));
                            }
                            mModule.setIs_member(true);
                            ContextHelper.showToast(R.string.successfully_sent, Toast.LENGTH_LONG);
                            if (observer != null) {
                                join(position, observer);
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

    @Override
    public void popReward() {
        LiveSendGiftModule.UserGiftRewardBean bean = mRewardQueue.poll();
        if (bean != null) {
            mView.receiveRewardEvent(bean);
        }
    }

    @Override
    public void followRoom() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id", mModule.getUser_party().getId())
                .build();
        // The follow state is set to true on any response, because the response status is never
        // checked.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyFollowAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        mView.bindFollow(true);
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
     * Returns 0 when the user has no seat, which cannot be told apart from seat position 0.
     */
    @Override
    public int getSelfPosition() {
        List<RoomJoinUserInfo> infos = mModule.getUser_party().getUser_party_mic_list();
        if (infos != null && !infos.isEmpty()) {
            for (RoomJoinUserInfo info : infos) {
                if (String.valueOf(info.getUid()).equals(mAccount.getProfile().getUserID())) {
                    mSelfPosition = info.getPosition();
                    return mSelfPosition;
                }
            }
        }
        return 0;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return mModule.getUser_party();
    }

    /**
     * When there is no module or room info, returns an empty RoomChatData.
     */
    @Override
    public RoomChatData getRoomChatData() {
        RoomChatData data = new RoomChatData();
        if (mModule != null && mModule.getUser_party() != null) {
            data.setRoomId(mModule.getUser_party().getRoomid());
            data.setAccount(mAccount);
            data.setData(mModule);
        }
        return data;
    }

    @Override
    public RoomGiftData getGiftData() {
        RoomGiftData data = new RoomGiftData();
        if (mModule != null) {
            data.setGift(mModule.getGift_tag_list());
            data.setSelf(mModule.getSelf());
            data.setUid(mAccount.getProfile().getUserID());
            data.setRedPacketList(mModule.getRedpacket_list());
            data.setNumber(mModule.getGift_number_list());
            data.setSelectPackNumber(mModule.getGift_pack_number_list());
            data.setRoomInfo(mModule.getUser_party());
            data.setPack(mModule.getGift_pack_list());
            List<IChatRoomUser> users = new ArrayList<>();
            if (mModule.getUser_party() != null && mModule.getUser_party().getUser_party_mic_list() != null) {
                for (RoomJoinUserInfo info : mModule.getUser_party().getUser_party_mic_list()) {
                    if (!info.isJoin() || mAccount.getProfile().getUserID().equals(String.valueOf(info.getUid()))) {
                        continue;
                    }
                    users.add(info);
                }
            }
            data.setSendUsers(users);
        }
        return data;
    }

    @Override
    public RoomModule getModule() {
        return mModule;
    }
}
