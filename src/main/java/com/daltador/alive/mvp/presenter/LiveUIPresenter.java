/*
 * Presenter for a live-room screen. It takes the room's LiveModule, keeps flags read from it,
 * sends Retrofit requests and passes their results to the LiveUIContract.View. Most other methods
 * are EventBus handlers that pass events to the view, often after filtering them by live uid or
 * message type. subscribe (ON_CREATE) registers for events, starts three background polling loops
 * that feed queued danmu, noble broadcast and attention messages to the view one at a time, and
 * listens for IM unread counts. unsubscribe (ON_DESTROY) undoes this and cancels everything held
 * in mCompositeDisposable. setLiveModule must run before the members that read mModule without a
 * null check.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.ChatMuteEvent;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.LiveGiftSelfEvent;
import com.daltador.alive.common.entities.event.LiveMsgEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoAllSynEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineRoomEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.entities.event.RoomShowRedEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.ShowLiveUserInfoEvent;
import com.daltador.alive.common.entities.event.UserAttentionActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserPKActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ReconnectSuccessEvent;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.BoxStatusModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LiveRecommendModule;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.TaskAddModule;
import com.daltador.alive.common.retrofit.module.TreasureModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.ActiveValueReceiveEvent;
import com.daltador.alive.entities.event.AttentionApplyEvent;
import com.daltador.alive.entities.event.AudioChatUiEvent;
import com.daltador.alive.entities.event.BadgerCountEvent;
import com.daltador.alive.entities.event.BatchGiftEvent;
import com.daltador.alive.entities.event.ChangePushEngineEvent;
import com.daltador.alive.entities.event.CreateCountDownEvent;
import com.daltador.alive.entities.event.DanmuReceiveEvent;
import com.daltador.alive.entities.event.GiftDiscountStartEvent;
import com.daltador.alive.entities.event.GiftSendAfterEvent;
import com.daltador.alive.entities.event.GiftSendMsgEvent;
import com.daltador.alive.entities.event.IMLuckyNumEvent;
import com.daltador.alive.entities.event.LiveAttentionActionEvent;
import com.daltador.alive.entities.event.LiveBoxUpdateEvent;
import com.daltador.alive.entities.event.LiveCallCancelEvent;
import com.daltador.alive.entities.event.LiveChatBgUpdateEvent;
import com.daltador.alive.entities.event.LiveFollowEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveLoadSuccessEvent;
import com.daltador.alive.entities.event.LiveMicActionReceiveEvent;
import com.daltador.alive.entities.event.LiveNoticeListMarkEvent;
import com.daltador.alive.entities.event.LivePKActionReceiveEvent;
import com.daltador.alive.entities.event.LivePkMatchEvent;
import com.daltador.alive.entities.event.LivePushEvent;
import com.daltador.alive.entities.event.LiveRoomAtEvent;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.entities.event.LiveUiClickEvent;
import com.daltador.alive.entities.event.LiveUserListSyncEvent;
import com.daltador.alive.entities.event.LuckyBagAddEvent;
import com.daltador.alive.entities.event.LuckyBagEndEvent;
import com.daltador.alive.entities.event.LuckyBagInfoEvent;
import com.daltador.alive.entities.event.MicLuckyEffectReceiveEvent;
import com.daltador.alive.entities.event.MicRequestClearEvent;
import com.daltador.alive.entities.event.MultiPKRoomEvent;
import com.daltador.alive.entities.event.MultiPKUiEvent;
import com.daltador.alive.entities.event.MultiTaskEvent;
import com.daltador.alive.entities.event.NobleBroadcastReceiveEvent;
import com.daltador.alive.entities.event.PkAgainEvent;
import com.daltador.alive.entities.event.PkStartEvent;
import com.daltador.alive.entities.event.ShowLiveMsgEvent;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.entities.event.ShowStartPkEvent;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.TaskGuideEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.event.UpdateAudioChatVoiceEvent;
import com.daltador.alive.entities.event.UpdateBagGiftCountEvent;
import com.daltador.alive.entities.event.UpdateBagGiftEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.event.UpdateMicVoiceEvent;
import com.daltador.alive.entities.event.UpdateTaskCountEvent;
import com.daltador.alive.entities.event.UpdateVideoChatVoiceEvent;
import com.daltador.alive.entities.event.UserChatEvent;
import com.daltador.alive.entities.event.UserMsgEvent;
import com.daltador.alive.entities.event.UserProfileEvent;
import com.daltador.alive.entities.event.VideoChatRoomEvent;
import com.daltador.alive.entities.event.VideoChatUiEvent;
import com.daltador.alive.entities.event.VideoChatWantToCloseEvent;
import com.daltador.alive.entities.live.LiveDanmuData;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.game.GameDelayOpenEvent;
import com.daltador.alive.help_live.ChatRoomEventSend;
import com.daltador.alive.help_live.IMChatRoomHelp;
import com.daltador.alive.help_live.LivePoorEffectType;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.chat.helpers.MedalListEvent;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One presenter serves one live-room view. The int type fixed at construction changes behaviour in
 * several places: the leave-dialog check, the elapsed-time ticker, attention filtering, chat-list
 * filtering, the mysterious setting, and whether the chat room is left on destroy. The three
 * message lists are shared between the background polling threads and the main thread. The other
 * fields are only touched from main-thread callbacks or from calls made by the view.
 */
public class LiveUIPresenter implements LiveUIContract.Presenter {

    public static final String TAG = "LiveUIPresenter";
    /**
     * Room data. It is null until setLiveModule is called. After that, handlers change it in
     * place: gift lists, the self bean, fan fields, follow state and the discount info.
     */
    private LiveModule mModule;

    /**
     * FIFO of pending noble broadcasts. onNobleBroadcastReceive appends on the main thread.
     * nobleBroadcastEngine checks it from a background thread and removes the head on the main
     * thread. Every access is synchronized on the list itself.
     */
    private final List<ChatRoomData> mNobelBroadcastList;

    /**
     * A Vector, so each add, get, remove or isEmpty call is synchronized on its own. The
     * background loop in danmuEngine only calls isEmpty, and all removals run on the main thread.
     */
    private final Vector<ChatRoomData> mDanmuList;

    /**
     * Pending attention broadcasts, filled only with events of type 27. Uses the same locking and
     * draining pattern as mNobelBroadcastList.
     */
    private final List<ChatRoomData> mAttentionList;

    /**
     * Holds the request subscriptions and the polling loops. unsubscribe clears it, which cancels
     * the loops and any in-flight requests that were added here. clear, unlike dispose, leaves it
     * usable for a later subscribe.
     */
    private CompositeDisposable mCompositeDisposable;


    /**
     * Page number for getLiveRecommend. It is reset to 1 on TYPE_NONE or TYPE_REFRESH and
     * incremented for any other LoadType before the request is sent.
     */
    private int mPageIndex;
    /**
     * Fixed at construction. Only the values 1 and 2 are tested anywhere in this class.
     */
    private final int type;
    /**
     * Starts from the module's is_ban. LiveMsgEvent type 2 sets it and type 3 clears it, but only
     * for the current room. It blocks task guide type 3.
     */
    private boolean isBan;

    /**
     * Snapshot from the module, set only in setLiveModule and only read back through isTalk.
     */
    private boolean isTalk;

    /**
     * Snapshot of the live's is_open flag taken in setLiveModule.
     */
    private boolean isOpen;

    /**
     * Counts UserMsgEvent notices since the last mark-read of type 4. It is added to
     * unReadContactCount in getUnReadCount.
     */
    private int unReadFollowCount;
    /**
     * Total unread IM messages. It comes from the one-off query in setLiveModule and then from the
     * conversation listener registered in subscribe.
     */
    private int unReadContactCount;

    /**
     * Set only by the view through setPK and read back through isPK. This class does not use it
     * for any decision.
     */
    private boolean isPk;

    /**
     * Snapshot of the module's is_pk_grade, set in setLiveModule.
     */
    private boolean isPKDan;
    /**
     * The view that receives every result and forwarded event. It is never replaced after
     * construction.
     */
    private LiveUIContract.View mView;

    /**
     * Starts from the module's is_manager. LiveMsgEvent type 22 grants it and type 23 revokes it,
     * only for the current room.
     */
    private boolean isAdmin;

