/*
 * Runs the viewer side of a live room. It enters the room through a userInto request, keeps the
 * returned LiveModule, and switches between plain stream playback and real-time rooms (voice mic,
 * multi-user video chat, voice party) as server events arrive over EventBus. mPlayType records the
 * active mode and decides what initManager and initPlayer build. changeRole and the goto*NotRole
 * methods release every manager before they build the next one. Shared state lives in the
 * HPMicStatusHelper, HPChatContextHelper, VideoChatManager and AudioChatManager singletons.
 * subscribe (ON_CREATE) must run before any event is delivered, and unsubscribe (ON_DESTROY)
 * removes the registration and resets the shared flags.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.UserAvatarFrame;
import com.daltador.alive.common.entities.UserCarInfo;
import com.daltador.alive.common.entities.UserGradeInfo;
import com.daltador.alive.common.entities.UserMsgInfo;
import com.daltador.alive.common.entities.UserNobleInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.entities.event.EnterBackgroundEvent;
import com.daltador.alive.common.entities.event.EnterForegroundEvent;
import com.daltador.alive.common.entities.event.LiveRoomKickoutEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.OpenBeautyEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.PkOtherMuteSettingEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireUserInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.entities.event.AudioChatUiEvent;
import com.daltador.alive.entities.event.ChangeRoleEvent;
import com.daltador.alive.entities.event.EffectReceiveEvent;
import com.daltador.alive.entities.event.LiveBeautyChangeEvent;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.entities.event.LiveChangeViewLevelEvent;
import com.daltador.alive.entities.event.LiveExitEvent;
import com.daltador.alive.entities.event.LiveFilterChangeEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveLoadSuccessEvent;
import com.daltador.alive.entities.event.LiveMicActionReceiveEvent;
import com.daltador.alive.entities.event.LivePKActionReceiveEvent;
import com.daltador.alive.entities.event.LiveSimpleUiEvent;
import com.daltador.alive.entities.event.LuckyBagInfoEvent;
import com.daltador.alive.entities.event.MicRemoteMuteEvent;
import com.daltador.alive.entities.event.MultiPKRoomEvent;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.event.UpdateAudioChatVoiceEvent;
import com.daltador.alive.entities.event.UpdateBagGiftCountEvent;
import com.daltador.alive.entities.event.UpdateGiftSettingEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.event.UpdateMicVoiceEvent;
import com.daltador.alive.entities.event.UpdateVideoChatVoiceEvent;
import com.daltador.alive.entities.event.VideoChatRoomEvent;
import com.daltador.alive.entities.event.VideoChatUiEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.game.CloseWebGameEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.AudioChatManager;
import com.daltador.alive.help_live.LiveEffectType;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.LiveSwipeHelper;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.contract.LivePlayContract;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayPresenter extends LiveBasePresenter implements LivePlayContract.Presenter {
    /**
     * View that receives every UI callback. It is set in the constructor, which also hands this
     * presenter back to it.
     */
    private LivePlayContract.View mView;
    /**
     * Holds the subscriptions that are added to it: the watch timer, userInto and several request
     * calls. unsubscribe clears it, which cancels those still running but leaves the container
     * reusable.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Stream player for mode 1. initManager creates it lazily, and it is kept across
     * releaseManager, which only releases its inner player, so later initManager calls reuse the
     * same instance and listener.
     */
    private LivePlayManager mPlayManager;
    /**
     * Voice-mic manager for mode 2, created lazily by initManager with the viewer's user id.
     * Nothing in this class sets it back to null, so checks such as mMicManager != null in
     * muteMicLocal stay true after the mode changes.
     */
    private LiveMicManager mMicManager;
    /**
     * Uid of the streamer whose room is shown. onSwipeRoom replaces it. TRTC callbacks compare it,
     * as text, with user ids, and room events compare it with the uid they carry.
     */
    private int mLiveUid;
    /**
     * Current mode: 1 is the plain stream, 2 voice mic, 3 video chat and 5 voice party room, as
     * labelled in changeRole. It starts at 1 and decides which branch initManager and initPlayer
     * take.
     */
    private int mPlayType = 1;
    /**
     * Viewer account. Its profile user id is a string, so every comparison with a numeric uid goes
     * through String.valueOf.
     */
    private IHPAccount mAccount;
    /**
     * mLogWatchDisposable stops logWatchTime from arming a second timer while it is set.
     * mInitDisposable is the running userInto request, which onSwipeRoom disposes before it starts
     * the next one.
     */
    private Disposable mLogWatchDisposable, mInitDisposable;
    /**
     * Last URL passed to startPlay. It is reused to restart the stream after LIVE_ON, the end of a
     * PK, or the close of a multi-user video room.
     */
    private String mUrl;
    /**
     * Time in milliseconds at which logWatchTime last ran.
     */
    private long watchStart;
    /**
     * Video chat data for the room. initPlayer mode 3 and gotoMultiRoomNotRole search its user
     * list for the viewer's own entry.
     */
    private VideoChatInfo mViewChatInfo;
    /**
     * Voice party data for the room, used the same way by initPlayer mode 5 and
     * gotoAudioRoomNotRole.
     */
    private LiveModule.LivePartyBean mViewAudioChatInfo;
    /**
     * One-shot callback that a TRTC onExitRoom runs and then clears. changeRole sets it so that
     * going back to plain playback waits until the real-time room has actually been left.
     */
    private IExitTRTCListener mExitTRTCListener;
    /**
     * True while a mike PK is starting or known to be running. While it is true, event 105 does
     * not open the PK view again. initProfession sets it from the live_mike status and onLiveSwipe
     * clears it.
     */
    boolean isPkAgain = false;
    /**
     * True when the last successful userInto response had a live_party. muteMicLocal uses it to
     * decide whether the AudioChatManager branch may apply.
     */
    boolean isAudioRoom = false;
    /**
     * Last simple-UI flag received; it is passed straight on to the view.
     */
    private boolean isSimpleUi;


    /**
     * Stores the view, streamer uid and account, writes type into the inherited field and binds
     * itself to the view. No player or manager exists until initPlayer or initManager runs.
     */
    public LivePlayPresenter(LivePlayContract.View v, int liveUid, int type, IHPAccount hpAccount) {
        this.mView = v;
        this.mLiveUid = liveUid;
        this.mAccount = hpAccount;
        this.type = type;
        // Created once per presenter. unsubscribe only clears it and never disposes it.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Builds the media side for the current mPlayType after initManager runs. Mode 1 hands the
     * stream player's init to the view. Modes 3 and 5 set up the shared chat singletons with
     * listeners that turn TRTC callbacks into EventBus events. Any other value, mode 2 included,
     * goes through mMicManager, which initManager creates only in mode 2. Java still matches case
     * 5 on its own label even though default comes before it.
     */
    @Override
    public void initPlayer() {
        initManager();
        switch (mPlayType) {
            case 1:
                // Passes a method reference rather than calling it, so when the player is
                // initialised is up to the view.
                mView.bindPlayUI(mPlayManager::initPlayer);//绑定 player 初始化创建 surfaceView
                break;
            case 3:
                // The shared VideoChatManager gets a null first argument and the viewer's user id.
                // Its listener posts LiveLoadSuccessEvent on entering the room and reports video
                // availability and volumes to the UI.
                VideoChatManager.getInstance().initMicManager(null, mAccount.getProfile().getUserID(), new TRTCCloudListener() {
                    @Override
                    public void onEnterRoom(long l) {
                        super.onEnterRoom(l);
                        EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                    }

                    @Override
                    public void onUserVideoAvailable(String s, boolean b) {
                        super.onUserVideoAvailable(s, b);
                        LogUtils.d("TRTCCloud", "video:" + s);

                        //观众端收到组播画面准备好的消息后，再去播放观看音视频
                        if (s.equals(String.valueOf(mLiveUid))) {
                            // Only the streamer's own video counts as playback success. The TRTC
                            // user id is compared as text, so for uid 1024 it must equal "1024".
                            mView.onPlaySuccess();
                        }
                        // Any non-empty user id, the streamer's or a guest's, is forwarded as a
                        // type-1 VideoChatUiEvent with its availability flag.
                        if (!TextUtils.isEmpty(s)) {
                            EventBus.getDefault().post(new VideoChatUiEvent(1, s, b));
                        }
                    }

                    @Override
                    public void onError(int i, String s, Bundle bundle) {
                        super.onError(i, s, bundle);
                    }

                    @Override
                    public void onUserAudioAvailable(String s, boolean b) {
                        super.onUserAudioAvailable(s, b);
                        LogUtils.d("TRTCCloud", "audio:" + s);
                    }

                    @Override
                    public void onExitRoom(int i) {
                        super.onExitRoom(i);
                        LogUtils.d("TRTCCloud", "exitRoom:" + i);
                        // Runs the pending exit callback once and clears it, so a later exit from
                        // another room cannot run it again.
                        if (mExitTRTCListener != null) {
                            mExitTRTCListener.onExit();
                            mExitTRTCListener = null;
                        }
                    }

                    @Override
                    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int i) {
                        super.onUserVoiceVolume(userVolumes, i);
                        // Volume entries go to the video chat UI unchanged.
                        EventBus.getDefault().post(new UpdateVideoChatVoiceEvent(userVolumes));
                    }
                });
                // With no stored chat info the manager is still set up, but no preview starts and
                // no user entry is prepared.
                if (mViewChatInfo != null) {
                    // The preview starts only when the room has video opened and the chat info
                    // itself is marked as video. Both paths set type 2 on the manager.
                    if (mViewChatInfo.isIs_video_open() && mViewChatInfo.isIs_video()) {
                        VideoChatManager.getInstance().setType(2);
                        VideoChatManager.getInstance().initPreview(ContextHelper.getApplicationContext());
                        EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 1));
                    } else {
                        VideoChatManager.getInstance().setType(2);
                    }
                    // Finds the viewer's own entry by comparing uids as strings and stops at the
                    // first match.
                    for (VideoChatInfo.UserBean userBean : mViewChatInfo.getUser_list()) {
                        if (String.valueOf(userBean.getUid()).equals(mAccount.getProfile().getUserID())) {
                            mViewChatInfo.setUser(userBean);
                            break;
                        }
                    }
                    // A viewer missing from the list gets a stub entry holding only the parsed
                    // uid. Integer.parseInt throws if the profile id is not numeric.
                    if (mViewChatInfo.getUser() == null) {
                        VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                        userBean.setUid(Integer.parseInt(mAccount.getProfile().getUserID()));
                        mViewChatInfo.setUser(userBean);
                    }
                    // Posts the prepared info as a type-2 UI event; gotoMultiRoomNotRole posts
                    // type 1 for the same data.
                    EventBus.getDefault().post(new VideoChatUiEvent(2, null, mViewChatInfo, false));
                }
                break;
            default:
                // Voice-mic listener. When the streamer's video becomes available, the view is
                // rebound to the mic manager's TRTC instance instead of the stream player.
                mMicManager.initMicManager(new TRTCCloudListener() {
                    @Override
                    public void onError(int i, String s, Bundle bundle) {
                        super.onError(i, s, bundle);
                        LogUtils.d("TRTCCloud", "error:" + s + "[" + i + "]");
                    }

                    @Override
                    public void onUserVideoAvailable(String s, boolean b) {
                        super.onUserVideoAvailable(s, b);
                        LogUtils.d("TRTCCloud", "video:" + s);

                        //观众端收到组播画面准备好的消息后，再去播放观看音视频
                        if (s.equals(String.valueOf(mLiveUid))) {
                            mView.onPlaySuccess();
                            // Rebinding happens on every availability callback for the streamer,
                            // including ones where b is false, because only the uid is tested.
                            mView.bindPlayUI(mMicManager::getManager);
                        }
                    }

                    @Override
                    public void onUserAudioAvailable(String s, boolean b) {
                        super.onUserAudioAvailable(s, b);
                        LogUtils.d("TRTCCloud", "audio:" + s);
                    }

                    @Override
                    public void onExitRoom(int i) {
                        super.onExitRoom(i);
                        if (mExitTRTCListener != null) {
                            mExitTRTCListener.onExit();
                            mExitTRTCListener = null;
                        }
                    }

                    @Override
                    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int i) {
                        super.onUserVoiceVolume(userVolumes, i);
                        // Each volume entry is logged before the whole list is posted as
                        // UpdateMicVoiceEvent.
                        for (TRTCCloudDef.TRTCVolumeInfo item : userVolumes) {
                            LogUtils.d("onUserVoiceVolume", "volumes:" + item.userId + "," + item.volume);
                        }

                        EventBus.getDefault().post(new UpdateMicVoiceEvent(userVolumes));
                    }
                });
                break;
            case 5:
                // Voice party listener. Only audio availability is watched, and the streamer's
                // audio marks playback as successful.
                AudioChatManager.getInstance().initMicManager(mAccount.getProfile().getUserID(), new TRTCCloudListener() {
                    @Override
                    public void onEnterRoom(long l) {
                        super.onEnterRoom(l);
                        EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                    }

                    @Override
                    public void onError(int i, String s, Bundle bundle) {
                        super.onError(i, s, bundle);
                    }

                    @Override
                    public void onUserAudioAvailable(String s, boolean b) {
                        super.onUserAudioAvailable(s, b);
                        LogUtils.d("TRTCCloud", "audio:" + s);

                        //观众端收到组播画面准备好的消息后，再去播放观看音视频
                        if (s.equals(String.valueOf(mLiveUid))) {
                            mView.onPlaySuccess();
                        }
                    }

                    @Override
                    public void onExitRoom(int i) {
                        super.onExitRoom(i);
                        LogUtils.d("TRTCCloud", "exitRoom:" + i);
                        if (mExitTRTCListener != null) {
                            mExitTRTCListener.onExit();
                            mExitTRTCListener = null;
                        }
                    }

                    @Override
                    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int i) {
                        super.onUserVoiceVolume(userVolumes, i);
                        for (TRTCCloudDef.TRTCVolumeInfo item : userVolumes) {
                            LogUtils.d("onUserVoiceVolume", "volumes:" + item.userId + "," + item.volume);
                        }

                        EventBus.getDefault().post(new UpdateAudioChatVoiceEvent(userVolumes));
                    }
                });
                // Same lookup of the viewer's entry as mode 3, run on the party user list and
                // posted as a type-2 AudioChatUiEvent.
                if (mViewAudioChatInfo != null) {
                    for (LiveModule.LivePartyBean.UserListBean userBean : mViewAudioChatInfo.getUser_list()) {
                        if (String.valueOf(userBean.getUid()).equals(mAccount.getProfile().getUserID())) {
                            mViewAudioChatInfo.setUser(userBean);
                            break;
                        }
                    }
                    if (mViewAudioChatInfo.getUser() == null) {
                        LiveModule.LivePartyBean.UserListBean userBean = new LiveModule.LivePartyBean.UserListBean();
                        userBean.setUid(Integer.parseInt(mAccount.getProfile().getUserID()));
                        mViewAudioChatInfo.setUser(userBean);
                    }
                    EventBus.getDefault().post(new AudioChatUiEvent(2, null, mViewAudioChatInfo, false));
                }
                break;
        }
    }

    /**
     * Lazily creates the manager for modes 1 and 2 only; modes 3 and 5 use the VideoChatManager
     * and AudioChatManager singletons. Later calls keep the existing instance, so the player
     * listener is attached only once.
     */
    @Override
    public void initManager() {
        if (mPlayType == 1) {
            if (mPlayManager == null) {
                mPlayManager = new LivePlayManager(ContextHelper.getApplicationContext());
                // Player callbacks map directly onto the view. onError hands the manager itself to
                // the view.
                mPlayManager.setPlayerListener(new LivePlayManager.IPlayerListener() {
                    @Override
                    public void onSuccess() {
                        // Success is announced on the bus before the view is told.
                        EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
                        Log.e("", "==onSuccess=" + mPlayType);
                        mView.onPlaySuccess();
                    }

                    @Override
                    public void onError() {
                        mView.onPlayError(mPlayManager);
                    }

                    @Override
                    public void onWaring() {
                        mView.onPlayWaring();
                    }

                    @Override
                    public void onRelease() {
                        mView.onRelease();
                    }
                });
            }
        } else if (mPlayType == 2) {
            if (mMicManager == null) {
                // The viewer's user id is passed along with the fixed arguments 2 and 0.
                mMicManager = new LiveMicManager(2, mAccount.getProfile().getUserID(), 0);
            }
        }
    }

    /**
     * Returns the module last stored through setModule in the base class. Many handlers below read
     * it without a null check.
     */
    @Override
    public LiveModule getLiveModule() {
        return getModule();
    }

    @Override
    public int getLiveUid() {
        return mLiveUid;
    }

    /**
     * Posts the manager's GL surface together with the stored chat info as a type-2 UI event, so
     * the UI can place the local preview.
     */
    @Override
    public void addPushPreview() {
        EventBus.getDefault().post(new VideoChatUiEvent(2, VideoChatManager.getInstance().getGlSurfaceView(), mViewChatInfo, false));
    }

    /**
     * Remembers the URL for later restarts. It needs mPlayManager, which exists only after
     * initManager has run in mode 1.
     */
    @Override
    public void startPlay(String url) {
        this.mUrl = url;
        mPlayManager.start(url);
    }

    /**
     * Accepts a video chat invite, naming the viewer as both uid and invite_uid. The response only
     * goes through HttpStatusHelp.isSuccess, errors are ignored, and the subscription is not added
     * to mCompositeDisposable.
     */
    @Override
    public void videoChatInviteAgree() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("invite_uid", mAccount.getProfile().getUserID())
                .put("live_uid", mLiveUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatInviteAgree(requestBody)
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
    }

    /**
     * Leaves through dealExit, which sends the exit requests before the view closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(LiveExitEvent event) {
        dealExit();
    }

    /**
     * Passes sticker events to the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSticker(AnchorStickersEvent event) {
        mView.showStickers(event);
    }

    /**
     * Swiping to another room. It clears PK and simple-UI state, records the current room as the
     * one being left, then switches through onSwipeRoom. Event type 0 sets the jump flag and any
     * other type clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSwipe(SwipeRoomEvent event) {
        isPkAgain = false;
        EventBus.getDefault().post(new LiveSimpleUiEvent(false));
        LiveSwipeHelper.getInstance().setJump(event.getType() == 0);
        LiveListData oldData = new LiveListData();
        // Needs a stored module, because the old uid and flv URL come from its live data.
        oldData.setUid(getLiveModule().getLive().getUid());
        oldData.setPlay_flv(getLiveModule().getLive().getPlay_flv());
        LiveSwipeHelper.getInstance().setFromLiveData(oldData);
        onSwipeRoom(event.getData());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewLiveChange(LiveChangeViewLevelEvent event) {
        mView.onChangeViewLevel(event.getType());
    }


    /**
     * Acts only when the kick names this room's streamer; a kick for uid 12 is ignored while
     * watching uid 34. It then shows a long toast and exits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickoutByOwner(LiveRoomKickoutEvent event) {//被主播踢出房间
        if (event.getData() != null) {
            if (event.getData().getLive() != null) {
                if (event.getData().getLive().getUid() == mLiveUid) {
                    ContextHelper.showToast(R.string.kickout_live_room, Toast.LENGTH_LONG);
                    dealExit();
                }
            }
        }
    }

    /**
     * Either fetches the user again through getSelf, whose success posts a new UpdateGoldEvent
     * built from the returned gold, or writes the given gold straight into the module when one
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        if (event.isNeedApiUpdate()) {
            getSelf();
        } else {
            if (getLiveModule() != null) {
                getLiveModule().getSelf().setGold(event.getGold());
            }
        }
    }

    /**
     * Only types 1 and 2 are handled. Each writes event.isValue() into the matching gift setting
     * of the user. A missing module or any other type changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSetting(UpdateGiftSettingEvent event) {
        if (getLiveModule() != null) {
            switch (event.getType()) {
                case 1://震动
                    getLiveModule().getSelf().getSetting().setIs_gift_shock(event.isValue());
                    break;
                case 2://声音
                    getLiveModule().getSelf().getSetting().setIs_gift_sound(event.isValue());
                    break;
            }
        }
    }

    /**
     * No thread mode is given, so EventBus delivers this on the thread that posted it. onLiveSwipe
     * posts it from the main thread.
     */
    @Subscribe
    public void onSimpleUiReceive(LiveSimpleUiEvent event) {
        isSimpleUi = event.isSimpleUi();
        mView.simpleUi(isSimpleUi);
    }

    /**
     * Voice-mic control. 203 and 204 pass the live_voice data to the mute helpers, and 205 enters
     * the voice room again as a listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMicActionReceive(LiveMicActionReceiveEvent event) {
        switch (event.getType()) {
            case 203: {//禁麦
                muteMicLocal(event.getData().getLive_voice());
                break;
            }
            case 204: {//开麦
                unmuteMicLocal(event.getData().getLive_voice());
                break;
            }
            case 205: {//重启
                // Uses the IM user signature rather than a room-specific user_sig.
                gotoVoiceRoomNotRole(event.getData().getLive_voice().getRoomid(), IMHelp.getInstance().getUserSign());
                break;
            }
        }
    }

    /**
     * Multi-user video room control for codes 303 to 306. Each code reads data from live_multi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatRoomReceive(VideoChatRoomEvent event) {
        switch (event.getType()) {
            case 303: {//禁麦
                muteMicLocal(event.getData().getLive_multi());
                break;
            }
            case 304: {//开麦
                unmuteMicLocal(event.getData().getLive_multi());
                break;
            }
            case 305: {//多人视频开启
                // Opening sets the video room flag and readies a player for the current mode. It
                // then joins the multi room without a seat, which switches mPlayType to 3 and
                // releases every manager again.
                HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                if (mPlayManager != null) {
                    mView.bindPlayUI(mPlayManager::initPlayer);//绑定 player 初始化创建 surfaceView
                } else {
                    initPlayer();
                }
                // The IM signature is used for the multi room as well.
                gotoMultiRoomNotRole(event.getData().getLive_multi().getRoomid(), IMHelp.getInstance().getUserSign());
                break;
            }
            case 306: {//多人视频关闭

                // Closing tells the view, clears the room flag and restarts the plain stream from
                // the stored mUrl. mPlayType is not changed in this branch.
                ContextHelper.showToast(R.string.streamer_close_the_room, Toast.LENGTH_SHORT);
                mView.onVideoChatClose();
                HPMicStatusHelper.getInstance().setVideoChatRoom(false);

                if (mPlayManager != null) {
                    mView.bindPlayUI(mPlayManager::initPlayer);//绑定 player 初始化创建 surfaceView
                } else {
                    initPlayer();
                }
                startPlay(mUrl);
                break;
            }
        }
    }

    /**
     * Applies the mute state stored in HPMicStatusHelper for the event's uid; only the uid is read
     * from the event. For the viewer's own uid in modes 3 and 5 the server is also told. Other
     * uids are muted or unmuted only locally, and modes other than 3 and 5 do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteRemoteReceive(MicRemoteMuteEvent event) {
        switch (mPlayType) {
            case 3://视频连麦
                // In mode 3, an mMicManager left from an earlier voice-mic session receives the
                // same mute before the video chat manager does.
                if (mMicManager != null) {
                    if (event.getUid().equals(mAccount.getProfile().getUserID())) {//观众自己的操作
                        mMicManager.muteLocal(HPMicStatusHelper.getInstance().getStatus(event.getUid()));
                    } else {
                        // For another user only that user's remote stream is muted or unmuted.
                        mMicManager.muteRemote(event.getUid(), HPMicStatusHelper.getInstance().getStatus(event.getUid()));
                    }
                }
                if (VideoChatManager.getInstance().getManager() != null) {
                    if (event.getUid().equals(mAccount.getProfile().getUserID())) {//观众自己的操作
                        VideoChatManager.getInstance().muteLocal(HPMicStatusHelper.getInstance().getStatus(event.getUid()));
                        RequestBody requestBody = new RequestBodyBuilder()
                                .put("uid", mAccount.getProfile().getUserID())
                                .put("to_uid", mAccount.getProfile().getUserID())
                                .put("live_uid", mLiveUid)
                                .build();
                        // A stored status of true for the viewer calls videoChatUserMute, and
                        // false calls videoChatUserUnMute. The body names the viewer as both uid
                        // and to_uid.
                        Observable<EmptyModule> observable = HPMicStatusHelper.getInstance().getStatus(event.getUid()) ?
                                RetrofitNetwork.retrofitAPI
                                        .create(API.LiveApi.class)
                                        .videoChatUserMute(requestBody) :
                                RetrofitNetwork.retrofitAPI
                                        .create(API.LiveApi.class)
                                        .videoChatUserUnMute(requestBody);
                        observable
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EmptyModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Stored so that unsubscribe can cancel the request.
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
                    } else {
                        VideoChatManager.getInstance().muteRemote(event.getUid(), HPMicStatusHelper.getInstance().getStatus(event.getUid()));
                    }
                }
                break;
            case 5://语音直播
                // Voice party version of the same logic. The server calls are muteAudio and
                // unmuteAudio, chosen by the stored status in the same way.
                if (AudioChatManager.getInstance().getManager() != null) {
                    if (event.getUid().equals(mAccount.getProfile().getUserID())) {//观众自己的操作
                        AudioChatManager.getInstance().muteLocal(HPMicStatusHelper.getInstance().getStatus(event.getUid()));
                        RequestBody requestBody = new RequestBodyBuilder()
                                .put("uid", mAccount.getProfile().getUserID())
                                .put("to_uid", mAccount.getProfile().getUserID())
                                .put("live_uid", mLiveUid)
                                .build();
                        Observable<EmptyModule> observable = HPMicStatusHelper.getInstance().getStatus(event.getUid()) ?
                                RetrofitNetwork.retrofitAPI
                                        .create(API.LiveApi.class)
                                        .muteAudio(requestBody) :
                                RetrofitNetwork.retrofitAPI
                                        .create(API.LiveApi.class)
                                        .unmuteAudio(requestBody);
                        observable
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
                    } else {
                        AudioChatManager.getInstance().muteRemote(event.getUid(), HPMicStatusHelper.getInstance().getStatus(event.getUid()));
                    }
                }
                break;
        }
    }

    /**
     * Type 401 reports status 405 to the view only when the connect user list is empty; a
     * non-empty list does nothing. Any other type passes the data's own type code, together with
     * the stream player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKRoomReceive(MultiPKRoomEvent event) {
        if (event.getType() == 401) {
            if (event.getData().getLive_connect().getUser_list().isEmpty()) {
                mView.onMultiPKStatusChange(405, mPlayManager);
            }
        } else {
            mView.onMultiPKStatusChange(event.getData().getType(), mPlayManager);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBeautyDialog(OpenBeautyEvent event) {
        mView.openBeautyDialog();
    }

    /**
     * Switches to the event's mode with room 0 and an empty sign, without forcing, so a request
     * for the mode already active is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeRole(ChangeRoleEvent event) {
        changeRole(event.getType(), 0, "", false);
    }

    /**
     * Type 1 carries server video-chat actions and is dropped when live_multi or live names
     * another streamer. Types 2 and 3 are UI requests keyed by getUiType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatActionReceive(VideoChatActionReceiveEvent event) {
        switch (event.getType()) {
            case 1: {
                if (event.getData().getLive_multi() != null) {
                    if (event.getData().getLive_multi().getUid() != mLiveUid) {
                        return;
                    }
                }
                if (event.getData().getLive() != null) {
                    if (event.getData().getLive().getUid() != mLiveUid) {
                        return;
                    }
                }
                // 508 starts video chat through startVideoChatForce, 509 closes the view and stops
                // it, and 510 and 511 apply the mute and unmute state for the viewer.
                switch (event.getData().getType()) {
                    case 508:
                        if (event.getData() != null && event.getData().getLive_multi() != null) {
                            // Video is switched on for the viewer if the room forces it or the
                            // viewer's own entry has video. For example, is_video_open false with
                            // the viewer's is_video true sets is_video_open to true. Only the
                            // first matching entry is checked.
                            boolean isForceWatch = event.getData().getLive_multi().isIs_video_open();
                            if (event.getData().getLive_multi().getUser_list() != null) {
                                for (int i = 0; i < event.getData().getLive_multi().getUser_list().size(); i++) {
                                    if (String.valueOf(event.getData().getLive_multi().getUser_list().get(i).getUid()).equals(IMHelp.getInstance().getUserId())) {
                                        if (isForceWatch || event.getData().getLive_multi().getUser_list().get(i).isIs_video()) {
                                            event.getData().getLive_multi().setIs_video_open(true);
                                        }
                                        break;
                                    }
                                }
                            }
                            // Called whether or not the viewer appears in the user list.
                            startVideoChatForce(event.getData().getLive_multi());
                        }
                        break;
                    case 509:
                        mView.onVideoChatClose();
                        stopVideoChat(event.getData().getLive_multi());
                        break;
                    case 510:
                        if (event.getData().getLive_multi() != null && event.getData().getLive_multi().getUser_list() != null) {
                            for (VideoChatInfo.UserBean userBean : event.getData().getLive_multi().getUser_list()) {
                                if (IMHelp.getInstance().getUserId().equals(String.valueOf(userBean.getUid()))) {
                                    // Only the viewer's own entry is inspected. A mute done by the
                                    // room owner shows a toast before the mute is applied below.
                                    if (userBean.isMuteOperaByRoomOwner()) {
                                        ContextHelper.showToast(R.string.forbid_audio_tip, Toast.LENGTH_SHORT);
                                    }
                                    break;
                                }
                            }
                        }
                        // Applies the mute whether or not the toast was shown.
                        muteMicLocal(event.getData().getLive_multi());
                        break;
                    case 511:
                        unmuteMicLocal(event.getData().getLive_multi());
                        break;
                }
                break;
            }
            case 2: {
                // UI type 10 switches the shared manager to audio only; other UI types are
                // ignored.
                if (event.getUiType() == 10) {
                    VideoChatManager.getInstance().toAudio();
                }
                break;
            }
            case 3: {
                // UI type 2 rebinds the view to the video chat manager's TRTC instance.
                if (event.getUiType() == 2) {
                    mView.bindPlayUI(VideoChatManager.getInstance()::getManager);
                }
                break;
            }
        }
    }

    /**
     * Voice party actions. 801 records an AdjustUtils event and forces the viewer onto the party
     * mic when party data is present. 802 and 805 leave the mic, and 805 also tells the view. 803
     * and 804 apply the mute state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioChatUserEvent(PartyOnlineUserEvent event) {
        switch (event.getType()) {
            case 801: {//音频开启
                AdjustUtils.trackEvent(AdjustUtils.voice_mic_on);
                if (event.getData() != null && event.getData().getLive_party() != null) {
                    startAudioChatForce(event.getData().getLive_party());
                }
                break;
            }
            case 802: {//音频关闭
                stopAudioChat(event.getData().getLive_party());
                break;
            }
            case 803: {//静音
                muteMicLocal(event.getData().getLive_party());
                break;
            }
            case 804: {//解除静音
                unmuteMicLocal(event.getData().getLive_party());
                break;
            }
            case 805: {//被踢出语音直播间
                stopAudioChat(event.getData().getLive_party());
                mView.onAudioChatRemoved();
                break;
            }
        }
    }

    /**
     * Merges a server update into the stored module. It copies gold, then every grade field, and
     * if the new level is higher it recomputes gift usability through dealGift. The gift pack list
     * is then reconciled in place. The method needs a stored module whose self has a grade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(UpdateLiveModuleEvent event) {

        if (event.getSelf() != null) {//金币变化
            getLiveModule().getSelf().setGold(event.getSelf().getGold());
            if (event.getSelf().getGrade() != null) {//等级变化
                // Compared before any field is overwritten: old level 9 and new level 10 gives
                // true, while equal levels give false.
                boolean isUpdate = event.getSelf().getGrade().getLv() > getLiveModule().getSelf().getGrade().getLv();
                getLiveModule().getSelf().getGrade().setColor(event.getSelf().getGrade().getColor());
                getLiveModule().getSelf().getGrade().setExp(event.getSelf().getGrade().getExp());
                getLiveModule().getSelf().getGrade().setId(event.getSelf().getGrade().getId());
                getLiveModule().getSelf().getGrade().setImage(event.getSelf().getGrade().getImage());
                getLiveModule().getSelf().getGrade().setLv(event.getSelf().getGrade().getLv());
                getLiveModule().getSelf().getGrade().setName(event.getSelf().getGrade().getName());
                getLiveModule().getSelf().getGrade().setNext(event.getSelf().getGrade().getNext());
                getLiveModule().getSelf().getGrade().setUpgrade(event.getSelf().getGrade().getUpgrade());
                getLiveModule().getSelf().getGrade().setProgress(event.getSelf().getGrade().getProgress());
                getLiveModule().getSelf().getGrade().setBg_color_from(event.getSelf().getGrade().getBg_color_from());
                getLiveModule().getSelf().getGrade().setBg_color_to(event.getSelf().getGrade().getBg_color_to());
                getLiveModule().getSelf().getGrade().setBorder_color(event.getSelf().getGrade().getBorder_color());
                if (isUpdate) {//升级了
                    dealGift();
                }
            }
        }
        // A null list means the pack did not change. An empty list sets every local free count to
        // 0.
        if (event.getGift_pack_list() != null) {
            if (event.getGift_pack_list().isEmpty()) {//背包礼物全使用了
                for (ILiveGift giftBean : getLiveModule().getGift_pack_list()) {
                    giftBean.setFree_number(0);
                }
            } else {
                // Example: local ids 1 and 2, update [id 2 count 5, id 3 count 1]. Id 1 drops to
                // 0, id 2 becomes 5, and id 3 is appended by the next loop with its own count.
                // Both passes are nested scans, so the cost grows with the product of the two list
                // sizes.
                for (ILiveGift giftBean : getLiveModule().getGift_pack_list()) {
                    boolean isSame = false;
                    for (ILiveGift item : event.getGift_pack_list()) {
                        if (giftBean.getId() == item.getId()) {
                            isSame = true;
                            giftBean.setFree_number(item.getFree_number());
                            break;
                        }
                    }
                    if (!isSame) {//本地存在的 这次没有过来 表明这个礼物此时数量为0
                        giftBean.setFree_number(0);
                    }
                }
                for (LiveModule.GiftPackListBean item : event.getGift_pack_list()) {//新加了新的包裹物品 原来没有的
                    boolean isSame = false;
                    for (ILiveGift giftBean : getLiveModule().getGift_pack_list()) {
                        if (giftBean.getId() == item.getId()) {
                            isSame = true;
                            break;
                        }
                    }
                    if (!isSame) {
                        getLiveModule().getGiftPackList().add(item);
                    }
                }
            }
            //更新背包礼物的数量
            EventBus.getDefault().post(new UpdateBagGiftCountEvent());
            // The bag count event goes out for any non-null pack list. The gift notify carries the
            // new gift's id only when the update includes a gift.
            if (event.getGift() != null) {//礼物上新了
                EventBus.getDefault().post(new LiveGiftNotifyEvent(event.getGift().getId()));
            } else {
                EventBus.getDefault().post(new LiveGiftNotifyEvent());
            }
        }
    }

    /**
     * Applies a noble update: icon list, gold and grade when self is present, then the user pack
     * list, set even when the event's list is null. Unlike the other overload it calls dealGift
     * without comparing levels first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(NobleUpdateEvent event) {
        if (event.getSelf() != null) {//金币变化
            getLiveModule().getSelf().setIco_list(event.getSelf().getIco_list());
            getLiveModule().getSelf().setGold(event.getSelf().getGold());
            if (event.getSelf().getGrade() != null) {//等级变化
                getLiveModule().getSelf().getGrade().setColor(event.getSelf().getGrade().getColor());
                getLiveModule().getSelf().getGrade().setExp(event.getSelf().getGrade().getExp());
                getLiveModule().getSelf().getGrade().setId(event.getSelf().getGrade().getId());
                getLiveModule().getSelf().getGrade().setImage(event.getSelf().getGrade().getImage());
                getLiveModule().getSelf().getGrade().setLv(event.getSelf().getGrade().getLv());
                getLiveModule().getSelf().getGrade().setName(event.getSelf().getGrade().getName());
                getLiveModule().getSelf().getGrade().setNext(event.getSelf().getGrade().getNext());
                getLiveModule().getSelf().getGrade().setUpgrade(event.getSelf().getGrade().getUpgrade());
                getLiveModule().getSelf().getGrade().setProgress(event.getSelf().getGrade().getProgress());
                getLiveModule().getSelf().getGrade().setBg_color_from(event.getSelf().getGrade().getBg_color_from());
                getLiveModule().getSelf().getGrade().setBg_color_to(event.getSelf().getGrade().getBg_color_to());
                getLiveModule().getSelf().getGrade().setBorder_color(event.getSelf().getGrade().getBorder_color());
            }
        }
        getLiveModule().getSelf().setUser_pack_list(event.getUser_pack_list());
        // The noble info is copied only when event.getSelf() is present.
        if (event.getSelf() != null) {
            getLiveModule().getSelf().setUser_noble(event.getSelf().getUser_noble());
        }
        dealGift();
    }

    /**
     * Marks each tagged gift and each pack gift as usable when the user's level reaches the gift's
     * minimum; noble gifts also need the user's noble to allow gifts. Example: at level 12 a gift
     * with user_lv_from 10 is usable, but as a noble gift with is_gift false it is not. With no
     * grade the level is 0.
     */
    private void dealGift() {
        if (getLiveModule() != null && getLiveModule().getGiftPackList() != null) {
            boolean isGift = false;
            if (getLiveModule().getSelf().getUser_noble() != null && getLiveModule().getSelf().getUser_noble().getNoble() != null) {
                isGift = getLiveModule().getSelf().getUser_noble().getNoble().isIs_gift();
            }

            int level = 0;
            if (getLiveModule().getSelf().getGrade() != null) {
                level = getLiveModule().getSelf().getGrade().getLv();
            }
            for (LiveModule.GiftTagListBean giftTagListBean : getLiveModule().getGift_tag_list()) {
                for (ILiveGift giftBean : giftTagListBean.getList()) {
                    if (giftBean.isIs_noble()) {//是否贵族礼物
                        // & on two booleans evaluates both sides and gives the same result as &&.
                        giftBean.setIs_usable(level >= giftBean.getUser_lv_from() & isGift);
                    } else {
                        giftBean.setIs_usable(level >= giftBean.getUser_lv_from());
                    }
                }
            }
            for (ILiveGift item : getLiveModule().getGift_pack_list()) {
                if (item.isIs_noble()) {//是否贵族礼物
                    item.setIs_usable(level >= item.getUser_lv_from() & isGift);
                } else {
                    item.setIs_usable(level >= item.getUser_lv_from());
                }
            }
        }
    }


    /**
     * LIVE_OFF sets mode 1, releases every manager, resets the global self mic status to 0 and
     * clears the video chat flag, then tells the view. LIVE_ON rebuilds the player for the current
     * mode, restarts mUrl and enters the room again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(UiReceiveEvent event) {
        switch (event.getType()) {
            case UiReceiveEvent.LIVE_OFF: {//直播结束
                mPlayType = 1;
                releaseManager();
                mView.onLiveClose();
                GlobalData.newInstance().setKeyValue(GlobalDef.KEY_SELF_MIC_STATUS, 0);
                HPMicStatusHelper.getInstance().setOnVideoChat(false);
                break;
            }
            case UiReceiveEvent.LIVE_ON: {
                initPlayer();
                startPlay(mUrl);
                // is_hidden is true here, so initProfession returns before posting any entrance
                // effect.
                initProfession(false, false, false, false, false, true);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraChangeReceive(LiveCameraChangeEvent event) {
        VideoChatManager.getInstance().switchCamera();
    }

    //美颜、瘦脸等调节
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChange(LiveBeautyChangeEvent event) {
        VideoChatManager.getInstance().setBeautifyParam(event.getType(), event.getValue());
    }

    /**
     * Closing a web game refreshes gold from the wealth endpoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWebGame(CloseWebGameEvent event) {
        getUserWealth();
    }

    /**
     * A null or empty model name turns the filter off; any other name turns it on with that model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChange(LiveFilterChangeEvent event) {
        if (TextUtils.isEmpty(event.getModel())) {
            VideoChatManager.getInstance().enableFilter(false, null);
        } else {
            VideoChatManager.getInstance().enableFilter(true, event.getModel());
        }
    }

    /**
     * Releases every media path whatever mode was active: the stream player, the voice-mic manager
     * and both chat singletons. mPlayManager and mMicManager stay assigned, so initManager reuses
     * them.
     */
    private void releaseManager() {
        if (mPlayManager != null) {
            mPlayManager.releaseTxPlayer();
        }
        if (mMicManager != null) {
            mMicManager.release();
        }
        VideoChatManager.getInstance().release();
        AudioChatManager.getInstance().release();
    }

    /**
     * Stops only the stream player; real-time rooms keep running.
     */
    @Override
    public void stopManager() {
        if (mPlayManager != null) {
            mPlayManager.stop();
        }
    }

    /**
     * Switches rooms in place. It resets the shared PK and video-room flags and sends the exit
     * requests while mLiveUid still names the old room. It then changes mLiveUid, releases the
     * media, cancels a pending userInto and enters the new room. The request bodies read mLiveUid
     * when they are built, so changing it first would report the new room as the one left.
     */
    public void onSwipeRoom(LiveListData data) {
        HPMicStatusHelper.getInstance().setVideoChatRoom(false);//是否是视频连麦
        HPMicStatusHelper.getInstance().setMultiPK(false);//是否是多人pk
        HPChatContextHelper.getInstance().setConnectPKId(0);//pk房间
        HPChatContextHelper.getInstance().setConnectPKUid(0);//pk房间
        HPChatContextHelper.getInstance().setMultiPKList(null);//pk房间
        postExit();
        postMicRoom();
        postMicApply();
        // Dropping the timer lets logWatchTime arm a new one for the new room.
        if (mLogWatchDisposable != null) {
            mLogWatchDisposable.dispose();
            mLogWatchDisposable = null;
        }
        mPlayType = 1;
        mLiveUid = data.getUid();

        mView.onSwipeLive();
        releaseManager();
        // Cancels a userInto still running for the old room, so its response cannot replace the
        // new room's module.
        if (mInitDisposable != null && !mInitDisposable.isDisposed()) {
            mInitDisposable.dispose();
        }
        // isSwipe is true here and is passed through to bindProfession.
        initProfession(false, false, false, false, true, false);
        initPlayer();
        // Plays the swiped room's flv URL in mode 1, which was set above.
        startPlay(data.getPlay_flv());
    }

    /**
     * Sends the exit request and, when the helper says they apply, the mic-leave and
     * mic-apply-cancel requests, then lets the view close. None of the requests is awaited.
     */
    @Override
    public void dealExit() {
        postExit();
        postMicRoom();
        postMicApply();
        mView.onExit();
    }

    /**
     * Reports leaving the current room, then calls initProfession with every flag false, whether
     * the request succeeds or fails. There is no observeOn, so that call starts on the io thread.
     */
    private void postSwipe() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .userExit(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveModule data) {
                        initProfession(false, false, false, false, false, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initProfession(false, false, false, false, false, false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fire-and-forget exit report. It has no result handling and no observeOn, so nothing here
     * touches the UI.
     */
    private void postExit() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("live_uid", mLiveUid)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .userExit(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<LiveModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveModule data) {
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
     * Only when HPMicStatusHelper says the viewer is on a mic, asks the server to remove them,
     * naming the viewer as both uid and to_uid.
     */
    private void postMicRoom() {
        if (HPMicStatusHelper.getInstance().isOnMic()) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("live_uid", mLiveUid)
                    .put("to_uid", mAccount.getProfile().getUserID())
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .liveVoiceExit(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule data) {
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
     * Same pattern for a pending mic application, which is withdrawn through liveVoiceApplyDel.
     */
    private void postMicApply() {
        if (HPMicStatusHelper.getInstance().isMicApply()) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("live_uid", mLiveUid)
                    .put("to_uid", mAccount.getProfile().getUserID())
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitAPI
                    .create(API.LiveApi.class)
                    .liveVoiceApplyDel(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule data) {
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
     * Records the start time and arms a one-shot timer whose length in minutes is task count 2
     * from HPTaskHelper. While mLogWatchDisposable is set no second timer starts. When it fires,
     * the callback writes a log line, and errors go to LogWriter.e.
     */
    public void logWatchTime() {
        watchStart = System.currentTimeMillis();
        if (mLogWatchDisposable == null) {
            mLogWatchDisposable = Flowable.timer(HPTaskHelper.getInstance().getTaskCount(2), TimeUnit.MINUTES)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        Log.e("", "===");
                    }, LogWriter::e);
            mCompositeDisposable.add(mLogWatchDisposable);
        }
    }

    /**
     * Joins the voice-mic room as a listener. It sets mode 2 and releases every manager, and
     * initPlayer creates mMicManager if needed and installs its listener. Then the room is built
     * and entered with 21, the code changeRole uses when the viewer is not on the mic.
     */
    public void gotoVoiceRoomNotRole(int roomId, String sign) {
        mPlayType = 2;
        releaseManager();
        initPlayer();
        // mMicManager is present here because initPlayer ran initManager in mode 2 just before.
        mMicManager.build(roomId, String.valueOf(mLiveUid), sign);
        mMicManager.enterRoom(21);
    }

    /**
     * Joins the multi-user video room without a seat. It sets mode 3 and releases the managers.
     * The video chat singleton gets a new listener and the viewer's entry is prepared from
     * mViewChatInfo, then the room is built and entered with 21. Unlike initPlayer's mode 3
     * branch, it posts no VideoChatActionReceiveEvent.
     */
    public void gotoMultiRoomNotRole(int roomId, String sign) {
        mPlayType = 3;
        releaseManager();
        VideoChatManager.getInstance().initMicManager(null, mAccount.getProfile().getUserID(), new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long l) {
                super.onEnterRoom(l);
                EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
            }

            @Override
            public void onUserVideoAvailable(String s, boolean b) {
                super.onUserVideoAvailable(s, b);
                LogUtils.d("TRTCCloud", "video:" + s);

                //观众端收到组播画面准备好的消息后，再去播放观看音视频
                if (s.equals(String.valueOf(mLiveUid))) {
                    mView.onPlaySuccess();
                }
                if (!TextUtils.isEmpty(s)) {
                    EventBus.getDefault().post(new VideoChatUiEvent(1, s, b));
                }
            }

            @Override
            public void onUserAudioAvailable(String s, boolean b) {
                super.onUserAudioAvailable(s, b);
                LogUtils.d("TRTCCloud", "audio:" + s);
            }

            @Override
            public void onExitRoom(int i) {
                super.onExitRoom(i);
                LogUtils.d("TRTCCloud", "exitRoom:" + i);
                if (mExitTRTCListener != null) {
                    mExitTRTCListener.onExit();
                    mExitTRTCListener = null;
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int i) {
                super.onUserVoiceVolume(userVolumes, i);
                EventBus.getDefault().post(new UpdateVideoChatVoiceEvent(userVolumes));
            }

            @Override
            public void onError(int i, String s, Bundle bundle) {
                super.onError(i, s, bundle);
                LogUtils.d("TRTCCloud", "onError:" + i + ":" + s);
            }
        });
        if (mViewChatInfo != null) {
            if (mViewChatInfo.isIs_video_open() && mViewChatInfo.isIs_video()) {
                VideoChatManager.getInstance().setType(2);
                VideoChatManager.getInstance().initPreview(ContextHelper.getApplicationContext());
            } else {
                VideoChatManager.getInstance().setType(2);
            }
            for (VideoChatInfo.UserBean userBean : mViewChatInfo.getUser_list()) {
                if (String.valueOf(userBean.getUid()).equals(mAccount.getProfile().getUserID())) {
                    mViewChatInfo.setUser(userBean);
                    break;
                }
            }
            if (mViewChatInfo.getUser() == null) {
                VideoChatInfo.UserBean userBean = new VideoChatInfo.UserBean();
                userBean.setUid(Integer.parseInt(mAccount.getProfile().getUserID()));
                mViewChatInfo.setUser(userBean);
            }
            // Type 1 here, while initPlayer posts type 2 for the same data.
            EventBus.getDefault().post(new VideoChatUiEvent(1, null, mViewChatInfo, false));
        }
        // The room is built and entered only after the listener is installed and the chat info is
        // posted.
        VideoChatManager.getInstance().build(roomId, String.valueOf(mLiveUid), sign);
        VideoChatManager.getInstance().enterRoom(21);
    }

    /**
     * Voice party version of gotoMultiRoomNotRole. It sets mode 5, gives AudioChatManager a
     * listener, prepares the viewer's entry from mViewAudioChatInfo, then builds the room and
     * enters with 21.
     */
    private void gotoAudioRoomNotRole(int roomId, String sign) {
        mPlayType = 5;
        releaseManager();

        AudioChatManager.getInstance().initMicManager(mAccount.getProfile().getUserID(), new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long l) {
                super.onEnterRoom(l);
                EventBus.getDefault().post(new LiveLoadSuccessEvent(true));
            }

            @Override
            public void onUserAudioAvailable(String s, boolean b) {
                super.onUserAudioAvailable(s, b);
                LogUtils.d("TRTCCloud", "audio:" + s);

                //观众端收到组播画面准备好的消息后，再去播放观看音视频
                if (s.equals(String.valueOf(mLiveUid))) {
                    mView.onPlaySuccess();
                }
            }

            @Override
            public void onExitRoom(int i) {
                super.onExitRoom(i);
                LogUtils.d("TRTCCloud", "exitRoom:" + i);
                if (mExitTRTCListener != null) {
                    mExitTRTCListener.onExit();
                    mExitTRTCListener = null;
                }
            }

            @Override
            public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int i) {
                super.onUserVoiceVolume(userVolumes, i);
                for (TRTCCloudDef.TRTCVolumeInfo item : userVolumes) {
                    LogUtils.d("onUserVoiceVolume", "volumes:" + item.userId + "," + item.volume);
                }

                EventBus.getDefault().post(new UpdateAudioChatVoiceEvent(userVolumes));
            }

            @Override
            public void onError(int i, String s, Bundle bundle) {
                super.onError(i, s, bundle);
                LogUtils.d("TRTCCloud", "onError:" + i + ":" + s);
            }
        });
        if (mViewAudioChatInfo != null) {
            for (LiveModule.LivePartyBean.UserListBean userBean : mViewAudioChatInfo.getUser_list()) {
                if (String.valueOf(userBean.getUid()).equals(mAccount.getProfile().getUserID())) {
                    mViewAudioChatInfo.setUser(userBean);
                    break;
                }
            }
            if (mViewAudioChatInfo.getUser() == null) {
                LiveModule.LivePartyBean.UserListBean userBean = new LiveModule.LivePartyBean.UserListBean();
                userBean.setUid(Integer.parseInt(mAccount.getProfile().getUserID()));
                mViewAudioChatInfo.setUser(userBean);
            }
            EventBus.getDefault().post(new AudioChatUiEvent(2, null, mViewAudioChatInfo, false));
        }
        AudioChatManager.getInstance().build(roomId, String.valueOf(mLiveUid), sign);
        AudioChatManager.getInstance().enterRoom(21);
    }

    /**
     * Moves to a mode. The same mode is ignored unless isForce is set. Modes 2, 3 and 5 release
     * everything, rebuild through initPlayer and enter the room: voice mic uses 20 when the viewer
     * is on the mic and 21 otherwise, and the other two always use 20. Any other mode leaves the
     * real-time room first and restarts the stream only in the exit callback.
     */
    private void changeRole(int type, int roomId, String sign, boolean isForce) {
        if (mPlayType == type && !isForce) {
            return;
        }
        mPlayType = type;
        if (mPlayType == 3) {//如果是视频连麦
            releaseManager();
            // initPlayer in mode 3 installs the listener and prepares mViewChatInfo before the
            // room is built.
            initPlayer();

            VideoChatManager.getInstance().build(roomId, String.valueOf(mLiveUid), sign);
            VideoChatManager.getInstance().enterRoom(20);
        } else if (mPlayType == 2) {//如果是语音连麦
            releaseManager();
            initPlayer();
            // mMicManager is present because initPlayer just ran initManager in mode 2.
            mMicManager.build(roomId, String.valueOf(mLiveUid), sign);
            if (HPMicStatusHelper.getInstance().isOnMic()) {//当前用户在麦上
                mMicManager.enterRoom(20);
            } else {
                mMicManager.enterRoom(21);
            }
        } else if (mPlayType == 5) {//如果是语音直播间
            releaseManager();
            initPlayer();
            AudioChatManager.getInstance().build(roomId, String.valueOf(mLiveUid), sign);
            AudioChatManager.getInstance().enterRoom(20);
        } else {//如果是普通直播 去退出并且去除视频码流播放
            // The restart runs from onExitRoom, after the room has been left, and only if the mode
            // is still 1 at that moment. A switch to another mode before the callback skips it.
            if (mMicManager != null) {
                mExitTRTCListener = () -> {
                    if (mPlayType == 1) {
                        releaseManager();
                        initPlayer();
                        if (mPlayType == 1) {
                            startPlay(mUrl);
                        } else if (mPlayType == 2) {
                            mMicManager.build(roomId, String.valueOf(mLiveUid), sign);
                            mMicManager.enterRoom(20);
                        }
                    }
                };
                mMicManager.exitRoom();
            }
            // If the video chat manager also exists, its callback replaces the one set just above,
            // because mExitTRTCListener holds only one at a time.
            if (VideoChatManager.getInstance().getManager() != null) {
                mExitTRTCListener = () -> {
                    if (mPlayType == 1) {
                        releaseManager();
                        initPlayer();
                        startPlay(mUrl);
                    }
                };
                VideoChatManager.getInstance().exitRoom();
            }
        }
    }

    /**
     * Enters the room on the server and applies the response. On success it stores the module,
     * updates shared settings and tasks, routes the viewer into video chat or voice party when the
     * room has them, then posts entrance effects. A lucky-bag request follows through flatMap for
     * every userInto response, successful or not, and its list is posted on success.
     */
    @Override
    public void initProfession(boolean isAttention, boolean isMoment, boolean isLiveHouse, boolean isProfile, boolean isSwipe, boolean is_hidden) {
        RequestBody requestBody;
        // When the mysterious setting needs syncing, the same body also carries
        // is_setting_mysterious.
        if (SaveGlobalHelper.getInstance().isNeedUpdateMysterious(mAccount.getProfile().getUserID()))
            requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("live_uid", mLiveUid)
                    .put("is_moment", isMoment)
                    .put("is_moment_tag_highlight", isAttention)
                    .put("is_setting_mysterious", SaveGlobalHelper.getInstance().isMysterious(mAccount.getProfile().getUserID()))
                    .put("is_live_house", isLiveHouse)
                    .put("is_user_profile", isProfile)
                    .put("is_hidden", is_hidden)
                    .build();
        else
            requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("live_uid", mLiveUid)
                    .put("is_moment", isMoment)
                    .put("is_moment_tag_highlight", isAttention)
                    .put("is_live_house", isLiveHouse)
                    .put("is_user_profile", isProfile)
                    .put("is_hidden", is_hidden)
                    .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .userInto(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Kept so that onSwipeRoom can cancel this request, and added to the
                        // composite for teardown.
                        mInitDisposable = disposable;
                        mCompositeDisposable.add(disposable);
                    }
                })
                .doOnNext(new Consumer<LiveModule>() {
                    @Override
                    public void accept(LiveModule module) throws Exception {
                        if (HttpStatusHelp.isSuccess(module)) {//房间信息获取成功后 进入 直播房间
                            // The room counts as a voice party whenever live_party is present,
                            // whatever its user list holds.
                            isAudioRoom = module.getLive_party() != null;
                            if (isAudioRoom) {
                                AdjustUtils.trackEvent(AdjustUtils.voice_room_enter);
                            }
                            ShareSettingHelper.getInstance().setSetting(module.getSetting());
                            HPTaskHelper.getInstance().setTaskList(module.getSelf().getTask_list());
                            if (module.getLuxuryDiscount() != null) {
                                // Stamps the discount with the local time at which it was
                                // received.
                                module.getLuxuryDiscount().setLocalTime(System.currentTimeMillis());
                            }
                            // Stored before the steps below; the fan car path is later read back
                            // through getLiveModule.
                            setModule(module);

                            if (module.getLive_mike() != null) {
                                // Live_mike status below 3 marks a PK as running: status 2 gives
                                // true and 3 gives false.
                                isPkAgain = module.getLive_mike().getStatus() < 3;
                            } else {
                                isPkAgain = false;
                            }
                            // The watch timer starts only for an open live.
                            if (module.getLive().isIs_open()) {
                                logWatchTime();
                            }
                            //先判断有无连麦
                            if (module.getLive_multi() != null && module.getLive_multi().getUser_list() != null) {
                                // A video chat user list marks the room as a video chat room. A
                                // viewer in the list joins with their entry's admin video flag and
                                // mute state. Otherwise the mic status is cleared and they watch
                                // through gotoMultiRoomNotRole.
                                HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                                boolean isMySelf = false;
                                for (VideoChatInfo.UserBean userBean : module.getLive_multi().getUser_list()) {
                                    if (mAccount.getProfile().getUserID().equals(String.valueOf(userBean.getUid()))) {//连麦与c自己相关
                                        isMySelf = true;
                                        boolean isForceWatch = module.getLive_multi().isIs_video_open();
                                        if (isForceWatch || userBean.isIs_video()) {
                                            module.getLive_multi().setIs_video_open(true);
                                        }
                                        HPMicStatusHelper.getInstance().setCloseVideoByAdmin(userBean.isCloseVideoOperaByRoomOwner());
                                        // startVideoChat is not forced, so nothing is rebuilt if
                                        // mode 3 is already active.
                                        startVideoChat(module.getLive_multi());
                                        muteMicLocal(module.getLive_multi());
                                        break;
                                    }
                                }

                                if (!isMySelf) {
                                    //自己没有视频
                                    HPMicStatusHelper.getInstance().clear();
                                    HPMicStatusHelper.getInstance().setMuteByAdmin(false);
                                    HPMicStatusHelper.getInstance().setOnVideoChat(false);
                                    HPMicStatusHelper.getInstance().setCloseVideoByAdmin(false);
                                    VideoChatInfo info = module.getLive_multi();
                                    mViewChatInfo = info;
                                    // Uses the room's own user_sig from the response rather than
                                    // the IM signature.
                                    gotoMultiRoomNotRole(info.getRoomid(), info.getUser_sig());
                                }
                                //多人视频连麦的底部信息
                                if (module.getMulti_credit_rank_msg() != null) {
                                    EventBus.getDefault().post(new MultiCreditRankMsgInfoEvent(module.getMulti_credit_rank_msg()));
                                }
                            }
                            //后判断有无语音连麦
                            if (module.getLive_party() != null && module.getLive_party().getUser_list() != null) {
                                // Same routing for the voice party. When a room has both a video
                                // chat and a party list, both blocks run, in this order.
                                boolean isMySelf = false;
                                for (LiveModule.LivePartyBean.UserListBean userBean : module.getLive_party().getUser_list()) {
                                    if (mAccount.getProfile().getUserID().equals(String.valueOf(userBean.getUid()))) {//连麦与c自己相关
                                        isMySelf = true;
                                        startAudioChat(module.getLive_party());
                                        muteMicLocal(module.getLive_party());
                                        break;
                                    }
                                }
                                if (!isMySelf) {
                                    //自己没有连麦
                                    HPMicStatusHelper.getInstance().clear();
                                    HPMicStatusHelper.getInstance().setMuteByAdmin(false);
                                    HPMicStatusHelper.getInstance().setOnPartyLive(false);
                                    mViewAudioChatInfo = module.getLive_party();
                                    gotoAudioRoomNotRole(module.getLive_party().getRoomid(), module.getLive_party().getUser_sig());
                                }
                                //语音直播的底部信息
                                if (module.getLive_party_credit_rank() != null) {
                                    EventBus.getDefault().post(new PartyCreditRankMsgInfoEvent(module.getLive_party_credit_rank()));
                                }
                            }
                            // Any live_connect object reports status 400 to the view, with the
                            // stream player.
                            if (module.getLive_connect() != null) {
                                mView.onMultiPKStatusChange(400, mPlayManager);
                            }
                            // The view receives the module before the entrance effects; the
                            // returns below only skip effects.
                            mView.bindProfession(module, isSwipe);
                            //进入房间时播放动画
                            if (module.getLive() != null && module.getLive().isIs_open() && module.isIs_into()) {//开播才有进入动画
                                if (is_hidden) {
                                    return;
                                }
                                if (HPChatContextHelper.getInstance().isOfficialInvisible()) {//隐身
                                    return;
                                }

                                ChatRoomData data = new ChatRoomData();
                                UserMsgInfo userMsgInfo = new UserMsgInfo();
                                // Effects are chosen in order: fan club with fan level type 2 or
                                // more, then role 3 or more, then an active noble, then a car
                                // alone. Only the first match posts its effect. The fan branch
                                // returns early, so fans never get the guard effect.
                                if (module.isIs_fan() && module.getFan_level_type() >= 2) {//粉丝团成员——金属徽章
                                    //基本信息
                                    userMsgInfo.setUid(module.getSelf().getUid());
                                    userMsgInfo.setNickname(module.getSelf().getNickname());
                                    //头像
                                    userMsgInfo.setAvatar(module.getSelf().getAvatar());
                                    //用户角色
                                    userMsgInfo.setRole_id(module.getSelf().getUser_role().getRole_id());
                                    //头像框
                                    if (module.getSelf().getUser_frame() != null) {
                                        UserAvatarFrame.FrameBean frame = new UserAvatarFrame.FrameBean();
                                        frame.setWebp(module.getSelf().getUser_frame().getFrame().getWebp());
                                        frame.setImage(module.getSelf().getUser_frame().getFrame().getImage());
                                        userMsgInfo.setFrame(frame);
                                    }
                                    //粉丝团信息
                                    userMsgInfo.setFan_level(module.getFan_level());
                                    userMsgInfo.setFan_level_type(module.getFan_level_type());
                                    userMsgInfo.setFan_lamp_name(module.getFan_lamp_name());
                                    //神秘人
                                    UserSetting userSetting = new UserSetting();
                                    userSetting.setIs_mysterious(module.getSelf().getSetting().isIs_mysterious());
                                    userMsgInfo.setSetting(userSetting);
                                    data.setSend(userMsgInfo);
                                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.FAN_INTO, data));
                                    //添加进场坐骑
                                    if (!TextUtils.isEmpty(module.getFan_car_url())) {
                                        UserCarInfo car = new UserCarInfo();
                                        // Reads the car path through getLiveModule, which
                                        // setModule has already set to this module.
                                        car.setPath(getLiveModule().getFan_car_url());
                                        car.setAvatar(module.getSelf().getAvatar());
                                        car.setNickName(module.getSelf().getNickname());
                                        userMsgInfo.setCar(car);
                                        // The car effect reuses the same data object, now with the
                                        // car added, that the fan effect above was posted with.
                                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, data));
                                    }
                                    return;
                                } else if (module.getSelf().getUser_role() != null && module.getSelf().getUser_role().getRole_id() >= 3) {//VIP或者超级VIP
                                    //基本信息
                                    userMsgInfo.setUid(module.getSelf().getUid());
                                    userMsgInfo.setNickname(module.getSelf().getNickname());
                                    //头像
                                    userMsgInfo.setAvatar(module.getSelf().getAvatar());
                                    //用户角色
                                    userMsgInfo.setRole_id(module.getSelf().getUser_role().getRole_id());
                                    //头像框
                                    if (module.getSelf().getUser_frame() != null) {
                                        UserAvatarFrame.FrameBean frame = new UserAvatarFrame.FrameBean();
                                        frame.setWebp(module.getSelf().getUser_frame().getFrame().getWebp());
                                        frame.setImage(module.getSelf().getUser_frame().getFrame().getImage());
                                        userMsgInfo.setFrame(frame);
                                    }
                                    //用户等级
                                    UserGradeInfo grade = new UserGradeInfo();
                                    grade.setNext(module.getSelf().getGrade().getNext());
                                    grade.setExp(module.getSelf().getGrade().getExp());
                                    grade.setId(module.getSelf().getGrade().getId());
                                    grade.setName(module.getSelf().getGrade().getName());
                                    grade.setLv(module.getSelf().getGrade().getLv());
                                    grade.setBg_color_from(module.getSelf().getGrade().getBg_color_from());
                                    grade.setBg_color_to(module.getSelf().getGrade().getBg_color_to());
                                    grade.setBorder_color(module.getSelf().getGrade().getBorder_color());
                                    grade.setColor(module.getSelf().getGrade().getColor());
                                    grade.setImage(module.getSelf().getGrade().getImage());
                                    grade.setProgress(module.getSelf().getGrade().getProgress());
                                    grade.setRanking(module.getSelf().getGrade().getRanking());
                                    grade.setRanking_bg(module.getSelf().getGrade().getRanking_bg());
                                    grade.setRanking_ico(module.getSelf().getGrade().getRanking_ico());
                                    grade.setUpgrade(module.getSelf().getGrade().getUpgrade());
                                    userMsgInfo.setGrade(grade);
                                    //神秘人
                                    UserSetting userSetting = new UserSetting();
                                    userSetting.setIs_mysterious(module.getSelf().getSetting().isIs_mysterious());
                                    userMsgInfo.setSetting(userSetting);
                                    data.setSend(userMsgInfo);
                                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.VIP_INTO, data));
                                    //添加进场坐骑
                                    if (module.getSelf().getUser_car() != null && module.getSelf().getUser_car().getCar().getId() > 0) {
                                        userMsgInfo.setCar(module.getSelf().getUser_car().getCar());
                                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, data));
                                    }
                                } else if (module.getSelf().getUser_noble() != null && module.getSelf().getUser_noble().isIs_use() && module.getSelf().getUser_noble().getNoble() != null) {//用户是否贵族
                                    //基本信息
                                    userMsgInfo.setUid(module.getSelf().getUid());
                                    userMsgInfo.setNickname(module.getSelf().getNickname());
                                    //头像
                                    userMsgInfo.setAvatar(module.getSelf().getAvatar());
                                    //用户角色
                                    if (module.getSelf().getUser_role() != null) {
                                        userMsgInfo.setRole_id(module.getSelf().getUser_role().getRole_id());
                                    } else {
                                        userMsgInfo.setRole_id(0);
                                    }
                                    //头像框
                                    if (module.getSelf().getUser_frame() != null) {
                                        UserAvatarFrame.FrameBean frame = new UserAvatarFrame.FrameBean();
                                        frame.setWebp(module.getSelf().getUser_frame().getFrame().getWebp());
                                        frame.setImage(module.getSelf().getUser_frame().getFrame().getImage());
                                        userMsgInfo.setFrame(frame);
                                    }
                                    //用户等级
                                    UserGradeInfo grade = new UserGradeInfo();
                                    grade.setNext(module.getSelf().getGrade().getNext());
                                    grade.setExp(module.getSelf().getGrade().getExp());
                                    grade.setId(module.getSelf().getGrade().getId());
                                    grade.setName(module.getSelf().getGrade().getName());
                                    grade.setLv(module.getSelf().getGrade().getLv());
                                    grade.setBg_color_from(module.getSelf().getGrade().getBg_color_from());
                                    grade.setBg_color_to(module.getSelf().getGrade().getBg_color_to());
                                    grade.setBorder_color(module.getSelf().getGrade().getBorder_color());
                                    grade.setColor(module.getSelf().getGrade().getColor());
                                    grade.setImage(module.getSelf().getGrade().getImage());
                                    grade.setProgress(module.getSelf().getGrade().getProgress());
                                    grade.setRanking(module.getSelf().getGrade().getRanking());
                                    grade.setRanking_bg(module.getSelf().getGrade().getRanking_bg());
                                    grade.setRanking_ico(module.getSelf().getGrade().getRanking_ico());
                                    grade.setUpgrade(module.getSelf().getGrade().getUpgrade());
                                    userMsgInfo.setGrade(grade);
                                    //用户贵族身份
                                    UserNobleInfo.Noble noble = new UserNobleInfo.Noble();
                                    noble.setDanmu(module.getSelf().getUser_noble().getNoble().getDanmu());
                                    noble.setDanmu_overall(module.getSelf().getUser_noble().getNoble().getDanmu_overall());
                                    noble.setIco(module.getSelf().getUser_noble().getNoble().getIco());
                                    noble.setId(module.getSelf().getUser_noble().getNoble().getId());
                                    noble.setName(module.getSelf().getUser_noble().getNoble().getName());
                                    noble.setFrame_id(module.getSelf().getUser_noble().getNoble().getFrame_id());
                                    // into_id is filled with the noble id.
                                    noble.setInto_id(module.getSelf().getUser_noble().getNoble().getId());
                                    userMsgInfo.setNoble(noble);
                                    //神秘人
                                    UserSetting userSetting = new UserSetting();
                                    userSetting.setIs_mysterious(module.getSelf().getSetting().isIs_mysterious());
                                    userMsgInfo.setSetting(userSetting);
                                    data.setSend(userMsgInfo);
                                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.NOBLE_INTO, data));
                                    //添加进场坐骑
                                    if (module.getSelf().getUser_car() != null && module.getSelf().getUser_car().getCar().getId() > 0) {
                                        userMsgInfo.setCar(module.getSelf().getUser_car().getCar());
                                        EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, data));
                                    }
                                } else if (module.getSelf().getUser_car() != null && module.getSelf().getUser_car().getCar().getId() > 0) {//用户的进场坐骑
                                    //基本信息
                                    userMsgInfo.setUid(module.getSelf().getUid());
                                    userMsgInfo.setNickname(module.getSelf().getNickname());
                                    //头像
                                    userMsgInfo.setAvatar(module.getSelf().getAvatar());
                                    //用户角色
                                    if (module.getSelf().getUser_role() != null) {
                                        userMsgInfo.setRole_id(module.getSelf().getUser_role().getRole_id());
                                    } else {
                                        userMsgInfo.setRole_id(0);
                                    }
                                    //头像框
                                    if (module.getSelf().getUser_frame() != null) {
                                        UserAvatarFrame.FrameBean frame = new UserAvatarFrame.FrameBean();
                                        frame.setWebp(module.getSelf().getUser_frame().getFrame().getWebp());
                                        frame.setImage(module.getSelf().getUser_frame().getFrame().getImage());
                                        userMsgInfo.setFrame(frame);
                                    }
                                    userMsgInfo.setCar(module.getSelf().getUser_car().getCar());
                                    data.setSend(userMsgInfo);
                                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.INVESTORINTO, data));
                                }
                                // The guard effect reuses userMsgInfo, so besides the guard data
                                // it keeps fields set by the branch above, such as car, frame or
                                // noble.
                                if (module.getSelf().getGuard() != null && module.getSelf().getGuard().getId() != 0) {//守护信息
                                    //基本信息
                                    userMsgInfo.setUid(module.getSelf().getUid());
                                    userMsgInfo.setNickname(module.getSelf().getNickname());
                                    //头像
                                    userMsgInfo.setAvatar(module.getSelf().getAvatar());
                                    //用户角色
                                    if (module.getSelf().getUser_role() != null) {
                                        userMsgInfo.setRole_id(module.getSelf().getUser_role().getRole_id());
                                    } else {
                                        userMsgInfo.setRole_id(0);
                                    }
                                    //用户等级
                                    UserGradeInfo grade = new UserGradeInfo();
                                    grade.setNext(module.getSelf().getGrade().getNext());
                                    grade.setExp(module.getSelf().getGrade().getExp());
                                    grade.setId(module.getSelf().getGrade().getId());
                                    grade.setName(module.getSelf().getGrade().getName());
                                    grade.setLv(module.getSelf().getGrade().getLv());
                                    grade.setBg_color_from(module.getSelf().getGrade().getBg_color_from());
                                    grade.setBg_color_to(module.getSelf().getGrade().getBg_color_to());
                                    grade.setBorder_color(module.getSelf().getGrade().getBorder_color());
                                    grade.setColor(module.getSelf().getGrade().getColor());
                                    grade.setImage(module.getSelf().getGrade().getImage());
                                    grade.setProgress(module.getSelf().getGrade().getProgress());
                                    grade.setRanking(module.getSelf().getGrade().getRanking());
                                    grade.setRanking_bg(module.getSelf().getGrade().getRanking_bg());
                                    grade.setRanking_ico(module.getSelf().getGrade().getRanking_ico());
                                    grade.setUpgrade(module.getSelf().getGrade().getUpgrade());
                                    userMsgInfo.setGrade(grade);
                                    //守护信息
                                    userMsgInfo.setGuard(module.getSelf().getUser_guard().getGuard());
                                    //神秘人
                                    UserSetting userSetting = new UserSetting();
                                    userSetting.setIs_mysterious(module.getSelf().getSetting().isIs_mysterious());
                                    userMsgInfo.setSetting(userSetting);
                                    data.setSend(userMsgInfo);
                                    EventBus.getDefault().post(new EffectReceiveEvent(LiveEffectType.GUARDIAN_INTO, data));
                                }
                            }
                        } else {
                            // A failed status sends the message to the view; the lucky-bag request
                            // still follows.
                            mView.onError(module.getMsg());
                        }
                    }
                })
                .flatMap(module -> RetrofitNetwork.retrofitNewAPI
                        .create(API.LiveApi.class)
                        .luckyBagList(new RequestBodyBuilder()
                                .put("uid", mAccount.getProfile().getUserID())
                                .put("liveUId", mLiveUid)
                                .build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(new Observer<LuckyBagListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Posts lucky bags only when the list is non-null and the status succeeds; the
                    // size is logged first.
                    @Override
                    public void onNext(LuckyBagListModule module) {
                        if (module != null && module.getData() != null) {
                            Log.d("LuckyBagList_debug", "onNext " + module.getData().size());
                            if (HttpStatusHelp.isSuccess(module)) {
                                EventBus.getDefault().post(new LuckyBagInfoEvent(module.getData()));
                            }
                        }
                    }

                    // Errors from either request end here, so a failed userInto is only logged.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("LuckyBagList_debug", "onError " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the user and posts the returned gold as an UpdateGoldEvent, which updateGold writes
     * into the module. Failures are dropped.
     */
    @Override
    public void getSelf() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userSelf(requestBody)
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

                            EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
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
     * Same as getSelf but through the new API's wealth endpoint, and only when data is present.
     */
    @Override
    public void getUserWealth() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI
                .create(API.UserApi.class)
                .getUserWealth(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserWealthModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserWealthModule info) {
                        if (HttpStatusHelp.isSuccess(info)) {
                            if (info.getData() != null) {
                                EventBus.getDefault().post(new UpdateGoldEvent(info.getData().getGold()));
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
     * Applies the server mute flag in the viewer's own entry to the first manager found:
     * mMicManager, then AudioChatManager (only in a voice party room), then VideoChatManager. A
     * null or empty list returns at once. With mMicManager the flag is applied only when the local
     * status is not muted; the chat branches overwrite the local status and chat mute with the
     * server flag.
     */
    private void muteMicLocal(ITRTCRequireInfo info) {
        if (info == null || info.getUserList() == null || info.getUserList().isEmpty()) {
            return;
        }
        for (ITRTCRequireUserInfo userBean : info.getUserList()) {
            if (mAccount.getProfile().getUserID().equals(String.valueOf(userBean.getUid()))) {//自己的情况
                if (mMicManager != null) {
                    HPMicStatusHelper.getInstance().setMuteByAdmin(userBean.isMuteOperaByRoomOwner());
                    if (!HPMicStatusHelper.getInstance().getStatus(String.valueOf(userBean.getUid()))) {
                        mMicManager.muteLocal(userBean.isIs_mute());
                    }
                } else if (isAudioRoom && AudioChatManager.getInstance().getManager() != null) {
                    HPMicStatusHelper.getInstance().setMuteByAdmin(userBean.isMuteOperaByRoomOwner());
                    HPMicStatusHelper.getInstance().setStatus(String.valueOf(userBean.getUid()), userBean.isIs_mute());
                    AudioChatManager.getInstance().getManager().muteLocal(userBean.isIs_mute());
                    HPChatContextHelper.getInstance().setMute(userBean.isIs_mute());
                } else if (VideoChatManager.getInstance().getManager() != null) {
                    HPMicStatusHelper.getInstance().setMuteByAdmin(userBean.isMuteOperaByRoomOwner());
                    HPMicStatusHelper.getInstance().setStatus(String.valueOf(userBean.getUid()), userBean.isIs_mute());
                    VideoChatManager.getInstance().getManager().muteLocal(userBean.isIs_mute());
                    HPChatContextHelper.getInstance().setMute(userBean.isIs_mute());
                }
                break;
            }
        }
    }

    /**
     * Same lookup as muteMicLocal, but every branch applies the server flag only when the local
     * status is not muted and none writes the status back. A viewer who muted themselves therefore
     * stays muted.
     */
    private void unmuteMicLocal(ITRTCRequireInfo info) {
        if (info == null || info.getUserList() == null || info.getUserList().isEmpty()) {
            return;
        }
        for (ITRTCRequireUserInfo userBean : info.getUserList()) {
            if (mAccount.getProfile().getUserID().equals(String.valueOf(userBean.getUid()))) {//自己的情况
                if (mMicManager != null) {
                    HPMicStatusHelper.getInstance().setMuteByAdmin(userBean.isMuteOperaByRoomOwner());
                    if (!HPMicStatusHelper.getInstance().getStatus(String.valueOf(userBean.getUid())))
                        mMicManager.muteLocal(userBean.isIs_mute());
                } else if (isAudioRoom && AudioChatManager.getInstance().getManager() != null) {
                    HPMicStatusHelper.getInstance().setMuteByAdmin(userBean.isMuteOperaByRoomOwner());
                    if (!HPMicStatusHelper.getInstance().getStatus(String.valueOf(userBean.getUid())))
                        AudioChatManager.getInstance().getManager().muteLocal(userBean.isIs_mute());
                } else if (VideoChatManager.getInstance().getManager() != null) {
                    HPMicStatusHelper.getInstance().setMuteByAdmin(userBean.isMuteOperaByRoomOwner());
                    if (!HPMicStatusHelper.getInstance().getStatus(String.valueOf(userBean.getUid())))
                        VideoChatManager.getInstance().getManager().muteLocal(userBean.isIs_mute());
                }
                break;
            }
        }
    }

    /**
     * Resets mic status, marks the viewer as in video chat, stores the info and switches to mode 3
     * with the room's own signature, without forcing.
     */
    private void startVideoChat(VideoChatInfo info) {
        HPMicStatusHelper.getInstance().clear();
        HPMicStatusHelper.getInstance().setMuteByAdmin(false);
        HPMicStatusHelper.getInstance().setOnVideoChat(true);
        mViewChatInfo = info;
        changeRole(3, info.getRoomid(), info.getUser_sig(), false);
    }

    /**
     * Forced version. It also clears the admin video-close flag and the chat mute, uses the IM
     * signature, and enters again even when mode 3 is already active.
     */
    private void startVideoChatForce(VideoChatInfo info) {
        HPMicStatusHelper.getInstance().clear();
        HPMicStatusHelper.getInstance().setMuteByAdmin(false);
        HPMicStatusHelper.getInstance().setCloseVideoByAdmin(false);
        HPMicStatusHelper.getInstance().setOnVideoChat(true);
        HPChatContextHelper.getInstance().setMute(false);
        mViewChatInfo = info;
        changeRole(3, info.getRoomid(), IMHelp.getInstance().getUserSign(), true);
    }

    /**
     * Voice party version of startVideoChat, without forcing and with the party's own signature.
     */
    private void startAudioChat(LiveModule.LivePartyBean info) {
        HPMicStatusHelper.getInstance().clear();
        HPMicStatusHelper.getInstance().setMuteByAdmin(false);
        HPMicStatusHelper.getInstance().setOnPartyLive(true);
        mViewAudioChatInfo = info;
        changeRole(5, mViewAudioChatInfo.getRoomid(), mViewAudioChatInfo.getUser_sig(), false);
    }

    /**
     * Forced voice party entry with the IM signature. The mute state is applied right after the
     * switch, when the new manager exists.
     */
    private void startAudioChatForce(LiveModule.LivePartyBean info) {
        HPMicStatusHelper.getInstance().clear();
        HPMicStatusHelper.getInstance().setMuteByAdmin(false);
        HPMicStatusHelper.getInstance().setOnPartyLive(true);
        mViewAudioChatInfo = info;
        changeRole(5, mViewAudioChatInfo.getRoomid(), IMHelp.getInstance().getUserSign(), true);
        muteMicLocal(info);
    }

    /**
     * Leaves the chat seat through changeRole(false) and pauses the manager; mPlayType keeps its
     * value.
     */
    private void stopVideoChat(VideoChatInfo info) {
        HPMicStatusHelper.getInstance().setOnVideoChat(false);
        VideoChatManager.getInstance().changeRole(false);
        VideoChatManager.getInstance().onPause();
    }

    /**
     * Voice party version: the party flag is cleared and the manager leaves its seat and pauses,
     * while mPlayType stays unchanged.
     */
    private void stopAudioChat(LiveModule.LivePartyBean info) {
        HPMicStatusHelper.getInstance().setOnPartyLive(false);
        AudioChatManager.getInstance().changeRole(false);
        AudioChatManager.getInstance().onPause();
    }

    /**
     * Gives HPChatContextHelper live access to this room's streamer uid and the user's gold; gold
     * reads 0 while no module exists. unsubscribe removes it.
     */
    private void registerDateObserver() {
        HPChatContextHelper.getInstance().setLiveChannel(new HPChatContextHelper.ILiveChannel() {
            @Override
            public int getLiveUid() {
                return mLiveUid;
            }

            @Override
            public long getGold() {
                if (getLiveModule() != null) {
                    return getLiveModule().getSelf().getGold();
                }
                return 0;
            }
        });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        LogUtils.d("LifeObserver", "create");
        chatRoomRegister();
        registerDateObserver();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {

    }

    /**
     * Resumes the manager for the active mode: the audio one in mode 5 and the video one
     * otherwise. If that manager reports a background mute, the viewer's stored mute state is
     * applied again through onMuteRemoteReceive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterForeground(EnterForegroundEvent event) {
        boolean isBackground;
        if (mPlayType == 5) {
            isBackground = AudioChatManager.getInstance().isBackgroundMute();
            AudioChatManager.getInstance().onResume();
        } else {
            isBackground = VideoChatManager.getInstance().isBackgroundMute();
            VideoChatManager.getInstance().onResume();
        }
        if (isBackground) {
            onMuteRemoteReceive(new MicRemoteMuteEvent(IMHelp.getInstance().getUserId()));
        }
    }

    /**
     * Pauses the matching manager and, when it mutes in the background, pushes the viewer's mute
     * state to it and to the server as onEnterForeground does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterBackground(EnterBackgroundEvent event) {
        if (mPlayType == 5) {
            AudioChatManager.getInstance().onPause();
            if (AudioChatManager.getInstance().isBackgroundMute()) {
                onMuteRemoteReceive(new MicRemoteMuteEvent(IMHelp.getInstance().getUserId()));
            }
        } else {
            VideoChatManager.getInstance().onPause();
            if (VideoChatManager.getInstance().isBackgroundMute()) {
                onMuteRemoteReceive(new MicRemoteMuteEvent(IMHelp.getInstance().getUserId()));
            }
        }
    }

    /**
     * Runs on ON_DESTROY. It unregisters first so no event arrives during teardown, cancels stored
     * requests and releases every manager. Then it resets the shared mic, video, party, PK and
     * audio-room flags, which live in singletons and would otherwise carry over to the next room.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        LogUtils.d("LifeObserver", "activity:destroy");
        chatRoomUnregister();
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
        releaseManager();
        HPChatContextHelper.getInstance().setLiveChannel(null);
        HPMicStatusHelper.getInstance().setOnMic(false);//是否有开连麦
        HPMicStatusHelper.getInstance().setVideoChatRoom(false);//是否是视频连麦
        HPMicStatusHelper.getInstance().setOnVideoChat(false);//是否在视频连麦
        HPMicStatusHelper.getInstance().setOnPartyLive(false);//是否在语音连麦

        HPMicStatusHelper.getInstance().setMultiPK(false);//是否是多人pk
        HPChatContextHelper.getInstance().setConnectPKId(0);//pk房间
        HPChatContextHelper.getInstance().setConnectPKUid(0);
        HPChatContextHelper.getInstance().setMultiPKList(null);
        HPMicStatusHelper.getInstance().setAudioChatRoom(false);//是否是语音直播间
    }

    /**
     * Passes the PK opponent's mute flag to the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOtherMuteSetting(PkOtherMuteSettingEvent event) {
        mView.setManager2Mute(event.isMute());
    }

    /**
     * 100 marks a PK as starting, 103 restarts the stream from mUrl and leaves the PK view, and
     * 105 opens the PK view only while isPkAgain is false. A PK already started, or known from
     * initProfession, is therefore not opened twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePKActionReceive(LivePKActionReceiveEvent event) {
        switch (event.getType()) {
            case 100://开始连接
                isPkAgain = true;
                mView.onIsStickers(true);
                break;
            case 103://恢复直播
                initPlayer();
                startPlay(mUrl);

                mView.exitMikePk();
                isPkAgain = false;
                mView.onIsStickers(false);
                break;
            case 105:
                if (!isPkAgain)
                    mView.enterMikePk(event.getData().getLive_mike());//连麦PK
                break;
        }
    }

    /**
     * Closes the viewer's video on the server. On success it switches the manager to audio only
     * and calls toVideo, so video starts again through a second request.
     */
    @Override
    public void toVideoFromAudio() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", IMHelp.getInstance().getUserId())
                .put("live_uid", mLiveUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserVideoClose(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            VideoChatManager.getInstance().setVideo(false);
                            VideoChatManager.getInstance().toAudio();
                            toVideo();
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
     * Asks the server to open the viewer's video and starts the local preview only on success.
     */
    @Override
    public void toVideo() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", IMHelp.getInstance().getUserId())
                .put("live_uid", mLiveUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserVideo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            VideoChatManager.getInstance().startPreview();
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
     * Closes video for the given uid in the given room, not for mLiveUid, and lets the view switch
     * to its audio layout on success.
     */
    @Override
    public void toAudio(int uid, int liveUid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .put("to_uid", uid)
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserVideoClose(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindToAudio();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {

    }

    /**
     * Callback type held by mExitTRTCListener. changeRole sets it, and the TRTC onExitRoom
     * listeners run and clear it.
     */
    private interface IExitTRTCListener {
        void onExit();
    }
}
