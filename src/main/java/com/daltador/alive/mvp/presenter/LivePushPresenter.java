/*
 * Runs the broadcaster side of a live room. It gathers the start settings from a StartPushEvent,
 * opens the live on the server, and drives one of several push engines chosen by a numeric push
 * type: a plain pusher, a TRTC mic room, a cross-room mic link, video chat, audio chat, or a PK
 * pusher. EventBus handlers on the main thread react to server and UI events by releasing the
 * active managers, calling initPushConfig with a new type and then startPush with the stored url,
 * so those two calls must come in that order. One GLCameraXView is shared by the video engines and
 * is re-bound to the view whenever the layout changes. subscribe and unsubscribe, tied to the
 * create and destroy lifecycle events, start and tear down the bus registration, the message-queue
 * timer, the managers and the shared helper flags.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.beauty.TEBeautyKit;
import com.daltador.alive.beauty.opengl.view.CameraSize;
import com.daltador.alive.beauty.opengl.view.GLCameraXView;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.EnterBackgroundEvent;
import com.daltador.alive.common.entities.event.EnterForegroundEvent;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.entities.event.LiveMsgEvent;
import com.daltador.alive.common.entities.event.MultiCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.MultiPKMsgEvent;
import com.daltador.alive.common.entities.event.PartyCreditRankMsgInfoEvent;
import com.daltador.alive.common.entities.event.PkOtherMuteSettingEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.HPMicStatusHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.LuckyBagListModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.event.AdjustPushViewEvent;
import com.daltador.alive.entities.event.AnchorStickersEvent;
import com.daltador.alive.entities.event.ChangePushEngineEvent;
import com.daltador.alive.entities.event.GiftDiscountStartEvent;
import com.daltador.alive.entities.event.LiveBeautyChangeEvent;
import com.daltador.alive.entities.event.LiveCameraChangeEvent;
import com.daltador.alive.entities.event.LiveExitEvent;
import com.daltador.alive.entities.event.LiveFilterChangeEvent;
import com.daltador.alive.entities.event.LiveForceExitEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveMuteEvent;
import com.daltador.alive.entities.event.LivePKActionReceiveEvent;
import com.daltador.alive.entities.event.LivePushEvent;
import com.daltador.alive.entities.event.LuckyBagInfoEvent;
import com.daltador.alive.entities.event.MicRemoteMuteEvent;
import com.daltador.alive.entities.event.MultiPKRoomEvent;
import com.daltador.alive.entities.event.StartPushEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.entities.event.UpdateAudioChatVoiceEvent;
import com.daltador.alive.entities.event.UpdateBagGiftCountEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.event.UpdateMicVoiceEvent;
import com.daltador.alive.entities.event.UpdateVideoChatVoiceEvent;
import com.daltador.alive.entities.event.VideoChatUiEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.AudioChatManager;
import com.daltador.alive.help_live.LiveMicManager;
import com.daltador.alive.help_live.LivePkManager;
import com.daltador.alive.help_live.LivePlayManager;
import com.daltador.alive.help_live.LivePushManager;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.contract.LivePushContract;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the push contract's presenter on top of LiveBasePresenter, whose inherited type
 * field, setModule/getModule and chatRoomRegister/chatRoomUnregister calls it relies on.
 */
public class LivePushPresenter extends LiveBasePresenter implements LivePushContract.Presenter {

    public static final String TAG = "LivePushPresenter";

    private Context mContext;
    private LivePushContract.View mView;

    /**
     * Real display size in pixels, filled by initPreviewConfig; it sizes the camera view to full
     * screen, and mWidth alone sets the half-size layout during a mic link.
     */
    private int mWidth, mHeight;

    /**
     * Plain pusher for push type 1; initPushConfig builds a new one on each type-1 call.
     */
    private LivePushManager mLivePushManager;
    /**
     * PK pusher for push type 6; the type-6 branch releases the previous instance before it builds
     * a new one.
     */
    private LivePkManager mLivePkManager;
    /**
     * TRTC mic-room manager shared by push types 2 and 3.
     */
    private LiveMicManager mLiveMicManager;
    /**
     * Player for the remote anchor in a mode-1 mic link; initPkPlay creates it on first use and
     * reuses it afterwards.
     */
    private LivePlayManager mLivePlayManager;


    /**
     * Collects network subscriptions and the queue timer, so that unsubscribe can cancel them all
     * with one clear.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Account of the broadcaster; its profile user id is the uid in every request and the local
     * side in mic-link matching.
     */
    private IHPAccount mAccount;

    /**
     * Language, quality and title come from StartPushEvent and are sent unchanged in the begin
     * request of initProfession.
     */
    private String mLanguage;

    private int mLiveQuality;

    private String cover;

    private String mTitle;

    /**
     * Bitrate from StartPushEvent, passed to the type-1 pusher and the type-2 mic manager; the
     * type-3 link uses a fixed 800 instead.
     */
    private int bitrate;

    /**
     * Party size and type are sent as party_person_num and party_type when the live begins; the
     * setters let the view change them before that.
     */
    private int partySize = 0;

    private int partyType = 0;

    /**
     * Starts as the choice from StartPushEvent and is then overwritten by the begin response,
     * where the presence of live_party decides it; the mute and background handlers pick the audio
     * or video chat manager from it.
     */
    private boolean isAudioRoom;

    private String liveTitle;

    /**
     * Last url given to startPush; engine switches triggered by events restart pushing with this
     * stored value.
     */
    private String url;

    /**
     * Uid of the live, taken from the begin response; it is sent as live_uid, used by the lucky
     * bag request and exposed through the ILiveChannel.
     */
    private int liveUid;

    /**
     * Uid of the other anchor in a mode-2 mic link, set in startMikeBeginWait and sent as the
     * userId of the cross-room connect.
     */
    private int mSubUid;

    /**
     * Current engine code from 1 to 6, written at the start of initPushConfig; startPush and
     * onMuteChange branch on it. It defaults to 2.
     */
    private int mPushType = 2;

    /**
     * True until a successful begin response, after which the presenter reports that it is no
     * longer in preview.
     */
    private boolean mIsPreview = true;

    /**
     * The camera view shared by the video engines. initPreviewConfig or a type-1 initPushConfig
     * creates it; the other branches attach their pusher to it.
     */
    private GLCameraXView mCameraXView;

    /**
     * TRTC info of the other anchor in a mode-2 link; its room id goes into the JSON for
     * connectOtherRoom.
     */
    private LiveMikeInfo.TRTCBean mTrtcBean;

    /**
     * Multi-PK connect info of the current session, recorded by a 402 event or by the first 405
     * event when none is held.
     */
    private MultiPkInfo multiPKInfo;

    /**
     * The active mic link, compared by id so that end events for a different link are ignored.
     */
    private LiveMikeInfo mikeInfo;

    /**
     * Pending one-second timers started when the type-3 room is entered; the release helpers
     * dispose them, so a re-entry never leaves two in flight.
     */
    private Disposable mConnectDisposable;

    private Disposable mMuteDisposable;

    /**
     * FIFO of multi-PK chat messages of types 600 and 604, drained by the timer started in
     * startMultiQueueEngine.
     */
    private List<ChatRoomData> mMultiQueues;

    /**
     * Players for multi-PK participants keyed by uid as a string; entries are released when a user
     * leaves the list or the session ends.
     */
    private Map<String, LivePlayManager> mMultiPkManagers;