    /**
     * Sample id returned by SoundPool.load. Playing it only works after the load-complete callback
     * reports status 0.
     */
    private int soundId;
    /**
     * Built on the first playSound call. unsubscribe unloads and releases it, then sets it to
     * null.
     */
    private SoundPool soundPool;
    /**
     * Becomes true only when the prize sound loads with status 0. From then on playSound plays
     * directly instead of building and loading.
     */
    private boolean isSoundComplete;
    /**
     * Kept so the same instance can be removed later. subscribe removes any previous listener
     * before adding a new one, so this presenter registers at most one at a time.
     */
    private V2TIMConversationListener conversationListener;
    /**
     * Text from the module's talk_msg, returned as-is by getTalkMsg.
     */
    private String talk_msg;
    /**
     * Wall-clock time of the last setLiveModule call. getIsNeedShowLeaveDialog measures how long
     * the user has stayed from this value.
     */
    private long mCurrentTimeStamp = 0;
    /**
     * The running three-second PK result countdown. When it is non-null and not disposed, a
     * countdown is in progress and pkResultTimeDown will not start another.
     */
    private Disposable pkResultTimeDownDisposable;
    /**
     * Loop condition for the three polling loops. It is set true in subscribe before the loops
     * start and false in unsubscribe, so each loop ends after its current sleep.
     */
    private boolean isActive;
    /**
     * Source of the current user's id for most request bodies. leaveAudioRoom and bannerListRed
     * take the id from IMHelp instead.
     */
    private IHPAccount mAccount;
    /**
     * Set by LiveSimpleUiEvent. While true, playSound, vibrator and showUserInfo return without
     * doing anything.
     */
    private boolean isSimpleUi;
    /**
     * Last online count taken from a LIVE_ONLINE UI event. It stays 0 until the first such event
     * arrives.
     */
    private int liveOnline;
    /**
     * Set by the view through setPKMatch and only read back through isPKMatch.
     */
    private boolean isPkMatch;
    /**
     * Comes from the live's is_party flag in setLiveModule. In dealGift it decides whether the
     * fans-club tag is removed, and it stops the video-chat handler from toggling the PK button.
     */
    private boolean isAudioRoom = false;

    /**
     * 奖励队列
     */
    private Queue<LiveSendGiftModule.UserGiftRewardBean> mRewardQueue = new ConcurrentLinkedQueue<>();

    /**
     * Stores the view and account, creates empty queues and the disposable container, then calls
     * view.setPresenter(this) last so the view gets an object whose fields are already set.
     * mModule stays null until setLiveModule is called.
     */
    public LiveUIPresenter(LiveUIContract.View view, IHPAccount account, int type) {
        mView = view;
        mAccount = account;
        this.type = type;
        mNobelBroadcastList = new ArrayList<>();
        mDanmuList = new Vector<>();
        mAttentionList = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }
    /**
     * Loads a new room. It restarts the stay timer, publishes self state to HPChatContextHelper,
     * caches the room flags, asks the IM SDK for the unread total, pushes the module to the view
     * and recomputes gift usability. Calling it again, for example after a swipe, replaces all
     * these snapshots.
     */
    public void setLiveModule(LiveModule liveModule) {
        mCurrentTimeStamp = System.currentTimeMillis();
        mModule = liveModule;
        // The self user's invisibility is stored globally so other chat code can read it without
        // holding the module.
        HPChatContextHelper.getInstance().setOfficialInvisible(mModule.getSelf().isInvisible());
        // When type is 2, the module's own mysterious setting is forced off. dealGift reads this
        // same flag later when it labels the mysterious pack item, so that item then shows as
        // unused.
        if (mModule.getSelf().getSetting() != null && type == 2) {
            mModule.getSelf().getSetting().setIs_mysterious(false);
        }
        isBan = mModule.isIs_ban();
        isTalk = mModule.isIs_talk();
        talk_msg = mModule.getTalk_msg();
        isOpen = mModule.getLive().isIs_open();
        isPKDan = mModule.isIs_pk_grade();
        isAdmin = mModule.isIs_manager();

        // This query is asynchronous. On success it overwrites unReadContactCount and refreshes
        // the badge. On error the callback does nothing, so the count keeps its previous value,
        // which is 0 on a fresh presenter.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                unReadContactCount = aLong.intValue();
                mView.receiveChatBadgeEvent();
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
        // This must be set before dealGift runs, because dealGift removes the fans-club gift tag
        // only in audio rooms for viewers who are not the host.
        isAudioRoom = liveModule.getLive().isIs_party();
        HPMicStatusHelper.getInstance().setAudioChatRoom(isAudioRoom);
        mView.updateUI(liveModule);
        // The noble id falls back to 0 when the self user has no noble record.
        if (mModule.getSelf().getUser_noble() != null) {
            HPChatContextHelper.getInstance().setNobleId(mModule.getSelf().getUser_noble().getNoble().getId());
        } else {
            HPChatContextHelper.getInstance().setNobleId(0);
        }
        // Runs last, so the noble and level checks use the self data of the module just stored.
        dealGift();
    }

    /**
     * Returns 0 before a module with a live is present. onSwipeRoom and unsubscribe then pass "0"
     * to exitChatRoom.
     */
    @Override
    public long getRoomId() {
        if (mModule == null || mModule.getLive() == null) {
            return 0;
        } else {
            return mModule.getLive().getRoomid();
        }
    }

    /**
     * Sends a follow request for the room host. uid is the self user, and follow_uid and live_uid
     * are both the host uid. On a successful status it updates the view, fires the first-follow
     * analytics event once, and shows a toast. Network errors are ignored and nothing is shown.
     */
    @Override
    public void setFollow() {
        int nobelId = 0;
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", mModule.getSelf().getUid())
                .put("follow_uid", mModule.getLive().getUid())
                .put("live_uid", mModule.getLive().getUid());

        if (mModule.getSelf().getUser_noble() != null) {
            nobelId = mModule.getSelf().getUser_noble().getNoble().getId();
        }
        // noble_id is sent only for a positive id, so users without a noble record, or with id 0,
        // send no such key.
        if (nobelId > 0) {
            builder.put("noble_id", nobelId);
        }
        RequestBody body = builder.build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            mView.updateFollow();
                            // The PowerConfig flag makes the first-follow analytics event fire
                            // only while the flag is unset. After the first successful follow it
                            // is stored as true.
                            if (!PowerConfig.getInstance().IsFollow()) {
                                PowerConfig.getInstance().putIsFollow(true);
                                AdjustUtils.trackEvent(AdjustUtils.first_follow_host);
                            }
                            ContextHelper.showToast(R.string.fans_club_follow_success, Toast.LENGTH_SHORT);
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
     * Only updates the cached module flag, with no request. Before a module is set, the call does
     * nothing.
     */
    @Override
    public void setFollowStatus(boolean follow) {
        if (mModule != null) {
            mModule.setIs_follow(follow);
        }
    }

    @Override
    public void setPK(boolean pk) {
        isPk = pk;
    }

    @Override
    public void setPKMatch(boolean pkMatch) {
        isPkMatch = pkMatch;
    }

    @Override
    public boolean isPK() {
        return isPk;
    }

    @Override
    public boolean isPKMatch() {
        return isPkMatch;
    }

    /**
     * Shows the oldest queued reward and removes it. On an empty queue, poll returns null and the
     * view is not called.
     */
    @Override
    public void popReward() {
        LiveSendGiftModule.UserGiftRewardBean reward = mRewardQueue.poll();
        if (reward != null) {
            mView.receiveRewardEvent(reward);
        }
    }

    /**
     * Asks the server whether the current user may start a PK. The panel opens only on a
     * successful status, and failures are silent.
     */
    @Override
    public void checkPK() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkCheck(body)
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
                            mView.openPKPanel();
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
     * Prepares gift lists in place. If the pack list is null it returns before any other step.
     * Otherwise: in an audio room for a viewer who is not the host it drops the fans-club tag, it
     * marks each tag gift and pack gift usable by level (plus noble rights for noble gifts), and
     * it may insert a mysterious-mode item at the front of the pack list.
     */
    private void dealGift() {
        if (mModule.getGiftPackList() == null) {
            return;
        }
        // Only the first tag with the fans-club id is removed. The break is required because
        // removing from the list inside a for-each would throw ConcurrentModificationException on
        // the next iteration.
        if (isAudioRoom && !isAnchorHost()) {
            for (LiveModule.GiftTagListBean giftTagListBean : mModule.getGift_tag_list()) {
                if (giftTagListBean.getId() == GlobalDef.TYPE_FANS_CLUB_GIFT_TYPE) {
                    mModule.getGift_tag_list().remove(giftTagListBean);
                    break;
                }
            }
        }
        // Noble rights count only when both the user_noble record and its noble object exist and
        // the noble allows gifts.
        boolean is_noble = false;
        if (mModule.getSelf().getUser_noble() != null) {
            if (mModule.getSelf().getUser_noble().getNoble() != null) {
                is_noble = mModule.getSelf().getUser_noble().getNoble().isIs_gift();
            }
        }
        // A missing grade counts as level 0, so only gifts whose user_lv_from is 0 or below stay
        // usable.
        int self_lv = 0;
        if (mModule.getSelf().getGrade() != null) {
            self_lv = mModule.getSelf().getGrade().getLv();
        }
        for (LiveModule.GiftTagListBean giftTagListBean : mModule.getGift_tag_list()) {
            List<ILiveGift> giftList = giftTagListBean.getList();
            for (ILiveGift gift : giftList) {
                if (gift.isIs_noble()) {
                    // A noble gift needs both checks. Example: self_lv 8, user_lv_from 5, is_noble
                    // false gives false & true, so the gift is unusable. The non-short-circuit &
                    // evaluates both sides but gives the same result as &&.
                    gift.setIs_usable(is_noble & self_lv >= gift.getUser_lv_from());
                } else {
                    // A non-noble gift only needs the level. Example: self_lv 3, user_lv_from 5
                    // makes it unusable, and self_lv 5 makes it usable.
                    gift.setIs_usable(self_lv >= gift.getUser_lv_from());
                }
            }
        }
        // The same usability rule is applied to every gift in the pack list.
        for (ILiveGift gift : mModule.getGift_pack_list()) {
            if (gift.isIs_noble()) {
                gift.setIs_usable(is_noble & self_lv >= gift.getUser_lv_from());
            } else {
                gift.setIs_usable(self_lv >= gift.getUser_lv_from());
            }
        }
        // When the user's noble allows mysterious mode, a placeholder pack entry with id -1 and
        // mode -1 goes at index 0. Its is_noble and its in-use or unused label mirror the current
        // mysterious setting, so the UI can show that state as a pack item.
        if (mModule.getSelf().getUser_noble() != null) {
            if (mModule.getSelf().getUser_noble().getNoble().isIs_mysterious()) {
                LiveModule.GiftPackListBean giftPackListBean = new LiveModule.GiftPackListBean();
                giftPackListBean.setId(-1);
                giftPackListBean.setMode(-1);
                giftPackListBean.setIs_usable(true);
                giftPackListBean.setIs_noble(mModule.getSelf().getSetting().isIs_mysterious());
                giftPackListBean.setName(com.daltador.alive.help_classes.ContextHelper.getString(mModule.getSelf().getSetting().isIs_mysterious() ? R.string.in_use : R.string.unused));
                mModule.getGiftPackList().add(0, giftPackListBean);
            }
        }
    }

    /**
     * Plays the prize sound unless simple UI is on. The first call builds a one-stream SoundPool
     * on the music stream and starts loading the sample. Playback then happens in the
     * load-complete callback, because play before loading finishes produces no sound. Later calls
     * play at once.
     */
    private void playSound() {
        if (isSimpleUi) {
            return;
        }
        if (!isSoundComplete) {
            final SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            final AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
            // 设置音效流的类型
            audioAttributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            // 加载一个AudioAttributes
            final AudioAttributes audioAttributes = audioAttributesBuilder.build();
            builder.setAudioAttributes(audioAttributes);
            soundPool = builder.build();
            // 异步需要等待加载完成，音频才能播放成功
            soundId = soundPool.load(mView.getContext(), R.raw.prize, 1);
            soundPool.setOnLoadCompleteListener((soundPool1, i, i1) -> {
                // Status 0 means the sample loaded. On any other status isSoundComplete stays
                // false and nothing plays.
                if (i1 == 0) {
                    isSoundComplete = true;
                    // 第二个参数和第三个参数分别为左右声道的音量；第四个参数为优先级；第五个参数
                    // 是否循环播放，0不循环，-1循环；最后一个参数播放比率，从0.5到2，一般为1
                    soundPool1.play(soundId, 1, 1, 1, 0, 1);
                }
            });
        } else {
            // SoundPool.play returns a stream id, or 0 when it fails. The value is only logged.
            int result = soundPool.play(soundId, 1, 1, 1, 0, 1);
            LogUtils.d("IMHelp", "result:" + result);
        }
    }

    /**
     * Vibrates for 300 ms through the system vibrator service unless simple UI is on. If the
     * service is unavailable, nothing happens.
     */
    private void vibrator() {
        if (isSimpleUi) {
            return;
        }
        Vibrator vibrator = (Vibrator) com.daltador.alive.help_classes.ContextHelper.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    /**
     * Reads the mic invite setting from the self config. It needs setLiveModule to have run first.
     */
    @Override
    public int getMikeTime() {
        return mModule.getSelf().getConfig().getLive_mike_invite();
    }

    /**
     * Returns the last count cached from a LIVE_ONLINE event, or 0 if none has arrived.
     */
    @Override
    public int getLiveOnline() {
        return liveOnline;
    }

    /**
     * Cancels the current user's pending attention application. The view is told only on a
     * successful status.
     */
    @Override
    public void delAttentionApply() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.MomentApi.class)
                .attentionApplyCancel(body)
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
                            mView.onAttentionApplyCancel();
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
    public boolean isBan() {
        return isBan;
    }

    @Override
    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public boolean isTalk() {
        return isTalk;
    }

    @Override
    public boolean isPKDan() {
        return isPKDan;
    }

    @Override
    public boolean isSimpleUi() {
        return isSimpleUi;
    }

    @Override
    public boolean isAdmin() {
        return isAdmin;
    }

    //关闭视频聊天（通话连线）
    @Override
    public void closeTrtc() {
        if (HPMicStatusHelper.getInstance().isVideoChatOpen()) {
            RequestBody body = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("is_open", false)
                    .build();
            RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .videoChatEdit(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VideoChatEditModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(VideoChatEditModule videoChatEditModule) {
                            if (HttpStatusHelp.isSuccess(videoChatEditModule)) {
                                HPMicStatusHelper.getInstance().setVideoChatOpen(false);
                                HPMicStatusHelper.getInstance().setVideoChatRoom(false);
                                EventBus.getDefault().post(new ChangePushEngineEvent(3));
                                mView.onCloseTrtcSuccess();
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
    }

    /**
     * Sum of both unread sources. Example: 2 follow notices and 5 IM messages give 7.
     */
    @Override
    public int getUnReadCount() {
        return unReadFollowCount + unReadContactCount;
    }

    /**
     * Loads a page of recommended rooms. Example: a refresh sends pageindex 1, then two load-more
     * calls send 2 and 3. On success the current room's entry is removed before the list goes to
     * the view together with the original LoadType.
     */
    @Override
    public void getLiveRecommend(LoadType loadType) {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID());
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        RequestBody body = builder
                .put("pageindex", mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.HomeApi.class)
                .getRecommendList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveRecommendModule liveRecommendModule) {
                        if (HttpStatusHelp.isSuccess(liveRecommendModule)) {
                            // Only the first entry with the current live uid is removed. The break
                            // ends the loop before the iterator can throw after the removal.
                            for (LiveListData listData : liveRecommendModule.getList()) {
                                if (listData.getUid() == getLiveUid()) {
                                    liveRecommendModule.getList().remove(listData);
                                    break;
                                }
                            }
                            mView.bindLiveRecommend(liveRecommendModule, loadType);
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
     * Text cached from the module by setLiveModule, or null before that.
     */
    @Override
    public String getTalkMsg() {
        return talk_msg;
    }

    /**
     * 房间内 盲盒信息
     */
    @Override
    public void inRoomBoxStatus(int liveUId) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("liveUId", liveUId)
                .build();

        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .inRoomBoxStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoxStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BoxStatusModule boxStatusModule) {
                        if (HttpStatusHelp.isSuccess(boxStatusModule)) {
                            mView.setInRoomBoxStatus(boxStatusModule);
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
     * 背包数量和背包礼物数据
     */
    @Override
    public void inKnapsack(boolean needGuide) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .packetGiftList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PackGiftListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PackGiftListModule packGiftListModule) {
                        if (HttpStatusHelp.isSuccess(packGiftListModule)) {

                            //背包物品引导需要通知
                            if (needGuide) {
                                AdjustUtils.trackEvent(AdjustUtils.send_gift_guide);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("live_uid", getLiveUid());
                                } catch (JSONException e) {
                                }
                                DataCollectHelper.getInstance().NotButtonClick(
                                        DataCollectHelper.boxGivingGuidanceEventId,
                                        jsonObject.toString(), "");
                            }

                            EventBus.getDefault().post(new UpdateBagGiftEvent(packGiftListModule, needGuide));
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
     * 房间内开启小礼盒
     */
    @Override
    public void inSpinInRoomBox(int liveUId) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("liveUId", liveUId)
                .build();

        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .inSpinInRoomBox(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BoxStatusModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BoxStatusModule boxStatusModule) {
                        if (HttpStatusHelp.isSuccess(boxStatusModule)) {
                            mView.spinInRoomBox(boxStatusModule);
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
     * 判断是否显示首页宝箱
     */
    @Override
    public void isShowTreasure() {

        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        int showLevel = 0;
        if (mainViewModel != null && mainViewModel.loginInfoData.getValue() != null) {
            int loginCount = mainViewModel.loginInfoData.getValue().getData().getLoginCount();
            if (loginCount > 0) {
                showLevel = 1;
            }
        }

        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("showLevel", showLevel)
                .build();

        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .isShowTreasure(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TreasureModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TreasureModule treasureModule) {
                        if (HttpStatusHelp.isSuccess(treasureModule) && treasureModule.getData() != null) {
                            mView.isShowTreasure(treasureModule.getData());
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
     * Builds a new LiveGiftData on each call from the current module. Only the recipient uid
     * depends on isToSelf. The nickname and uidx are always the host's, even when the gift goes to
     * the self user.
     */
    @Override
    public LiveGiftData getGiftData(boolean isToSelf) {
        LiveGiftData giftData = new LiveGiftData();
        giftData.setLiveUid(String.valueOf(mModule.getLive().getUid()));
        if (isToSelf) {
            giftData.setToUid(String.valueOf(mModule.getSelf().getUid()));
        } else {
            giftData.setToUid(String.valueOf(mModule.getLive().getUid()));
        }
        giftData.setToNikeName(mModule.getLive().getUser().getNickname());
        giftData.setToUidX(String.valueOf(mModule.getLive().getUser().getUidx()));
        giftData.setGift(mModule.getGift_tag_list());
        giftData.setSelf(mModule.getSelf());
        giftData.setPack(mModule.getGift_pack_list());
        giftData.setUid(mAccount.getProfile().getUserID());
        giftData.setNumber(mModule.getGift_number_list());
        giftData.setRedPacketList(mModule.getRedpacket_list());
        giftData.setSelectPackNumber(mModule.getGift_pack_number_list());
        giftData.setLiveInfo(mModule.getLive());
        giftData.setFan(mModule.isIs_fan());
        giftData.setFanLevel(mModule.getFan_level());
        return giftData;
    }

    /**
     * Claims a fixed task reward with task_id 12 for the current user. On success it tells the
     * view and posts UpdateLiveModuleEvent with the self data and pack list from the response. The
     * subscription is not tracked in mCompositeDisposable.
     */
    @Override
    public void getAttentionReward(TaskInfo taskInfo) {
        RequestBody body = new RequestBodyBuilder()
                .put("task_id", 12)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .taskAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TaskAddModule taskAddModule) {
                        if (HttpStatusHelp.isSuccess(taskAddModule)) {
                            mView.onAttentionReward();
                            EventBus.getDefault().post(new UpdateLiveModuleEvent(taskAddModule.getSelf(), taskAddModule.getGift_pack_list()));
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
     * Passes activity results straight to the view without looking at them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mView.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Returns the live module itself, or null before setLiveModule.
     */
    @Override
    public LiveModule getModule() {
        return mModule;
    }

    /**
     * Copies the module-level fan level, level type and lamp name into the module's self bean
     * before returning it. Each call refreshes that shared bean, so later readers of getSelf see
     * the same values.
     */
    @Override
    public LiveModule.SelfBean getSelf() {
        final LiveModule.SelfBean bean = mModule.getSelf();
        bean.setFan_level(mModule.getFan_level());
        bean.setFan_level_type(mModule.getFan_level_type());
        bean.setFan_lamp_name(mModule.getFan_lamp_name());
        return bean;
    }

    /**
     * Fills danmu data from the live, the self config and the account. It uses getSelf, so the fan
     * fields are refreshed first.
     */
    @Override
    public LiveDanmuData getDanmuData() {
        LiveDanmuData danmuData = new LiveDanmuData();
        danmuData.setLiveUid(String.valueOf(mModule.getLive().getUid()));
        danmuData.setRoomId(mModule.getLive().getRoomid());
        danmuData.setLiveNickname(mModule.getLive().getUser().getNickname());
        danmuData.setSelf(getSelf());
        danmuData.setDanmuGold(mModule.getSelf().getConfig().getLive_danmu_gold());
        danmuData.setDanmuNobelGold(mModule.getSelf().getConfig().getLive_noble_danmu_gold());
        danmuData.setDanmuOverallGold(mModule.getSelf().getConfig().getLive_danmu_overall_gold());
        danmuData.setUid(mAccount.getProfile().getUserID());
        danmuData.setPackList(mModule.getSelf().getUser_pack_list());
        danmuData.setBeginDateline(mModule.getLive().getBegin_dateline());
        danmuData.setSpeakList(mModule.getSpeak_list());
        return danmuData;
    }

    /**
     * Null when no module has been set yet.
     */
    @Override
    public LiveModule.LiveBean getLiveInfo() {
        return mModule == null ? null : mModule.getLive();
    }

    /**
     * 0 before a module with a live is set. Several handlers compare incoming uids with this value
     * to drop other rooms' messages.
     */
    @Override
    public int getLiveUid() {
        if (mModule == null || mModule.getLive() == null) {
            return 0;
        } else {
            return mModule.getLive().getUid();
        }
    }

    /**
     * True only when a module and live exist and the live role id is 1.
     */
    @Override
    public boolean isAnchorHost() {
        return mModule != null && mModule.getLive() != null && mModule.getLiveRoleId() == 1;
    }

    /**
     * Any box update re-queries the box status for the current host uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBox(LiveBoxUpdateEvent event) {
        inRoomBoxStatus(getLiveUid());
    }

    /**
     * Writes the new chat background into the self bean and republishes the whole bean to the
     * global chat context. The event is ignored before a module is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserChatBg(LiveChatBgUpdateEvent event) {
        if (mModule != null) {
            mModule.getSelf().getUser_chat_bg().setChat_bg(event.getChatBgInfo());
            HPChatContextHelper.getInstance().setChatBgInfo(mModule.getSelf().getUser_chat_bg());
        }
    }

    /**
     * Replaces the self user's medal list in the module. The setSelf call stores the same bean
     * that was just changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedalListEvent(MedalListEvent event) {
        if (mModule != null) {
            LiveModule.SelfBean tempSelf = mModule.getSelf();
            tempSelf.setUser_medal_list_new(event.getList());
            mModule.setSelf(tempSelf);
        }
    }

    /**
     * 设置消息角标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagderCountChange(BadgerCountEvent event) {
        if (event.getType() == 1 || event.getType() == 2) {
            mView.receiveChatBadgeEvent(event.getCount(), event.isHasDot());
        }
    }

    /**
     * Video chat room messages of types 300 through 312 inclusive are forwarded. Any other type is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatRoomActionReceive(VideoChatRoomEvent event){
        switch (event.getType()){
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
                mView.receiveVideoChatRoomEvent(event.getData());
                break;
        }
    }

    /**
     * Event type 1 carries messages. Those tagged with another room's multi-live or live uid are
     * dropped, messages 502 and 503 show an agree or decline toast naming the sender, and all
     * others are forwarded. Type 2 forwards UI types 4 to 7 and hides the PK button. Type 3
     * forwards UI types 1, 3 and 9 and shows it. In audio rooms the PK button is never changed
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatActionReceive(VideoChatActionReceiveEvent event) {
        switch (event.getType()) {
            case 1:
                if (event.getData().getLive_multi() != null
                        && event.getData().getLive_multi().getUid() != getLiveUid()) {
                    break;
                }
                if (event.getData().getLive() != null
                        && event.getData().getLive().getUid() != getLiveUid()) {
                    break;
                }
                // Only 502 and 503 get a toast. The break inside the inner switch leaves only that
                // switch, so the message is still forwarded below.
                switch (event.getData().getType()) {
                    case 502:
                        com.daltador.alive.help_classes.ContextHelper.showToast(String.format(
                                com.daltador.alive.help_classes.ContextHelper.getString(R.string.invite_agree),
                                event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                        break;
                    case 503:
                        com.daltador.alive.help_classes.ContextHelper.showToast(String.format(
                                com.daltador.alive.help_classes.ContextHelper.getString(R.string.invite_decline),
                                event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                        break;
                }
                mView.receiveVideoChatMsgEvent(event.getData());
                break;
            case 2:
                if (event.getUiType() == 6 ||
                        event.getUiType() == 7 ||
                        event.getUiType() == 4 ||
                        event.getUiType() == 5) {
                    mView.receiveVideoChatApiEvent(event);
                }
                if (!isAudioRoom) {
                    mView.showPkBtn(false);
                }
                break;
            case 3:
                if (event.getUiType() == 1 ||
                        event.getUiType() == 3 ||
                        event.getUiType() == 9) {
                    mView.receiveVideoChatActionEvent(event);
                }
                if (!isAudioRoom) {
                    mView.showPkBtn(true);
                }
                break;
        }
    }

    //获取音频房用户消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatUserEvent(PartyOnlineUserEvent event) {
        mView.receiveAudioChatUserEvent(event.getData());
    }

    //获取音频房中间消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatRoomEvent(PartyOnlineRoomEvent event) {
        mView.receiveAudioChatRoomEvent(event.getData());
    }

    /**
     * 精简ui
     */
    @Subscribe
    public void onSimpleUiReceive(LiveSimpleUiEvent event) {
        isSimpleUi = event.isSimpleUi();
        mView.simpleUi(event.isSimpleUi());
    }

    @Subscribe
    public void onMicVoiceReceive(UpdateMicVoiceEvent event) {
        mView.receiveMicVoiceEvent(event.getList());
    }

    @Subscribe
    public void onVideoChatVoiceReceive(UpdateVideoChatVoiceEvent event) {
        mView.receiveVideoChatVoiceEvent(event.getList());
    }

    @Subscribe
    public void onAudioChatVoiceReceive(UpdateAudioChatVoiceEvent event){
        mView.receiveAudioChatVoiceEvent(event.getList());
    }

    @Subscribe
    public void onWebDialogReceive(ShowWebDialogEvent event) {
        mView.receiveWebDialogEvent(event.getUrl());
    }

    /**
     * Replaces the view's lucky bag list with the full list from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagInfosReceive(LuckyBagInfoEvent event) {
        Log.d("LuckyBagList_debug", "onLuckyBagInfoReceive " + event.getLuckyBagInfos().size());
        mView.setLuckyBagInfo(event.getLuckyBagInfos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagAddReceive(LuckyBagAddEvent event) {
        Log.d("LuckyBagList_debug", "onLuckBagAddReceive ");
        mView.addLuckyBagInfo(event.getLuckyBagInfo());
    }

    /**
     * An event type of -1 clears every lucky bag. Any other type removes only the bag it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckBagEndReceive(LuckyBagEndEvent event) {
        Log.d("LuckyBagList_debug", "onLuckBagEndReceive ");
        if (event.getType() == -1) {
            mView.removeAllluckyBag();
        } else {
            mView.removeluckyBagInfo(event.getLuckyBagInfo());
        }

    }

    /**
     * The same lucky-number message goes both to the lucky-number display and to the chat list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLuckyNumEvent(IMLuckyNumEvent event) {
        ChatRoomData chatRoomData = event.getData();
        mView.receiveLuckyNumData(chatRoomData);
        mView.receiveChatList(chatRoomData);
    }

    /**
     * Central dispatcher for UiReceiveEvent. Most types are passed straight to the matching view
     * method. Mic and video chat requests call the server. LIVE_ONLINE also caches the count.
     * Mission types are rebuilt into a LiveMission first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(UiReceiveEvent event) {
        switch (event.getType()) {
            // Approves a mic request: applicant uid from the message sender, room from the current
            // live uid. The result is only passed through the status check, and the subscription
            // is not tracked.
            case UiReceiveEvent.LIVE_MIC_REQUEST:

                RequestBody body = new RequestBodyBuilder()
                        .put("live_uid", getLiveUid())
                        .put("apply_uid", event.getData().getSend().getUid())
                        .put("uid", mAccount.getProfile().getUserID())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .liveVoiceApplyAgree(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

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
                break;
            // Same as the mic approval but for a video chat request, sent to its own endpoint.
            case UiReceiveEvent.VIDEO_CHAT_REQUEST:

                RequestBody body1 = new RequestBodyBuilder()
                        .put("live_uid", getLiveUid())
                        .put("apply_uid", event.getData().getSend().getUid())
                        .put("uid", mAccount.getProfile().getUserID())
                        .build();
                RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                        .videoChatApplyAgree(body1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {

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
                break;
            // When type is 2, messages of type 25 whose live_uid differs from their attached
            // live's uid are dropped. Everything else reaches the chat list.
            case UiReceiveEvent.CHAT_LIST:
                if (event.getData().getType() == 25
                        && event.getData().getLive_uid() !=  event.getData().getLive().getUid()
                        && type == 2) {
                    break;
                }
                mView.receiveChatList(event.getData());
                break;
            // The count is cached before the view updates, so getLiveOnline matches what is shown.
            case UiReceiveEvent.LIVE_ONLINE:
                liveOnline = event.getData().getLive().getOnline();
                mView.updateLiveOnline(event.getData());
                break;
            case UiReceiveEvent.ENTER_USER:
                mView.enterUser(event.getData());
                break;
            case UiReceiveEvent.UPDATE_PK_GRADE:
                mView.updatePKGrade(event.getData());
                break;
            case UiReceiveEvent.LIVE_OFF:
                mView.onLiveOff();
                break;
            case UiReceiveEvent.LIVE_FOLLOW:
                mView.updateFollow();
                break;
            case UiReceiveEvent.EXIT_USER:
                mView.exitUser(event.getData());
                break;
            case UiReceiveEvent.UPDATE_CREDIT:
                mView.receiveUpdateCredit(event.getData());
                break;
            case UiReceiveEvent.UPDATE_GUARDIAN:
                mView.updateGuardian(event.getData());
                break;
            // Update and end share this path. A LiveMission is built only when the message has a
            // mission with a positive id, otherwise the view gets null. Example: mission_id 0
            // passes null along with the message type.
            case UiReceiveEvent.UPDATE_MISSION:
            case UiReceiveEvent.MISSION_END:
                LiveMission liveMission = null;
                if (event.getData().getLive_mission() != null && event.getData().getLive_mission().getMission_id() > 0) {
                    liveMission = new LiveMission();
                    liveMission.setTask_minute(event.getData().getLive_mission().getTask_minute());
                    liveMission.setTask_value(event.getData().getLive_mission().getTask_value());
                    liveMission.setMission_id(event.getData().getLive_mission().getMission_id());
                    liveMission.setUid(event.getData().getLive_mission().getUid());
                    LiveMission.Mission mission = new LiveMission.Mission();
                    mission.setTask_minute(event.getData().getLive_mission().getMission_task_minute());
                    mission.setType(event.getData().getLive_mission().getMission_type());
                    mission.setCycle(event.getData().getLive_mission().getMission_cycle());
                    mission.setUnit_zh_cn(event.getData().getLive_mission().getMission_unit_zh_cn());
                    mission.setUnit_ar(event.getData().getLive_mission().getMission_unit_ar());
                    mission.setUnit_vi(event.getData().getLive_mission().getMission_unit_vi());
                    mission.setUnit_en(event.getData().getLive_mission().getMission_unit_en());
                    liveMission.setMission(mission);
                }
                mView.updateMission(event.getData().getType(), liveMission);
                break;
            // Game rich-point updates use the event's own data, not the chat message.
            case UiReceiveEvent.UPDATE_RICHPOINT_FROM_GAME: {
                mView.receiveUpdateGameRichPoint(event.getRpData());
                break;
            }
            case UiReceiveEvent.UPDATE_USER:
                mView.updateUser(event.getData());
                break;
            // The list version of receiveChatList handles batched chat messages.
            case UiReceiveEvent.MULTI_CHAT_LIST:
                mView.receiveChatList(event.getList());
                break;
            case UiReceiveEvent.CLOSE_PK_AND_START_MIC:
                mView.closePKAndStartTrtc();
                break;
        }
    }

    /**
     * Marks the self gift message as type 2 and sends it again through ChatRoomEventSend with the
     * chat-room parser. A null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewLiveChange(LiveGiftSelfEvent event) {
        ChatRoomData chatRoomData = event.getData();
        if (chatRoomData != null) {
            chatRoomData.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, mModule, chatRoomData);
        }
    }

    /**
     * Starts a combo countdown in the view with the module and the gift details from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComboReceive(CreateCountDownEvent event) {
        mView.onCreateCombo(mModule, event.getGift(), event.getmGiftNum(), event.isToSelf(), event.isMultiCall());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiBgClick(LiveUiClickEvent event) {
        mView.onUiBgClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskCount(UpdateTaskCountEvent event) {
        mView.updateTaskCount(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePkMatchReceive(LivePkMatchEvent event) {
        mView.receivePKMatchEvent(event);
    }

    /**
     * The event uid is a string, so it is compared with the current live uid turned into text.
     * With no module that text is "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpdate(LiveFollowEvent event) {
        if (event.getUid().equals(String.valueOf(getLiveUid()))) {
            mView.updateFollow(event.isFollow());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionReceive(LiveUiActionEvent event) {
        mView.receiveActionEvent(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiTaskReceive(MultiTaskEvent event) {
        mView.receiveTaskEvent(event.getType());
    }

    /**
     * Only queues the broadcast. nobleBroadcastEngine shows queued items one at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNobleBroadcastReceive(NobleBroadcastReceiveEvent event) {
        synchronized (mNobelBroadcastList) {
            mNobelBroadcastList.add(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLoadSuccess(LiveLoadSuccessEvent event) {
        mView.onLiveLoadSuccess();
    }

    /**
     * Local room state is cleaned before the view handles the swipe, so the old chat room is left
     * while mModule still points at it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event) {
        onSwipeRoom();
        mView.onSwipeRoom();
    }

    /**
     * Ban and admin flags change only for messages about the current room: 2 sets ban, 3 clears
     * it, 22 grants admin and 23 revokes it. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(LiveMsgEvent event) {
        switch (event.getData().getType()) {
            case 2:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    isBan = true;
                }
                break;
            case 22:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    isAdmin = true;
                }
                break;
            case 23:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    isAdmin = false;
                }
                break;
            case 3:
                if (getLiveUid() == event.getData().getLive().getUid()) {
                    isBan = false;
                }
                break;
        }

    }

    /**
     * Guide type 3 is suppressed while banned, type 1 is always shown, and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskGuide(TaskGuideEvent event) {
        switch (event.getTaskType()) {
            case 3:
                if (!isBan) mView.dealTaskGuide(event.getTaskType());
                break;
            case 1:
                mView.dealTaskGuide(event.getTaskType());
                break;
        }
    }

    /**
     * Only queues the danmu. danmuEngine shows queued items.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmuReceive(DanmuReceiveEvent event) {
        mDanmuList.add(event.getData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveValueReceive(ActiveValueReceiveEvent event) {
        mView.receiveActiveValue(event.getData());
    }

    /**
     * Push event codes map to the view as follows: 0 sets push status 1, 1101 sets status 2, -6,
     * -7 and -8 show the push error. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEventReceive(LivePushEvent event) {
        switch (event.getEvent()) {
            case 0:
                mView.setPushStatus(1);
                break;
            case -8:
            case -7:
            case -6:
                mView.showPushError();
                break;
            case 1101:
                mView.setPushStatus(2);
                break;
        }
    }

    /**
     * Does nothing in simple UI. A user online in another room gets the other-room card. A
     * mysterious user who is not the current user opens the manager view by uid. Everyone else,
     * including the current user, gets the normal profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showUserInfo(ShowUserInfoEvent event) {
        if (isSimpleUi) {
            return;
        }
        if (event.isUserInOtherRoom()) {
            //用户在其他房间在线
            mView.showUserInfoFormOtherRoom(event.getUid());
        } else {
            if (event.isMysterious() && !event.getUid().equals(mAccount.getProfile().getUserID())) {
                mView.showManager(event.getUid());
            } else {
                mView.showUserInfo(event.getUid());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userProfile(UserProfileEvent event) {
        mView.userProfile(event.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userChat(UserChatEvent event) {
        mView.userChat(event.getUid(), event.getNickname());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void intentLive(ShowLiveMsgEvent event) {
        mView.intentLivePage(event.getType());
    }

    /**
     * Only tells the view to open recharge. Wealth refresh after payment happens in the
     * RechargeSuccessEvent handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recharge(ShowRechargeDialogEvent event) {
        mView.recharge();
    }


    /**
     * RechargeSuccessEvent is also handled by onRechargeSuccess, and EventBus calls both methods
     * for each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rechargeCallback(RechargeSuccessEvent event) {
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        mainViewModel.getUserWealth();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtReceive(LiveRoomAtEvent event) {
        mView.atSay(event.getUid(), event.getNickname());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        mView.updateGold(event.getGold());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerRed(RoomShowRedEvent event) {
        mView.bannerListrRed();
    }

    /**
     * Sound and vibration each need both the reward flag from the server and the user's own
     * setting. Example: is_sound true with is_gift_sound false plays nothing. The view gets the
     * module whenever it is present, with or without a reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendAfter(GiftSendAfterEvent event) {
        if (event.getModule() != null) {
            LiveSendGiftModule.GiftRewardBean simpleData = event.getModule().getGift_reward();
            if (simpleData != null) {
                if (simpleData.isIs_sound()) {
                    if (mModule.getSelf().getSetting().isIs_gift_sound()) {
                        playSound();
                    }
                }
                if (simpleData.isIs_shock()) {
                    if (mModule.getSelf().getSetting().isIs_gift_shock()) {
                        vibrator();
                    }
                }
            }
            mView.onGiftSendAfter(event.getModule());
        }
    }

    /**
     * The gift message is re-sent as type 2 through the chat-room parser. Reward data gets its
     * gift name from the first tag gift with the same id, then is queued for popReward and also
     * shown at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftSendMsgReceive(GiftSendMsgEvent event) {
        ChatRoomData msg = event.getMsg();
        if (msg != null) {
            msg.setType(2);
            ChatRoomEventSend.sendEvent(IMChatRoomHelp::parseMsgData, mModule, msg);
        }
        LiveSendGiftModule.UserGiftRewardBean data = event.getData();
        if (data != null) {
            if (mModule.getGift_tag_list() != null && !mModule.getGift_tag_list().isEmpty()) {
                // The label lets the break leave both the tag loop and the gift loop once a name
                // is found. Without a match the reward keeps its existing name.
                tagLoop:
                for (LiveModule.GiftTagListBean tagListBean : mModule.getGift_tag_list()) {
                    for (ILiveGift gift : tagListBean.getList()) {
                        if (gift.getId() == data.getGift_id()) {
                            data.setGift_name(gift.getName());
                            break tagLoop;
                        }
                    }
                }
            }
            mRewardQueue.offer(data);
            mView.receiveRewardEvent(data);
        }
    }

    /**
     * PK actions go straight to the view without filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePKActionReceive(LivePKActionReceiveEvent event) {
        mView.receivePkEvent(event.getData());
    }

    /**
     * Host-side mic actions go straight to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMicActionReceive(LiveMicActionReceiveEvent event) {
        mView.receiveMicEvent(event.getData());
    }

    /**
     * Multi-PK UI actions go to the view as the whole event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKUiReceive(MultiPKUiEvent event) {
        mView.receiveMultiPkActionEvent(event);
    }

    /**
     * Multi-PK room data goes to the view without filtering.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKRoomReceive(MultiPKRoomEvent event) {
        mView.receiveMultiPkRoomEvent(event.getData());
    }

    //弹出pk开始页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowStartPk(ShowStartPkEvent event){
        mView.showStartPk(event.getOtherInfo());
    }

    /**
     * The log line reads getData().getType(), so event data must not be null. Type 1 forwards the
     * message data, type 2 forwards the invite info, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserPKActionReceive(UserPKActionReceiveEvent event) {
        //双方收到发起pk邀请或者同意
        Log.d(TAG, "onUserPKActionReceive Event Type = " + event.getType() + "  msgType = " + event.getData().getType());
        switch (event.getType()) {
            case 1:
                mView.receiveUserPKEvent(event.getData());
                break;
            case 2:
                mView.invitePKEvent(event.getInfo());
                break;
        }
    }

    /**
     * Cancels a PK invite using the uid and invite uid from the event, not from the account. The
     * response is only passed through the status check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveCallCancel(LiveCallCancelEvent event) {
        RequestBody body = new RequestBodyBuilder().put("uid", event.getUid()).put("invite_uid", event.getInvite_uid()).build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteCancel(body)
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

    /**
     * Takes the current IM user off the given party seat. uid and to_uid are both that user. The
     * response is ignored, but the subscription is tracked so unsubscribe cancels it.
     */
    @Override
    public void leaveAudioRoom(int position) {
        final RequestBody body3 = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", IMHelp.getInstance().getUserId())
                .put("live_uid", mModule.getLive().getUid())
                .put("position", position)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).partyUserOff(body3).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EmptyModule emptyModule) {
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
     * Clears the view's pending mic requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestClear(MicRequestClearEvent event) {
        mView.clearMicRequest();
    }

    /**
     * Drops messages whose voice or live uid belongs to another room. A mysterious sender's
     * nickname and avatar are replaced in the event object itself. Then only event type 1 is
     * dispatched by message type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {
        if (event.getData().getLive_voice() != null
                && event.getData().getLive_voice().getUid() != getLiveUid()) {
            return;
        }
        if (event.getData().getLive() != null
                && event.getData().getLive().getUid() != getLiveUid()) {
            return;
        }

        if (event.getData().getSend() != null && event.getData().getSend().getSetting() != null &&
                event.getData().getSend().getSetting().isIs_mysterious()) {
            // The avatar is replaced with a file inside the app's asset folder.
            event.getData().getSend().setNickname(com.daltador.alive.help_classes.ContextHelper.getString(R.string.mysterious));
            event.getData().getSend().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }

        if (event.getType() == 1) {
            switch (event.getData().getType()) {
                // These message types reach the view with no toast.
                case 200:
                case 201:
                case 208:
                case 209:
                case 213:
                case 214:
                    mView.receiveUserMicEvent(event.getData());
                    break;
                // 202 and 203 show agree or decline toasts naming the sender, then forward the
                // message.
                case 202:
                    com.daltador.alive.help_classes.ContextHelper.showToast(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.invite_agree),
                            event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                    mView.receiveUserMicEvent(event.getData());
                    break;
                case 203:
                    com.daltador.alive.help_classes.ContextHelper.showToast(String.format(com.daltador.alive.help_classes.ContextHelper.getString(R.string.invite_decline),
                            event.getData().getSend().getNickname()), Toast.LENGTH_LONG);
                    mView.receiveUserMicEvent(event.getData());
                    break;
                // 207 shows a refusal toast and forwards.
                case 207:
                    com.daltador.alive.help_classes.ContextHelper.showToast(R.string.mic_apply_refuse, Toast.LENGTH_LONG);
                    mView.receiveUserMicEvent(event.getData());
                    break;
                // 206 only shows a toast and is not forwarded to the view.
                case 206:
                    com.daltador.alive.help_classes.ContextHelper.showToast(R.string.mic_apply_agree, Toast.LENGTH_LONG);
                    break;
            }
        }
    }

    /**
     * Ignored entirely when type is 1. Otherwise only event type 1 with message types 12, 13 or 14
     * reaches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAttentionActionReceive(UserAttentionActionReceiveEvent event) {
        if (type == 1) {
            return;
        }
        if (event.getType() == 1) {
            switch (event.getData().getType()) {
                case 12:
                case 13:
                case 14:
                    mView.receiveUserAttentionEvent(event.getData());
                    break;
            }
        }
    }

    /**
     * Only events of type 27 are queued for attentionEngine. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAttentionActionReceive(LiveAttentionActionEvent event) {
        // 关注广播
        if (event.getType() == 27) {
            synchronized (mAttentionList) {
                mAttentionList.add(event.getData());
            }
        }
    }

    /**
     * Each notice with data adds one to the follow counter before the badge refresh. Notices
     * without data are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotice(UserMsgEvent event) {
        if (event.getData() == null) {
            return;
        }
        unReadFollowCount++;
        mView.receiveChatBadgeEvent();
    }

    /**
     * Only mark-read type 4 resets the follow counter. The IM count is untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkRead(LiveNoticeListMarkEvent event) {
        if (event.getType() == 4) {
            unReadFollowCount = 0;
            mView.receiveChatBadgeEvent();
        }
    }

    /**
     * Tells the view an attention application arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionApply(AttentionApplyEvent event) {
        mView.onAttentionApply();
    }

    /**
     * Video chat UI events go to the view as the whole event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatUiActionReceive(VideoChatUiEvent event) {
        mView.receiveVideoChatEvent(event);
    }

    //音频房UI事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatUiActionReceive(AudioChatUiEvent event){
        mView.receiveAudioChatUiEvent(event);
    }

    /**
     * Passes the delay from the game event to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameWebViewClose(GameDelayOpenEvent event) {
        mView.receiveGameWebViewClose(event.getDelay());
    }

    /**
     * Lets the view handle a request to close video chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWantToCloseVideoChat(VideoChatWantToCloseEvent event) {
        mView.receiveCloseVideoChat(event);
    }

    /**
     * Starts a new PK round in the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkAgainEvent(PkAgainEvent event) {
        mView.startAgainPK();
    }

    /**
     * Starts PK in the view with the duration from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pkStartEvent(PkStartEvent event) {
        mView.startPK(event.getPkDuraing());
    }

    /**
     * Passes the mic lucky effect event to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMicLucky(MicLuckyEffectReceiveEvent event) {
        mView.receiveMicLucky(event);
    }

    /**
     * After a network reconnect, asks IMHelp to check the current room's group and join again.
     * Skipped until a module with a live is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveReconnectSuccess(ReconnectSuccessEvent event) {
        if (mModule != null && mModule.getLive() != null) {
            IMHelp.getInstance().checkGroupStatusAndRejoin(String.valueOf(getRoomId()));
        }
    }

    /**
     * 批量礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBatchGiftEvent(BatchGiftEvent event) {
        mView.receiveBatchGiftEvent(event);
    }

    //多人pk场景
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLiveMultiCreditRankEvent(MultiCreditRankMsgInfoEvent event){
        mView.receiveLiveMultiCreditRankEvent(event);
    }

    //音频房场景
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLivePartyCreditRankEvent(PartyCreditRankMsgInfoEvent event){
        mView.receiveLivePartyCreditRankEvent(event);
    }

    //所有人数据同步
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLiveMultiCreditRankAllSynEvent(MultiCreditRankMsgInfoAllSynEvent event){
        mView.receiveLiveMultiCreditRankAllSynEvent(event);
    }

    /**
     * Asks the shared MainViewModel to reload chat mute data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMuteEvent(ChatMuteEvent event) {
        ViewModelHelper.getInstance().get(MainViewModel.class).getChatMuteData();
    }

    /**
     * Common tips go to the view as the whole event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCommonTipEvent(CommonTipEvent event) {
        mView.receiveCommonTipEvent(event);
    }

    /**
     * Follow events go to the view as the whole event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFollowEvent(FollowEvent event) {
        mView.receiveFollowEvent(event);
    }

    /**
     * Live user list sync events go to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLiveUserSyncEvent(LiveUserListSyncEvent event) {
        mView.receiveLiveUserSyncEvent(event);
    }

    /**
     * Live user info requests go to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLiveUserInfoEvent(ShowLiveUserInfoEvent event) {
        mView.showLiveUserInfoEvent(event);
    }


    /**
     * When the server list is non-empty, it merges the free counts into the module's pack gifts
     * and appends server items the module lacks. Example: the module has A with 3 and B with 1,
     * and the server returns A with 5 and C with 2. The result is A 5, B 0, and a new C with 2. It
     * then posts count and notify events. The guide is shown whenever needGuide is set, even with
     * no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBagGift(UpdateBagGiftEvent event) {
        //背包是否有数据，没数据可能失败或者背包确实没有数据
        if (event.getBagGift() != null && !event.getBagGift().getList().isEmpty()) {
            List<PackGiftListModule.ListBean> list = event.getBagGift().getList();
            if (list.isEmpty()) {
                for (ILiveGift liveGift : mModule.getGift_pack_list()) {
                    liveGift.setFree_number(0);
                }
            } else {
                // Each existing pack gift takes the server count for its id. A gift missing from
                // the server list is set to 0 rather than keeping its old count.
                for (ILiveGift liveGift : mModule.getGift_pack_list()) {
                    boolean isDefault = true;
                    for (PackGiftListModule.ListBean packgiftLsit : list) {
                        if (liveGift.getId() == packgiftLsit.getId()) {
                            isDefault = false;
                            liveGift.setFree_number(packgiftLsit.getFree_number());
                            break;
                        }
                    }
                    if (isDefault) {
                        liveGift.setFree_number(0);
                    }
                }

                // Server items with no matching pack gift id become new pack entries copied field
                // by field and marked as pack items.
                for (PackGiftListModule.ListBean packgiftLsit : list) {
                    boolean isAdd = true;
                    for (ILiveGift liveGift : mModule.getGift_pack_list()) {
                        if (liveGift.getId() == packgiftLsit.getId()) {
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        LiveModule.GiftPackListBean giftPackListBean = new LiveModule.GiftPackListBean();
                        giftPackListBean.setIs_pack(true);
                        giftPackListBean.setFree_number(packgiftLsit.getFree_number());
                        giftPackListBean.setId(packgiftLsit.getId());
                        giftPackListBean.setName(packgiftLsit.getName());
                        giftPackListBean.setImage(packgiftLsit.getImage());
                        giftPackListBean.setMark(packgiftLsit.getMark());
                        giftPackListBean.setMode(packgiftLsit.getMode());
                        giftPackListBean.setTag_id(packgiftLsit.getTag_id());
                        giftPackListBean.setType(packgiftLsit.getType());
                        giftPackListBean.setIs_batch(packgiftLsit.isIs_batch());
                        giftPackListBean.setIs_combo(packgiftLsit.isIs_combo());
                        giftPackListBean.setIs_noble(packgiftLsit.isIs_noble());
                        giftPackListBean.setCombo_countdown(packgiftLsit.getCombo_countdown());
                        mModule.getGiftPackList().add(giftPackListBean);
                    }
                }
            }
            // Both events are posted only after the merge, so subscribers read the updated counts.
            EventBus.getDefault().post(new UpdateBagGiftCountEvent());
            EventBus.getDefault().post(new LiveGiftNotifyEvent());
        }

        //请求小背包返回回调
        if (event.isNeedGuide()) {
            mView.showBagGiftNoviceGuide();
        }
    }


    /**
     * Refreshes wealth whenever the shared view model exists. One particular product id also
     * triggers the new-user gift request for the current user and an analytics event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSuccess(RechargeSuccessEvent event) {
        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        if (mainViewModel != null) {
            if (event.getProductId().equals("new_user_gift_2025")) {
                //新人大礼包发货
                mainViewModel.newGuyGift(mAccount.getProfile().getUserID());
                AdjustUtils.trackEvent(AdjustUtils.buy_pack_successfully);
            }
            mainViewModel.getUserWealth();
        }
    }

    /**
     * Leaves the current chat room, clears the chat context's guardian and background, and empties
     * all three pending queues so nothing from the old room is shown later. It must run while
     * mModule still refers to the old room, because the room id comes from it.
     */
    public void onSwipeRoom() {
        IMHelp.getInstance().exitChatRoom(String.valueOf(getRoomId()));
        HPChatContextHelper.getInstance().setGuardianInfo(null);
        HPChatContextHelper.getInstance().setChatBgInfo(null);
        mDanmuList.clear();
        synchronized (mNobelBroadcastList) {
            mNobelBroadcastList.clear();
        }
        synchronized (mAttentionList) {
            mAttentionList.clear();
        }
    }

    /**
     * Producer and consumer for noble broadcasts. A new thread checks every 100 ms and emits a
     * tick while the list is non-empty. DROP discards ticks the main thread has not taken yet. On
     * the main thread the head is offered to the view and removed only if the view returns true,
     * so a refused item is offered again on the next tick. Example: three accepted items drain in
     * about 300 ms.
     */
    private void nobleBroadcastEngine() {
        Disposable disposable = Flowable.create(emitter -> {
            while (isActive && !emitter.isCancelled()) {
                synchronized (mNobelBroadcastList) {
                    if (!mNobelBroadcastList.isEmpty()) {
                        emitter.onNext(LivePoorEffectType.NOBLE_BROADCAST);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    // An interrupted sleep ends the stream with an error. The loop also stops once
                    // the stream is cancelled.
                    if (emitter.tryOnError(e)) {
                        emitter.onError(e);
                    }
                }
            }
            // Reached when isActive becomes false or the subscriber cancels, which ends the stream
            // normally.
            emitter.onComplete();

        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    // The head is read and removed under the same lock used by
                    // onNobleBroadcastReceive and onSwipeRoom.
                    synchronized (mNobelBroadcastList) {
                        if (!mNobelBroadcastList.isEmpty()) {
                            if (mView.receiveNobleBroadcast(mNobelBroadcastList.get(0))) {
                                mNobelBroadcastList.remove(0);
                            }
                        }
                    }
                }, LogWriter::e);
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same polling pattern as nobleBroadcastEngine, but every 300 ms and with no synchronized
     * blocks, since the Vector locks each call. Only main-thread code adds, removes or clears, so
     * the head checked here is still there when it is read.
     */
    private void danmuEngine() {
        Disposable disposable = Flowable.create(emitter -> {
            while (isActive && !emitter.isCancelled()) {
                if (!mDanmuList.isEmpty()) {
                    emitter.onNext(LivePoorEffectType.DANMU);
                }
                try {
                    Thread.sleep(300);
                } catch (Exception e) {
                    if (emitter.tryOnError(e)) {
                        emitter.onError(e);
                    }
                }
            }
            emitter.onComplete();

        }, BackpressureStrategy.DROP).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (!mDanmuList.isEmpty()) {
                        if (mView.receiveDanmu(mDanmuList.get(0))) {
                            mDanmuList.remove(0);
                        }
                    }
                }, LogWriter::e);
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same polling pattern as nobleBroadcastEngine for attention broadcasts, every 100 ms under
     * the mAttentionList lock. An item stays queued until the view accepts it.
     */
    private void attentionEngine() {
        Disposable disposable = Flowable.create(emitter -> {
            while (isActive && !emitter.isCancelled()) {
                synchronized (mAttentionList) {
                    if (!mAttentionList.isEmpty()) {
                        emitter.onNext(LivePoorEffectType.ATTENTION);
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    synchronized (mAttentionList) {
                        if (!mAttentionList.isEmpty()) {
                            if (mView.receiveAttention(mAttentionList.get(0))) {
                                mAttentionList.remove(0);
                            }
                        }
                    }
                }, LogWriter::e);
        mCompositeDisposable.add(disposable);
    }

    /**
     * Skipped entirely when type is 1. Flowable.interval emits 0 after the first minute, then 1, 2
     * and so on, so the value passed to formatLiveTime is one less than the minutes elapsed.
     * Example: after three minutes it gets 2.
     */
    private void timeEngine() {
        if (type == 1) return;
        Disposable disposable = Flowable.interval(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> mView.setTime(StringUtils.formatLiveTime(l.intValue())), LogWriter::e);
        mCompositeDisposable.add(disposable);
    }

    /**
     * Starts the three queue loops and the minute ticker. Each adds its disposable to
     * mCompositeDisposable and relies on isActive already being true.
     */
    private void engineStart() {
        danmuEngine();
        timeEngine();
        attentionEngine();
        nobleBroadcastEngine();
    }

    /**
     * Unregisters the IM listener if one is held and forgets it, so it is safe to call repeatedly.
     */
    private void removeConversationListener() {
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
    }

    /**
     * True only when type is 1, a module exists, the host is not followed, and more than 180 whole
     * seconds have passed since setLiveModule. Example: 200 seconds gives true. Exactly 180
     * seconds gives false because the comparison is strict.
     */
    @Override
    public boolean getIsNeedShowLeaveDialog() {
        boolean result = false;
        if (type == 1) {
            if (getModule() != null && !getModule().isIs_follow()) {
                long timeCount = (System.currentTimeMillis() - mCurrentTimeStamp) / 1000;
                if (timeCount > 180) {// 超过3分钟提示离开
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * The view decides whether a PK result is shown. If it returns false, no countdown starts.
     * Otherwise, unless a countdown is already running, intervalRange emits 0 to 3 at one-second
     * steps starting at once, so the view sees 3, 2, 1, 0 and the PK view is reset on the last
     * tick.
     */
    @Override
    public void pkResultTimeDown(LiveMikeInfo data) {
        if (!mView.showPkResult(data)) {
            return;
        }
        if (pkResultTimeDownDisposable == null || pkResultTimeDownDisposable.isDisposed()) {

            pkResultTimeDownDisposable =
                    Flowable
                            .intervalRange(0, 3 + 1, 0, 1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(subscription -> {

                            })
                            .subscribe(aLong -> {
                                mView.setPkResultTime(3 - aLong);
                                if (3 <= aLong) {
                                    mView.resetPkView();
                                }
                            }, com.daltador.alive.help_classes.LogWriter::e);
            mCompositeDisposable.add(pkResultTimeDownDisposable);
        }
    }

    /**
     * Cancels a running countdown and resets the PK view at once. With no running countdown the
     * view is not touched.
     */
    @Override
    public void resetPkResult() {
        if (pkResultTimeDownDisposable != null && !pkResultTimeDownDisposable.isDisposed()) {
            pkResultTimeDownDisposable.dispose();
            mView.resetPkView();
        }
    }

    /**
     * Passes the audit status straight to the view.
     */
    public void updateAuditStatus(boolean status) {
        mView.setAuditStatus(status);
    }

    /**
     * Bound to ON_CREATE. isActive is set before engineStart because each loop checks it as soon
     * as it starts and would end at once if it were false. The IM listener is replaced rather than
     * added twice, and it overwrites unReadContactCount with each new total before refreshing the
     * badge.
     */
    @Override
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        LogUtils.d("LifeObserver", "fragmentUI:onCreate");
        EventBus.getDefault().register(this);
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
     * Bound to ON_DESTROY. isActive goes false before the composite is cleared, so each loop can
     * end normally, and clearing also cancels tracked requests. The SoundPool is paused, unloaded
     * and released. The chat room is left only when type is 1, and then EventBus and the IM
     * listener are detached.
     */
    @Override
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        LogUtils.d("LifeObserver", "fragmentUI:destroy");

        isActive = false;
        mCompositeDisposable.clear();
        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.unload(soundId);
            soundPool.release();
            soundPool = null;
        }
        if (type == 1) {
            IMHelp.getInstance().exitChatRoom(String.valueOf(getRoomId()));
        }
        EventBus.getDefault().unregister(this);
        removeConversationListener();
    }

    /**
     * Value cached from the live's is_party flag in setLiveModule.
     */
    @Override
    public boolean isAudioRoom() {
        return isAudioRoom;
    }

    /**
     * Sends nothing for a null or empty list. The urls are serialized by Gson into one JSON array
     * string field. Example: ["a","b"] becomes ["a","b"] as text. Success is judged here by ret ==
     * 0 instead of HttpStatusHelp, and the subscription is not tracked.
     */
    @Override
    public void bannerListRed(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Gson gson = new Gson();
        String urlsJson = gson.toJson(urls);

        RequestBody body = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getUserId())
                .put("urls", urlsJson)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class)
                .bannerListRed(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerListRedModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BannerListRedModule bannerListModule) {
                        if (bannerListModule.getRet() == 0) {
                            mView.bannerListrRed(bannerListModule);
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
     * Host mute operations in video chat go to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHostOpeMuteEvent(VideoChatHostOpeMuteEvent event) {
        mView.onHostOpeMuteEvent(event);
    }

    /**
     * Host video operations in video chat go to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHostOpeVideoEvent(VideoChatHostOpeVideoEvent event) {
        mView.onHostOpeVideoEvent(event);
    }

    /**
     * A viewer becoming a fan is passed to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBecomeFan(RoomUserBecomeFanEvent event) {
        mView.onReceiveBecomeFan(event);
    }


    /**
     * Fan level changes are passed to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent event) {
        mView.onReceiveUpdateFanLevel(event);
    }


    /**
     * 引导充值弹窗通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePopupRecharge(RoomPopupRechargeEvent event) {
        mView.showNewGuyGiftDialog(event.isShowConfirm(), event.getRechargeScenario());
    }


    /**
     * 轻奢礼盒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiftDiscountStartEvent(GiftDiscountStartEvent event) {
        if (mModule != null) {
            mModule.setLuxuryDiscount(event.getGiftDiscountInfo());
        }
    }


    /**
     * 粉丝团改名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(FansClubModifyName event) {
        mView.onReceiveModifyName();
    }


}