    /**
     * Set by a 100 PK event and cleared by a 103 end; while true, a mode-1 link start skips
     * rebuilding the PK pusher.
     */
    boolean isPkAgain = false;

    /**
     * Stores the view, the account and the live type into the inherited type field, and creates
     * the collections before handing itself to the view; EventBus registration waits until
     * subscribe.
     */
    public LivePushPresenter(LivePushContract.View view, int liveType, IHPAccount account) {
        mView = view;
        mAccount = account;
        this.type = liveType;
        mMultiPkManagers = new HashMap<>();
        mMultiQueues = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }


    @Override
    public String getLiveTitle() {
        return liveTitle;
    }

    @Override
    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    @Override
    public int getPartySize() {
        return partySize;
    }

    /**
     * Values set here last only until the next StartPushEvent overwrites them, and they are read
     * when initProfession sends the begin request.
     */
    @Override
    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    @Override
    public int getPartyType() {
        return partyType;
    }

    @Override
    public void setPartyType(int partyType) {
        this.partyType = partyType;
    }

    /**
     * Builds the engine for the given push type and attaches its pusher to the camera view. The
     * room id and signature matter only for types 2 to 5; callers pass 0 and an empty string for
     * types 1 and 6. Except for type 6, the shown callers release the managers they replace before
     * calling. Types 2, 3 and 4 expect mCameraXView to exist already, so a type-1 call or
     * initPreviewConfig must have created it.
     */
    @Override
    public void initPushConfig(Context context, int type, int roomId, String userSig) {
        // Stored first, so that a following startPush and later onMuteChange calls act on the
        // engine being built here.
        mPushType = type;
        Log.e("mPushType", "===" + mPushType);
        // Type 1 always builds a fresh pusher with the current bitrate, even when the camera view
        // is reused.
        if (mPushType == 1) {
            mLivePushManager = new LivePushManager(context);
            mLivePushManager.build(bitrate);
            Log.d(TAG, "mCameraXView isRelease=" + (mCameraXView != null ? mCameraXView.isRelease() : null));
            // The camera view is rebuilt only when there is none or the existing one was released;
            // otherwise the running preview is kept and only re-pointed at the new pusher.
            if (mCameraXView == null || mCameraXView.isRelease()) {
                mCameraXView = new GLCameraXView(context);
                // Capture is set to the 1080 size while the view takes the full real display size
                // measured in initPreviewConfig.
                mCameraXView.setCameraSize(CameraSize.size1080);
                mCameraXView.setViewSize(mWidth, mHeight);
                // The beauty kit is created for this context before the view reads the static
                // current instance.
                TEBeautyKit.create(context);
                mCameraXView.setBeautyKit(TEBeautyKit.currentTEBeautyKit);
                mView.bindLiveUI(mCameraXView);
                mCameraXView.startPreview();
            }
            // Runs whether the view is new or reused, so camera frames always feed the pusher
            // built just above.
            mCameraXView.setPushManager(mLivePushManager.getPusher());
        } else if (mPushType == 2) {
            // Type 2 joins a TRTC mic room with the chosen bitrate; the listener must be installed
            // before build so that room callbacks reach it.
            mLiveMicManager = new LiveMicManager(1, mAccount.getProfile().getUserID(), bitrate);
            mLiveMicManager.initMicManager(new TRTCCloudListener() {
                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                    // Errors from every engine become a LivePushEvent carrying the error code and
                    // no payload, so the UI handles failures in one place.
                    EventBus.getDefault().post(new LivePushEvent(errCode, null));
                    LogUtils.d("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                }

                @Override
                public void onUserVideoAvailable(String userId, boolean available) {
                    super.onUserVideoAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "video:" + userId);
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onEnterRoom(long elapsed) {
                    super.onEnterRoom(elapsed);
                    // Applies the global mute flag on room entry, because the user may have muted
                    // before the room was joined.
                    if (HPChatContextHelper.getInstance().isMute()) {
                        LogUtils.d("TRTCCloud", "enter:Mute");
                        mLiveMicManager.muteLocal(true);
                    }
                }

                @Override
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);
                    LogUtils.d("onUserVoiceVolume", "total:" + totalVolume);
                    for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                        LogUtils.d("onUserVoiceVolume", "volumes:" + info.userId + "," + info.volume);
                    }
                    // Per-user volumes are logged and then forwarded as UpdateMicVoiceEvent for
                    // the UI level display.
                    EventBus.getDefault().post(new UpdateMicVoiceEvent(userVolumes));
                }
            });
            // Joins with the given room id, the broadcaster's own user id and the signature from
            // the mic event.
            mLiveMicManager.build(roomId, mAccount.getProfile().getUserID(), userSig);
            mCameraXView.setPushManager(mLiveMicManager.getPusher());
        } else if (mPushType == 3) {
            // Type 3 is the cross-room mic link: it enters its own room, relays to CDN and then
            // connects to the other anchor's room.
            mLiveMicManager = new LiveMicManager(1, mAccount.getProfile().getUserID(), 800);
            mLiveMicManager.initMicManager(new TRTCCloudListener() {
                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                    LogUtils.d("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                    EventBus.getDefault().post(new LivePushEvent(errCode, null));
                }

                @Override
                public void onUserVideoAvailable(String userId, boolean available) {
                    super.onUserVideoAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "video:" + userId);
                    // When a remote user's video appears, the view gets that user id and a
                    // supplier of the mic manager so that it can build the remote view.
                    mView.bindMicUI(userId, mLiveMicManager::getManager);
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
                    super.onConnectOtherRoom(userId, errCode, errMsg);
                    LogUtils.d("TRTCCloud", "on connect other room, code:" + errCode + " msg:" + errMsg);
                    // A zero code means the connection worked; any other code shows a toast.
                    if (errCode != 0) {
                        ContextHelper.showToast("link error", Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onEnterRoom(long elapsed) {
                    super.onEnterRoom(elapsed);
                    // Any pending mute timer is disposed first, so a second room entry does not
                    // leave two timers running.
                    releaseMute();
                    // After a one-second delay on the main thread, local audio is muted again if
                    // the global flag is set.
                    mMuteDisposable = Flowable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                if (HPChatContextHelper.getInstance().isMute()) {
                                    mLiveMicManager.muteLocal(true);
                                }
                            }, LogWriter::e);
                    // The connect parameters name the other room and the other user, for example
                    // roomId taken from mTrtcBean and userId "200" when mSubUid is 200.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("roomId", mTrtcBean.getRoomid());
                        jsonObject.put("userId", String.valueOf(mSubUid));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building the JSON fails, the CDN relay and the cross-room connect are
                        // both skipped.
                        return;
                    }

                    // The CDN relay starts first, and the connect waits a further second on its
                    // own timer.
                    mLiveMicManager.startCDN(mAccount.getProfile().getUserID());
                    releaseConnect();
                    // The earlier connect timer is disposed just before this, so only the latest
                    // room entry triggers connectOtherRoom.
                    mConnectDisposable = Flowable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                mLiveMicManager.connectOtherRoom(String.valueOf(mSubUid), jsonObject.toString());
                            }, LogWriter::e);
                }
            });
            mLiveMicManager.build(roomId, mAccount.getProfile().getUserID(), userSig);
            mCameraXView.setPushManager(mLiveMicManager.getPusher());
        } else if (mPushType == 4) {
            // Type 4 hands the camera view and the listener to the video chat singleton, which
            // owns that engine.
            VideoChatManager.getInstance().initMicManager(mCameraXView, mAccount.getProfile().getUserID(), new TRTCCloudListener() {

                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                    LogUtils.d("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                    EventBus.getDefault().post(new LivePushEvent(errCode, null));
                }

                @Override
                public void onUserVideoAvailable(String userId, boolean available) {
                    super.onUserVideoAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "video:" + userId);
                    // Callbacks without a user id are dropped; the others become a
                    // VideoChatUiEvent of kind 1 carrying the availability flag.
                    if (TextUtils.isEmpty(userId)) return;
                    EventBus.getDefault().post(new VideoChatUiEvent(1, userId, available));
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onEnterRoom(long elapsed) {
                    super.onEnterRoom(elapsed);
                    LogUtils.d("TRTCCloud", "enter:Mute");
                    // Local mute follows the global flag before the server is told, so the local
                    // state and the reported state match.
                    VideoChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isMute());
                    // uid and to_uid are both the broadcaster, because the anchor reports its own
                    // microphone state for this live.
                    RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                            put("to_uid", mAccount.getProfile().getUserID()).put("live_uid", liveUid).build();

                    Observable<EmptyModule> observable;
                    // The endpoint is picked from the same flag: the streamer mute endpoint when
                    // muted, the unmute endpoint otherwise.
                    if (HPChatContextHelper.getInstance().isMute()) {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                                videoChatStreamerMute(body);
                    } else {
                        observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                                videoChatStreamerUnMute(body);
                    }
                    observable.subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept in the composite so that unsubscribe cancels the request if the
                            // presenter is torn down first.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule response) {
                            // The response is only passed to isSuccess; no further state changes
                            // follow either way.
                            HttpStatusHelp.isSuccess(response);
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
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);
                    LogUtils.d("onUserVoiceVolume", "total:" + totalVolume);
                    for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                        LogUtils.d("onUserVoiceVolume", "volumes:" + info.userId + "," + info.volume);
                    }
                    EventBus.getDefault().post(new UpdateVideoChatVoiceEvent(userVolumes));
                }
            });
            // The video chat singleton gets its type before build, and build uses the live uid
            // from the stored module, so the begin response must already have been handled.
            VideoChatManager.getInstance().setType(1);
            // The room id and signature come from the VideoChatInfo passed to startVideoChat.
            VideoChatManager.getInstance().build(roomId, String.valueOf(getModule().getLive().getUid()), userSig);
            mCameraXView.setPushManager(VideoChatManager.getInstance().getPusher());
        } else if (mPushType == 5) {
            // Type 5 is audio-only, so no pusher is attached to the camera view in this branch.
            AudioChatManager.getInstance().initMicManager(mAccount.getProfile().getUserID(), new TRTCCloudListener() {

                @Override
                public void onError(int errCode, String errMsg, Bundle extraInfo) {
                    super.onError(errCode, errMsg, extraInfo);
                    LogUtils.d("TRTCCloud", "error:" + errMsg + "[" + errCode + "]");
                    EventBus.getDefault().post(new LivePushEvent(errCode, null));
                }

                @Override
                public void onUserAudioAvailable(String userId, boolean available) {
                    super.onUserAudioAvailable(userId, available);
                    LogUtils.d("TRTCCloud", "audio:" + userId);
                }

                @Override
                public void onEnterRoom(long elapsed) {
                    super.onEnterRoom(elapsed);
                    // Local mute follows the global flag as soon as the audio room is entered.
                    AudioChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isMute());
                    RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                            put("to_uid", mAccount.getProfile().getUserID()).put("live_uid", liveUid).build();


                    RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                            videoChatStreamerUnMute(body).subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule response) {
                            HttpStatusHelp.isSuccess(response);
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
                public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
                    super.onUserVoiceVolume(userVolumes, totalVolume);
                    LogUtils.d("onUserVoiceVolume", "total:" + totalVolume);
                    for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                        LogUtils.d("onUserVoiceVolume", "volumes:" + info.userId + "," + info.volume);
                    }
                    EventBus.getDefault().post(new UpdateAudioChatVoiceEvent(userVolumes));
                }
            });
            AudioChatManager.getInstance().build(roomId, String.valueOf(getModule().getLive().getUid()), userSig);
        } else if (mPushType == 6) {
            // The type-6 branch disposes of its own previous PK pusher, because the shown callers
            // do not release it before a type-6 call.
            if (mLivePkManager != null) {
                mLivePkManager.release();
            }
            mLivePkManager = new LivePkManager(context);
            mLivePkManager.build();
            // The PK pusher is attached through setPKManager rather than setPushManager, so the
            // view feeds it as a separate PK output.
            mCameraXView.setPKManager(mLivePkManager.getPusher());
        }
    }

    @Override
    public void changePreviewSize(int pushSize) {
    }


    /**
     * Measures the real display size, including system bars, into mWidth and mHeight; on a 1080 by
     * 2400 screen they become 1080 and 2400. When isPreview is false it also creates and binds the
     * camera view without starting its preview; the resume handler starts it later.
     */
    @Override
    public void initPreviewConfig(Context context, int quality, boolean isPreview) {
        mContext = context;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        if (!isPreview) {
            mCameraXView = new GLCameraXView(context);
            mCameraXView.setCameraSize(CameraSize.size1080);
            mCameraXView.setViewSize(dm.widthPixels, dm.heightPixels);
            TEBeautyKit.create(context);
            mCameraXView.setBeautyKit(TEBeautyKit.currentTEBeautyKit);
            mView.bindLiveUI(mCameraXView);
        }
    }

    /**
     * Stores the url even for engines that do not use it, so that later event-driven engine
     * switches can pass it again.
     */
    @Override
    public void startPush(String url) {
        this.url = url;
        // Types 1 and 6 push to the url, types 4 and 5 enter their singleton rooms, and every
        // other type (2 and 3) enters the mic manager's room.
        if (mPushType == 1) {
            mLivePushManager.startPush(url);
        } else if (mPushType == 4) {
            VideoChatManager.getInstance().enterRoom();
        } else if (mPushType == 5) {
            AudioChatManager.getInstance().enterRoom();
        } else if (mPushType == 6) {
            mLivePkManager.startPush(url);
        } else {
            mLiveMicManager.enterRoom();
        }
    }

    /**
     * Cancels the pending cross-room connect timer if it is still live and forgets it; a disposed
     * or missing timer is left alone.
     */
    private void releaseConnect() {
        if (mConnectDisposable != null && !mConnectDisposable.isDisposed()) {
            mConnectDisposable.dispose();
            mConnectDisposable = null;
        }
    }

    /**
     * Same pattern as releaseConnect, for the delayed re-mute timer.
     */
    private void releaseMute() {
        if (mMuteDisposable != null && !mMuteDisposable.isDisposed()) {
            mMuteDisposable.dispose();
            mMuteDisposable = null;
        }
    }

    /**
     * Opens the live on the server with the start settings. doOnNext applies the begin response
     * and then flatMap requests the lucky bag list with the liveUid set by that step, so the order
     * matters: the bag request must be built after doOnNext. Bag data is posted as a
     * LuckyBagInfoEvent.
     */
    @Override
    public void initProfession() {
        // is_party sends the requested audio-room choice; the server's answer in live_party then
        // decides the real mode.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                put("title", mTitle).put("lang", mLanguage).put("quality", mLiveQuality)
                .put("party_person_num", partySize).put("party_type", partyType).put("live_title", liveTitle).put("is_party", isAudioRoom).build();
        // The begin subscription is added to the composite through doOnSubscribe; the lucky bag
        // stage follows only if begin emits a response.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).begin(body).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mCompositeDisposable.add(disposable))
                .doOnNext(new Consumer<LiveModule>() {
                    @Override
                    public void accept(LiveModule module) throws Exception {
                        // The state updates below run only on a successful status; on failure the
                        // server message is shown, and bindProfession is still called in both
                        // cases.
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Records the device time when the discount arrived, as a base for
                            // later elapsed-time checks.
                            if (module.getLuxuryDiscount() != null) {
                                module.getLuxuryDiscount().setLocalTime(System.currentTimeMillis());
                            }
                            // The previous flag is kept to detect a switch from video to audio: if
                            // a video start comes back with live_party set, false becomes true and
                            // the video pushers and the camera view are removed.
                            boolean isAudioStatus = isAudioRoom;
                            // The server decides the room kind: a non-null live_party makes this
                            // an audio room.
                            isAudioRoom = module.getLive_party() != null;
                            mView.setAudioRoom(isAudioRoom);
                            if (!isAudioStatus && isAudioRoom) {
                                //如果改变了直播模式
                                mView.onRelifeAudioRoom();
                                if (mLivePushManager != null) {
                                    mLivePushManager.release();
                                }
                                if (mLivePkManager != null) {
                                    mLivePkManager.release();
                                }
                                if (mCameraXView.getParent() != null && mCameraXView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) mCameraXView.getParent()).removeView(mCameraXView);
                                }
                            }
                            // Leaving preview mode here, after a successful begin, is what
                            // isPreview later reports.
                            mIsPreview = false;
                            // liveUid is set before setModule and before the lucky bag request,
                            // which reads it.
                            liveUid = module.getLive().getUid();
                            // Stores the module in the base presenter; later handlers such as
                            // video chat start, gold updates and the gift sync read it through
                            // getModule.
                            setModule(module);
                            if (isAudioRoom) {
                                AdjustUtils.trackEvent(AdjustUtils.voice_room_created);
                            }
                            // live_multi marks a video chat room and copies its open flag; without
                            // it only the open flag is cleared, and the room flag keeps its
                            // earlier value.
                            if (module.getLive_multi() != null) {
                                HPMicStatusHelper.getInstance().setVideoChatRoom(true);
                                HPMicStatusHelper.getInstance().setVideoChatOpen(module.getLive_multi().isIs_open());
                            } else {
                                HPMicStatusHelper.getInstance().setVideoChatOpen(false);
                            }
                            // Share settings from the response are pushed into the shared helper.
                            ShareSettingHelper.getInstance().
                                    setSetting(module.getSetting());
                            if (module.getMulti_credit_rank_msg() != null) {
                                EventBus.getDefault().post(new MultiCreditRankMsgInfoEvent(module.getMulti_credit_rank_msg()));
                            }
                            if (module.getLive_party_credit_rank() != null) {
                                EventBus.getDefault().post(new PartyCreditRankMsgInfoEvent(module.getLive_party_credit_rank()));
                            }
                        } else {
                            ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
                        }
                        // The view receives the module even on failure, so it can show the failed
                        // state.
                        mView.bindProfession(module);
                    }
                }).flatMap(liveModule -> {
            // The bag list uses the second Retrofit instance and the liveUId key, with liveUid as
            // set by the begin step.
            return RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).luckyBagList(new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                    .put("liveUId", liveUid).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }).subscribe(new Observer<LuckyBagListModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LuckyBagListModule luckyBagListModule) {
                // A null response or null data list is skipped; a non-null list is posted only
                // when the status is a success.
                if (luckyBagListModule != null && luckyBagListModule.getData() != null) {
                    Log.d("LuckyBagList_debug", "onNext " + luckyBagListModule.getData().size());
                    if (HttpStatusHelp.isSuccess(luckyBagListModule)) {
                        EventBus.getDefault().post(new LuckyBagInfoEvent(luckyBagListModule.getData()));
                    }
                }
            }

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
     * On LIVE_OFF, releases every engine this presenter may hold, including both chat singletons,
     * and then passes the event data to the view to close the live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIReceive(UiReceiveEvent event) {
        if (event.getType() == UiReceiveEvent.LIVE_OFF) {
            if (mLivePushManager != null) {
                mLivePushManager.release();
            }
            if (mLiveMicManager != null) {
                mLiveMicManager.release();
            }
            if (mLivePkManager != null) {
                mLivePkManager.release();
            }
            if (mLivePlayManager != null) {
                mLivePlayManager.releaseTxPlayer();
            }
            VideoChatManager.getInstance().release();
            AudioChatManager.getInstance().release();
            mView.onLiveClose(event.getData());
        }
    }

    /**
     * Copies all start settings from the event, then asks the view to start; initProfession and
     * the later initPushConfig call read these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartPushReceive(StartPushEvent event) {

        this.cover = event.getImageUrl();
        this.mTitle = event.getTitle();
        this.mLanguage = event.getLanguage();
        this.mLiveQuality = event.getLiveQuality();
        this.bitrate = event.getBitRate();
        this.partySize = event.getPartySize();
        this.partyType = event.getPartyType();
        this.isAudioRoom = event.isAudioRoom();
        this.liveTitle = event.getLive_title();
        mView.startPush(isAudioRoom);

    }

    /**
     * Only kind 2 with info starts a video chat. The local user bean is filled from the live owner
     * in the stored module, marked as video, and attached before startVideoChat, so the begin
     * response must be stored first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatActionReceive(VideoChatActionReceiveEvent event) {
        if (event.getType() == 2 && event.getInfo() != null) {
            VideoChatInfo.UserBean bean = new VideoChatInfo.UserBean();
            bean.setUid(getModule().getLive().getUid());
            bean.setAvatar(getModule().getLive().getUser().getAvatar());
            bean.setFlag_circle(getModule().getLive().getUser().getFlag_circle());
            bean.setIs_video(true);
            event.getInfo().setUser(bean);
            startVideoChat(event.getInfo());
        }
    }

    /**
     * Kind 3 moves the broadcaster from a chat engine back to the plain pusher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePushEngine(ChangePushEngineEvent event) {
        if (event.getType() == 3) {
            //切换引擎
            EventBus.getDefault().post(new AdjustPushViewEvent(true));
            // Posted from the main thread to a MAIN-mode subscriber, so EventBus runs
            // onAdjustPushView at once, detaching and rebinding the camera view before the engines
            // below are released.
            EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 3));
            // The chat engines are released through their inner managers, not through the
            // singletons' own release.
            VideoChatManager.getInstance().getManager().release();
            AudioChatManager.getInstance().getManager().release();
            // Type 1 ignores the room id and signature, and the push restarts on the stored url.
            initPushConfig(ContextHelper.getApplicationContext(), 1, 0, "");
            startPush(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSticker(AnchorStickersEvent event) {
        mView.showStickers(event);
    }

    /**
     * 105 starts a mic link, 100 marks a repeat PK, and 103 ends a link; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePKActionReceive(LivePKActionReceiveEvent event) {
        switch (event.getType()) {
            case 103:
                // With no recorded link, the ending link is adopted so that the id check below
                // passes.
                if (mikeInfo == null) {
                    mikeInfo = event.getData().getLive_mike();
                }
                LogUtils.d("TRTCCloud", "micEnd:" + event.getData().getLive_mike().getId() + "," + mikeInfo.getId());
                // End events for another link are ignored: with a current id of 7, an event for id
                // 9 breaks out without any change.
                if (event.getData().getLive_mike().getId() != mikeInfo.getId()) {
                    break;
                }
                // Restores the full-screen size that was halved when the link began.
                mCameraXView.setViewSize(mWidth, mHeight);
                mView.onMicEnd();
                // Mode 1 returns the pusher to normal and stops the remote player; mode 2 leaves
                // the other room, releases the mic manager and rebuilds the plain pusher on the
                // stored url.
                if (event.getData().getLive_mike().getMode() == 1) {
                    if (mLivePushManager != null) {
                        mLivePushManager.changeNormal();
                    }
                    mLivePlayManager.releaseTxPlayer();
                } else if (event.getData().getLive_mike().getMode() == 2) {
                    // A disconnect happens before release, because release discards the manager
                    // that holds the cross-room link.
                    if (mLiveMicManager != null) {
                        mLiveMicManager.disConnectOtherRoom();
                    }
                    if (mLiveMicManager != null) {
                        mLiveMicManager.release();
                    }
                    initPushConfig(ContextHelper.getApplicationContext(), 1, 0, "");
                    startPush(url);
                }
                mView.releaseMicUI();
                // Cleared so that the next mode-1 start rebuilds the PK pusher.
                isPkAgain = false;
                mView.onIsStickers(false);
                break;
            case 100:
                // A repeat PK keeps the existing PK pusher; startMikeBeginWait checks this flag.
                isPkAgain = true;
                mView.onIsStickers(true);
                break;
            case 105:
                // A link start received as an event goes through the same path as a direct call.
                startMikeBeginWait(event.getData().getLive_mike());

                break;
        }
    }

    /**
     * Only kind 1 is handled. Message 212 moves to a TRTC mic room using the room id and signature
     * in live_voice, and message 213 returns to the plain pusher.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserMicActionReceive(UserMicActionReceiveEvent event) {
        if (event.getType() == 1) {
            // Without live_voice there is no room to join, so the message is ignored.
            if (event.getData().getType() == 212) {
                if (event.getData().getLive_voice() != null) {
                    if (mLivePushManager != null) {
                        mLivePushManager.release();
                    }
                    if (mLivePkManager != null) {
                        mLivePkManager.release();
                    }
                    // The plain and PK pushers are released first, and the new mic engine then
                    // enters its room with the stored url.
                    initPushConfig(ContextHelper.getApplicationContext(), 2,
                            event.getData().getLive_voice().getRoomid(), event.getData().getLive_voice().getUser_sig());
                    startPush(url);
                }
            } else if (event.getData().getType() == 213) {
                LogUtils.d("TRTCCloud", "usermic:end");
                // If a video chat is open or an engine change is in progress, those flows own the
                // engine, so this end message changes nothing.
                if (HPMicStatusHelper.getInstance().isVideoChatOpen() || HPMicStatusHelper.getInstance().isOnChangeEngine()) return;
                if (mLiveMicManager != null) {
                    mLiveMicManager.release();
                }
                // The plain pusher is rebuilt with room 0 and no signature, which type 1 does not
                // use.
                initPushConfig(ContextHelper.getApplicationContext(), 1, 0, "");
                startPush(url);
            }
        }
    }


    /**
     * Types 600 and 604 are queued for the timer, which hands them over one by one; all other
     * types go to the view at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKMsgReceive(MultiPKMsgEvent event) {
        if (event.getChatRoomData().getType() == 600 ||
                event.getChatRoomData().getType() == 604) {
            mMultiQueues.add(event.getChatRoomData());
        } else {
            mView.receiveMultiPKMsg(event.getChatRoomData());
        }
    }

    /**
     * Assumes the camera view already exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraChangeReceive(LiveCameraChangeEvent event) {
        mCameraXView.switchCamera();
    }


    /**
     * 400 starts a multi-PK, 401 updates its user list, 405 ends it and 402 records its info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPKRoomReceive(MultiPKRoomEvent event) {
        switch (event.getType()) {
            case 400:
                startMultiPK(event.getData().getLive_connect());
                break;
            case 401:
                // An empty user list ends the session: the camera view is rebound at full screen,
                // the pusher is reset and every participant player is released.
                if (event.getData().getLive_connect().getUser_list().isEmpty()) {
                    if (mCameraXView.getParent() != null && mCameraXView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mCameraXView.getParent()).removeView(mCameraXView);
                    }
                    mCameraXView.setViewSize(mWidth, mHeight);
                    mView.bindLiveUI(mCameraXView);
                    if (mLivePushManager != null) {
                        mLivePushManager.changeNormal();
                    }
                    releaseMultiPKManager();
                    break;
                }
                // Players whose uid key is missing from the new list are released; with keys "11"
                // and "22" and a list holding only uid 11, the player for "22" is released and
                // removed.
                for (String key : mMultiPkManagers.keySet()) {
                    boolean isSure = false;
                    for (MultiPkInfo.UserInfo info : event.getData().getLive_connect().getUser_list()) {
                        if (String.valueOf(info.getUid()).equals(key)) {
                            isSure = true;
                            break;
                        }
                    }
                    if (!isSure) {
                        if (mMultiPkManagers.get(key) != null) {
                            mMultiPkManagers.get(key).releaseTxPlayer();
                            mMultiPkManagers.remove(key);
                        }
                    }
                }
                break;
            case 405:
                // With no recorded session, the ending one is adopted so that the id check passes.
                if (multiPKInfo == null) {
                    multiPKInfo = event.getData().getLive_connect();
                }
                // An end event for another pk_id returns without touching the layout.
                if (event.getData().getLive_connect().getPk_id() != multiPKInfo.getPk_id()) {
                    return;
                }
                // The view is detached before it is bound again, since an Android view can have
                // only one parent.
                if (mCameraXView.getParent() != null && mCameraXView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mCameraXView.getParent()).removeView(mCameraXView);
                }
                mCameraXView.setViewSize(mWidth, mHeight);
                mView.bindLiveUI(mCameraXView);
                if (mLivePushManager != null) {
                    mLivePushManager.changeNormal();
                }
                releaseMultiPKManager();
                break;
            case 402:
                // Records the latest connect info, which a later 405 compares against.
                multiPKInfo = event.getData().getLive_connect();
                break;
        }
    }

    /**
     * Rebinds the camera view at full screen: it is detached from any current parent, because
     * adding a view that still has a parent throws on Android, then resized and bound again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdjustPushView(AdjustPushViewEvent event) {
        // Nothing can be laid out before the view exists.
        if (mCameraXView == null) return;
        if (mCameraXView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCameraXView.getParent()).removeView(mCameraXView);

        }
        mCameraXView.setViewSize(mWidth, mHeight);
        mView.bindLiveUI(mCameraXView);
    }

    /**
     * Plays the other anchor in a mode-1 link. The player is created on first use, the view binds
     * a player slot through initMicPlayer, and player callbacks are forwarded to the view;
     * warnings are ignored.
     */
    private void initPkPlay(LiveMikeInfo data) {
        if (mLivePlayManager == null) {
            mLivePlayManager = new LivePlayManager(mView.getContext());
        }
        // The view receives a supplier of initMicPlayer so that it builds the remote player when
        // it lays out the slot.
        mView.bindMicUI(mLivePlayManager::initMicPlayer);
        mLivePlayManager.setPlayerListener(new LivePlayManager.IPlayerListener() {
            @Override
            public void onSuccess() {
                mView.onMicSuccess();
            }

            @Override
            public void onWaring() {

            }

            @Override
            public void onError() {
                mView.onMicError(mLivePlayManager);
            }

            @Override
            public void onRelease() {
                mView.onMicRelease();
            }
        });
        // With no link data the player is prepared but not started.
        if (data != null) {
            StringBuffer playUrl = new StringBuffer("trtc://cloud.tencent.com/play/");
            // The url takes the other side's uid: if the own id is 100 with from 100 and to 200,
            // it becomes .../play/200. When the own id matches neither side, no uid is appended.
            if (String.valueOf(data.getFrom_uid()).equals(mAccount.getProfile().getUserID())) {
                playUrl.append(data.getTo_uid());
            } else if (String.valueOf(data.getTo_uid()).equals(mAccount.getProfile().getUserID())) {
                playUrl.append(data.getFrom_uid());
            }
            // The query carries the own user id, the IM signature and the live scene.
            playUrl.append("?sdkappid=YOUR_SDK_APP_ID&userId=").append(mAccount.getProfile().getUserID()).
                    append("&usersig=").append(IMHelp.getInstance().getUserSign()).append("&appscene=live");
            // Starting the player goes through startMic with the url built above.
            mLivePlayManager.startMic(playUrl.toString());

        }
    }

    /**
     * Handles the host muting or unmuting a guest. A video room uses the video chat user endpoints
     * and posts the result, while an audio room first sets local mute from the helper's status for
     * that uid and then calls the audio endpoints.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteRemoteReceive(MicRemoteMuteEvent event) {
        // The room kind set from the begin response decides which engine and endpoints are used.
        if (!isAudioRoom) {
            // Without an active video chat engine the event is dropped.
            if (VideoChatManager.getInstance().getManager() == null) return;
            // uid and live_uid are both the broadcaster's id here, and to_uid is the guest.
            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                    put("to_uid", event.getUid()).put("live_uid", mAccount.getProfile().getUserID()).build();
            Observable<EmptyModule> observable;
            // Computed before subscribing so that the success callback can capture it; an event
            // with isMute false maps to the mute endpoint and posts true.
            boolean isMute = !event.isMute();
            // The endpoint follows the inverse of the event flag, so a false isMute calls the user
            // mute endpoint.
            if (!event.isMute()) {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        videoChatUserMute(body);

            } else {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        videoChatUserUnMute(body);
            }
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule response) {
                            if (HttpStatusHelp.isSuccess(response)) {
                                // The UI is told the new state only after the server accepts the
                                // change.
                                EventBus.getDefault().post(new VideoChatHostOpeMuteEvent(event.getUid(), isMute));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (isAudioRoom) {
            // Without an active audio chat engine the event is dropped.
            if (AudioChatManager.getInstance().getManager() == null) return;
            // The local mute state follows the helper's status for the target uid before the
            // server call.
            AudioChatManager.getInstance().muteLocal(HPMicStatusHelper.getInstance().getStatus(event.getUid()));
            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                    put("to_uid", event.getUid()).put("live_uid", mAccount.getProfile().getUserID()).build();
            Observable<EmptyModule> observable;
            // Same inverse mapping as the video branch: a false isMute calls muteAudio.
            if (!event.isMute()) {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        muteAudio(body);

            } else {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        unmuteAudio(body);
            }
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule response) {

                            HttpStatusHelp.isSuccess(response);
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
     * Ends the live on the server with a progress indicator. On a success status it releases every
     * engine and player; onExit is called with the response whatever the status. A network error
     * only hides the progress.
     */
    @Override
    public void endLive() {
        // The body field is sent as an empty string.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                put("body", "").build();
        // The progress is shown when the request is subscribed, unless it was disposed, and hidden
        // again in doFinally.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                end(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            if (!disposable.isDisposed()) {
                mView.showProgress(true);
            }
        }).doFinally(() -> mView.showProgress(false)).subscribe(new Observer<LiveEndModule>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LiveEndModule liveEndModule) {
                // Engines are released only after the server confirms the end, so a refused end
                // keeps them running.
                if (HttpStatusHelp.isSuccess(liveEndModule)) {
                    if (mLivePushManager != null) {
                        mLivePushManager.release();
                    }
                    if (mLivePkManager != null) {
                        mLivePkManager.release();
                    }
                    if (mLiveMicManager != null) {
                        mLiveMicManager.release();
                    }
                    if (mLivePlayManager != null) {
                        mLivePlayManager.releaseTxPlayer();
                    }
                    releaseMultiPKManager();
                    VideoChatManager.getInstance().release();
                    AudioChatManager.getInstance().release();
                }
                // The view handles the exit and reads the status from the response itself.
                mView.onExit(liveEndModule);
            }

            @Override
            public void onError(Throwable e) {
                // Hides the progress at once, without waiting for doFinally.
                mView.showProgress(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Releases every participant player and then empties the map, which leaves it ready for a new
     * session.
     */
    private void releaseMultiPKManager() {
        if (mMultiPkManagers != null) {
            for (String key : mMultiPkManagers.keySet()) {
                if (mMultiPkManagers.get(key) != null) {
                    mMultiPkManagers.get(key).releaseTxPlayer();
                }
            }
            // The map is cleared after the loop, not during it, so the key iteration is not
            // disturbed.
            mMultiPkManagers.clear();
        }
    }


    private void initMultiPKPlayer(MultiPkInfo data) {
    }

    /**
     * Begins a mic link and switches the camera view to the half-size layout. Mode 1 keeps the
     * plain pusher and adds a PK pusher plus a remote player. Mode 2 replaces both with a
     * cross-room TRTC link, which needs both sides' TRTC info.
     */
    @Override
    public void startMikeBeginWait(LiveMikeInfo data) {
        Log.d("receivePkEvent", "startMikeBeginWait " + data);
        // Recorded first, so that end events can be matched by id.
        mikeInfo = data;
        mView.onMicStart();
        // Width is half the screen and height follows 16:9 in integer math: with mWidth 1080, 1080
        // * 16 / 9 / 2 gives 960, so the view is 540 by 960.
        mCameraXView.setViewSize(mWidth / 2, mWidth * 16 / 9 / 2);
        if (data.getMode() == 1) {
            // On a repeat PK the existing PK pusher and player are kept.
            if (!isPkAgain) {
                // Builds a new PK pusher, which also sets the push type to 6.
                initPushConfig(ContextHelper.getApplicationContext(), 6, 0, "");
                if (mLivePushManager != null) {
                    mLivePushManager.changeMic();
                }
                // The PK pusher pushes to a TRTC url carrying the own user id and the IM
                // signature.
                mLivePkManager.startPush("trtc://cloud.tencent.com/push/" + mAccount.getProfile().getUserID() +
                        "?sdkappid=YOUR_SDK_APP_ID&userId=" + mAccount.getProfile().getUserID() + "&usersig=" + IMHelp.getInstance().getUserSign());
                // The remote anchor's player starts after local pushing has begun.
                initPkPlay(data);
            }
        } else if (data.getMode() == 2) {
            // Without both sides' TRTC info, mode 2 makes no changes beyond the layout.
            if (data.getFrom_trtc() != null && data.getTo_trtc() != null) {
                if (mLivePushManager != null) {
                    mLivePushManager.release();
                }
                if (mLivePkManager != null) {
                    mLivePkManager.release();
                }
                LiveMikeInfo.TRTCBean selfInfo;
                // The side whose uid matches the account is self: with own id 100, from 100 and to
                // 200, mSubUid becomes 200, mTrtcBean the to side and self the from side.
                if (mAccount.getProfile().getUserID().equals(String.valueOf(data.getFrom_uid()))) {
                    mSubUid = data.getTo_uid();
                    mTrtcBean = data.getTo_trtc();
                    selfInfo = data.getFrom_trtc();
                } else {
                    mSubUid = data.getFrom_uid();
                    mTrtcBean = data.getFrom_trtc();
                    selfInfo = data.getTo_trtc();
                }
                // The own room and signature are used to enter; the other side's room is reached
                // later through connectOtherRoom in the type-3 onEnterRoom.
                initPushConfig(ContextHelper.getApplicationContext(), 3, selfInfo.getRoomid(), selfInfo.getUser_sig());
                startPush(url);
            }


        }

    }

    /**
     * Only records the link; no engine changes happen here.
     */
    @Override
    public void startMike(LiveMikeInfo data) {
        Log.d("receivePkEvent", "startMike mode = " + data.getMode());
        mikeInfo = data;
    }

    /**
     * Switches to video chat. The plain, PK and mic pushers are released, the camera view is
     * placed for the chat, and the type-4 engine is built with the room and signature from the
     * chat info before entering it.
     */
    @Override
    public void startVideoChat(VideoChatInfo data) {
        if (mLivePushManager != null) {
            mLivePushManager.release();
        }
        if (mLivePkManager != null) {
            mLivePkManager.release();
        }
        if (mLiveMicManager != null) {
            mLiveMicManager.release();
        }
        // The camera view is placed or detached before initPushConfig attaches it to the video
        // chat engine.
        addGlSurfaceViewToUi(data);
        initPushConfig(ContextHelper.getApplicationContext(), 4, data.getRoomid(), data.getUser_sig());
        startPush(url);
    }

    @Override
    public void startMultiPK(MultiPkInfo data) {
        initMultiPKPlayer(data);
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    /**
     * False once the begin response has succeeded.
     */
    @Override
    public boolean isPreview() {
        return mIsPreview;
    }

    /**
     * Places the local camera view for a video chat: a video user gets a UI event carrying the
     * view and the chat info, while an audio-only user turns video off and has the view detached.
     */
    @Override
    public void addGlSurfaceViewToUi(VideoChatInfo data) {
        // Reads the user bean filled in onVideoChatActionReceive, so that bean must be set before
        // this call.
        if (data.getUser().isIs_video()) {
            EventBus.getDefault().post(new VideoChatUiEvent(2, mCameraXView, data, true));
        } else {
            // Video is turned off on the engine before the view is removed.
            VideoChatManager.getInstance().setVideo(false);
            if (mCameraXView.getParent() != null && mCameraXView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mCameraXView.getParent()).removeView(mCameraXView);
            }
        }
    }

    /**
     * Only kind 2 is handled: a forced exit ends the live at once, and any other exit asks the
     * view to confirm first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(LiveExitEvent event) {
        if (event.getType() == 2) {
            if (event.isForce()) {
                endLive();
            } else {
                mView.showTipEnd();
            }
        }
    }

    /**
     * Kind 2 ends the live and closes any open menu dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceExit(LiveForceExitEvent event) {
        if (event.getType() == 2) {
            endLive();
            mView.closeMenuDialog();
        }
    }

    /**
     * Without a stored module the gold update is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGold(UpdateGoldEvent event) {
        if (getModule() != null) {
            getModule().getSelf().setGold(event.getGold());
        }
    }

    /**
     * Syncs the free counts of backpack gifts with a new list. A null list changes nothing and
     * posts nothing. An empty list zeroes every free count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModule(UpdateLiveModuleEvent event) {
        // The bag count and gift notify events are posted only when a list arrives.
        if (event.getGift_pack_list() != null) {
            // An empty list means no gift has a free count left.
            if (event.getGift_pack_list().isEmpty()) {
                for (ILiveGift gift : getModule().getGift_pack_list()) {
                    gift.setFree_number(0);
                }
            } else {
                // For a stored list {1:3, 2:5} and a new list {2:4, 7:1}, gift 1 becomes 0, gift 2
                // becomes 4 and gift 7 is appended.
                boolean isNotSure;
                //用新的数据同步之前数据
                for (ILiveGift gift : getModule().getGift_pack_list()) {
                    isNotSure = true;
                    for (ILiveGift gift1 : event.getGift_pack_list()) {
                        // Gifts are matched by id, and the first match wins.
                        if (gift.getId() == gift1.getId()) {
                            gift.setFree_number(gift1.getFree_number());
                            isNotSure = false;
                            break;
                        }
                    }
                    // A stored gift absent from the new list has no free count left.
                    if (isNotSure) gift.setFree_number(0);
                }

                //新拿过来的数据不能存在则增加之前不存在的数据
                for (LiveModule.GiftPackListBean bean : event.getGift_pack_list()) {
                    isNotSure = true;
                    for (ILiveGift gift : getModule().getGift_pack_list()) {
                        if (gift.getId() == bean.getId()) {
                            isNotSure = false;
                            break;
                        }
                    }
                    // A new gift not yet stored is appended through getGiftPackList.
                    if (isNotSure) {
                        getModule().getGiftPackList().add(bean);
                    }
                }
            }
            // The bag count refresh fires after both passes, so listeners see the synced list.
            EventBus.getDefault().post(new UpdateBagGiftCountEvent());
            // When the event names a gift, only that gift's notice is posted; otherwise a general
            // notice is posted.
            if (event.getGift() != null) {
                EventBus.getDefault().post(new LiveGiftNotifyEvent(event.getGift().getId()));
            } else {
                EventBus.getDefault().post(new LiveGiftNotifyEvent());
            }

        }
    }

    /**
     * Only messages of type 1 reach the view as downstream pushes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceive(LiveMsgEvent event) {
        if (event.getData().getType() == 1) {
            mView.onDownPushReceive(event.getData());
        }
    }

    /**
     * Audit results go to the view unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRcvAuditResult(LiveAuditEvent event) {
        mView.showAuditResult(event);
    }


    /**
     * Mutes or unmutes the remote PK anchor's audio when a player exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkOtherMuteSetting(PkOtherMuteSettingEvent event) {
        if (mLivePlayManager != null)
            mLivePlayManager.setMute(event.isMute());
    }

    /**
     * Applies the global mute flag to every engine that exists and always to both chat singletons,
     * then reports it to the server for the chat engines. The event is never read, so the
     * background handlers call this with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteChange(LiveMuteEvent event) {
        // Each manager is checked for null, because only the engines built so far exist.
        if (mLivePushManager != null) {
            mLivePushManager.mute(HPChatContextHelper.getInstance().isMute());
        }
        if (mLiveMicManager != null) {
            mLiveMicManager.muteLocal(HPChatContextHelper.getInstance().isMute());
        }
        if (mLivePkManager != null) {
            mLivePkManager.mute(HPChatContextHelper.getInstance().isMute());
        }
        // The singletons are muted unconditionally, whether or not they hold an engine.
        VideoChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isMute());
        AudioChatManager.getInstance().muteLocal(HPChatContextHelper.getInstance().isMute());
        //关麦静音的交互
        if (mPushType == 4) {
            // For video chat the anchor reports its own state, with uid and to_uid both the
            // broadcaster and live_uid from the begin response.
            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                    put("to_uid", mAccount.getProfile().getUserID()).put("live_uid", liveUid).build();

            Observable<EmptyModule> observable;
            // Muted selects the streamer mute endpoint and unmuted the unmute endpoint.
            if (HPChatContextHelper.getInstance().isMute()) {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        videoChatStreamerMute(body);
            } else {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        videoChatStreamerUnMute(body);
            }
            observable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Tracked so that unsubscribe cancels it.
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(EmptyModule response) {
                    HttpStatusHelp.isSuccess(response);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } else if (mPushType == 5) {
            // Audio chat reports through the audio mute endpoints with the same body fields.
            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).
                    put("to_uid", mAccount.getProfile().getUserID()).put("live_uid", liveUid).build();
            Observable<EmptyModule> observable;
            // Muted selects muteAudio and unmuted unmuteAudio.
            if (HPChatContextHelper.getInstance().isMute()) {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        muteAudio(body);

            } else {
                observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).
                        unmuteAudio(body);
            }
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule response) {

                            HttpStatusHelp.isSuccess(response);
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
     * Resumes each engine that exists and restarts the camera preview when the screen resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (mLiveMicManager != null) {
            mLiveMicManager.onResume();
        }
        if (mLivePushManager != null) {
            mLivePushManager.resumePusher();
        }
        if (mLivePkManager != null) {
            mLivePkManager.resumePusher();
        }
        if (mCameraXView != null) {
            mCameraXView.startPreview();
        }
    }

    /**
     * Pauses the same engines and stops the camera preview when the screen pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        if (mLivePushManager != null) {
            mLivePushManager.pausePusher();
        }
        if (mLiveMicManager != null) {
            mLiveMicManager.onPause();
        }
        if (mLivePkManager != null) {
            mLivePkManager.pausePusher();
        }

        if (mCameraXView != null) {
            mCameraXView.stopPreview();
        }

    }

    /**
     * Every 500 ms on the main thread, offers the head of the multi-PK queue to the view. The head
     * is removed only when the view returns true, so a refused message is offered again on the
     * next tick and later messages wait behind it. The timer lives in the composite and stops at
     * unsubscribe.
     */
    public void startMultiQueueEngine() {
        mCompositeDisposable.add(Flowable.interval(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // An empty queue does nothing on a tick.
                        if (!mMultiQueues.isEmpty()) {
                            // Only the first element is offered on each tick, so at most one
                            // message is handled every 500 ms.
                            if (mView.receiveMultiPKMsg(mMultiQueues.get(0))) {
                                mMultiQueues.remove(0);
                            }
                        }
                    }
                }, LogWriter::e));
    }


    /**
     * On return to the foreground, the chat manager chosen by the room kind is resumed, and the
     * mute state is applied again if that manager reported background mute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterForeground(EnterForegroundEvent event) {
        boolean isMute;
        if (isAudioRoom) {
            // The background-mute flag is read before onResume.
            isMute = AudioChatManager.getInstance().isBackgroundMute();
            AudioChatManager.getInstance().onResume();
        } else {
            isMute = VideoChatManager.getInstance().isBackgroundMute();
            VideoChatManager.getInstance().onResume();
        }
        // onMuteChange reapplies the global flag to every engine and reports it to the server for
        // the chat types.
        if (isMute) {
            onMuteChange(null);
        }
    }

    /**
     * On going to the background, pauses the chat manager for the room kind and reapplies the mute
     * state if it reports background mute.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterBackground(EnterBackgroundEvent event) {
        if (isAudioRoom) {
            AudioChatManager.getInstance().onPause();
            if (AudioChatManager.getInstance().isBackgroundMute()) {
                onMuteChange(null);
            }
        } else {
            VideoChatManager.getInstance().onPause();
            if (VideoChatManager.getInstance().isBackgroundMute()) {
                onMuteChange(null);
            }
        }
    }

    /**
     * Installs a channel through which other code reads the current live uid and the broadcaster's
     * gold; both are read when asked, not copied at install time.
     */
    private void registerDateObserver() {
        HPChatContextHelper.getInstance().setLiveChannel(new HPChatContextHelper.ILiveChannel() {

            @Override
            public int getLiveUid() {
                return liveUid;
            }

            @Override
            public long getGold() {
                // Before a module is stored the gold reads as 0.
                if (getModule() != null) {
                    return getModule().getSelf().getGold();
                }
                return 0;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveGiftDiscountStartEvent(GiftDiscountStartEvent event) {
        mView.showDiscountInfo(event.getGiftDiscountInfo());
    }

    /**
     * Runs on lifecycle create: it registers the chat room, starts the queue timer and installs
     * the live channel before registering on EventBus.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        chatRoomRegister();
        startMultiQueueEngine();
        registerDateObserver();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on lifecycle destroy. It resets the shared mute and PK helper state, cancels all
     * tracked subscriptions and timers, and releases the camera view, every engine and player,
     * both chat singletons and the chat room.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering first stops bus events from reaching these handlers during teardown, where
        // they could rebuild engines.
        EventBus.getDefault().unregister(this);
        // The shared helpers are singletons, so their flags are reset here or the next live would
        // inherit them.
        HPChatContextHelper.getInstance().setMute(false);
        HPMicStatusHelper.getInstance().setVideoChatOpen(false);
        HPMicStatusHelper.getInstance().setVideoChatRoom(false);
        HPMicStatusHelper.getInstance().setMultiPK(false);
        HPChatContextHelper.getInstance().setConnectPKId(0);
        HPChatContextHelper.getInstance().setConnectPKUid(0);
        HPChatContextHelper.getInstance().setMultiPKList(null);
        // Clearing disposes the queue timer and every tracked request while leaving the composite
        // usable.
        mCompositeDisposable.clear();
        // A released camera view is rebuilt by the next type-1 initPushConfig, which checks
        // isRelease.
        if (mCameraXView != null) {
            mCameraXView.release();
        }
        // The type-3 timers are not in the composite, so they are disposed separately.
        releaseConnect();
        releaseMute();
        if (mLivePushManager != null) {
            mLivePushManager.release();
        }
        if (mLivePkManager != null) {
            mLivePkManager.release();
        }
        if (mLivePlayManager != null) {
            mLivePlayManager.releaseTxPlayer();
        }
        if (mLiveMicManager != null) {
            mLiveMicManager.release();
        }
        releaseMultiPKManager();
        VideoChatManager.getInstance().release();
        AudioChatManager.getInstance().release();
        chatRoomUnregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautyChange(LiveBeautyChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChange(LiveFilterChangeEvent event) {
    }
}
