/*
 * Wraps the V2TIM instant-messaging SDK as one process-wide helper for login, push registration,
 * message intake and conversation bookkeeping. Static init must run first: it installs the
 * connection listener, starts the SDK and creates the instance that getInstance returns. yunLogin
 * fetches a fresh signature from the backend and hands it to login, which signs into the SDK,
 * joins the broadcast group BIG_GROUP_ID and reports device info. registerMsgObserver then routes
 * one-to-one messages through parseMsg and broadcast-group messages through parseRoomMsg, turning
 * a numeric type field into an EventBus event. Conversation queries move service-account
 * conversations out of the SDK list into conversationMap, which the getters read and logout
 * clears.
 */
package com.daltador.alive.common.help_classes;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.ChatMuteEvent;
import com.daltador.alive.common.entities.event.DeleteConversationEvent;
import com.daltador.alive.common.entities.event.LiveAuditEvent;
import com.daltador.alive.common.entities.event.LiveCloseOverallEvent;
import com.daltador.alive.common.entities.event.LiveGiftSelfEvent;
import com.daltador.alive.common.entities.event.LiveMsgEvent;
import com.daltador.alive.common.entities.event.LiveRoomKickoutEvent;
import com.daltador.alive.common.entities.event.LiveSpecialGiftEvent;
import com.daltador.alive.common.entities.event.LoginFirstSuccessEvent;
import com.daltador.alive.common.entities.event.MultiPKMsgEvent;
import com.daltador.alive.common.entities.event.PartyOnlineUserEvent;
import com.daltador.alive.common.entities.event.ReadConversationEvent;
import com.daltador.alive.common.entities.event.RechargeSuccessEvent;
import com.daltador.alive.common.entities.event.RoomGiftSelfEvent;
import com.daltador.alive.common.entities.event.RoomMsgEvent;
import com.daltador.alive.common.entities.event.RoomShowRedEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.entities.event.SaveDataEvent;
import com.daltador.alive.common.entities.event.SystemNoticePopupTipEvent;
import com.daltador.alive.common.entities.event.SystemNoticeRollTipEvent;
import com.daltador.alive.common.entities.event.UserAttentionActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserLuckReceiveEvent;
import com.daltador.alive.common.entities.event.UserMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserPKActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserRoomMicActionReceiveEvent;
import com.daltador.alive.common.entities.event.UserRoomPKActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VipLevelEvent;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.BlockEvent;
import com.daltador.alive.common.retrofit.FreezeEvent;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ReconnectSuccessEvent;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.TokenInvalidEvent;
import com.daltador.alive.common.retrofit.UpdateAccountEvent;
import com.daltador.alive.common.retrofit.UpdateRankEvent;
import com.daltador.alive.common.retrofit.YunLoginEvent;
import com.daltador.alive.common.retrofit.entities.SystemNoticePopupTipModule;
import com.daltador.alive.common.retrofit.entities.SystemNoticeRollTipModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.retrofit.module.RechargeSuccessModule;
import com.daltador.alive.common.retrofit.module.VipLevelBodyModel;
import com.daltador.alive.common.utils.AdjustUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.push.TIMPushCallback;
import com.tencent.qcloud.tim.push.TIMPushManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class IMHelp {
    /**
     * Application ID passed to both initSDK and registerPush, so the IM session and push
     * registration share one ID.
     */
    private static final int SDK_APP_ID = 0;
    /**
     * Guards registerMsgObserver so the SDK listeners are added at most once for this instance.
     */
    private boolean _isReg = false;
    /**
     * Assigned only at the end of init, so getInstance returns null until then; each later init
     * call replaces it.
     */
    private static IMHelp INSTANCE;
    /**
     * Fallback user ID, filled by setUserID or yunLogin, that getUserId uses while the SDK reports
     * no usable logged-in user.
     */
    private String _uid = "";
    /**
     * Context given to init; login later passes it to initPush after a successful sign-in.
     */
    private Context _context;

    public static IMHelp getInstance() {
        return INSTANCE;
    }

    /**
     * Set when the SDK reports a failed connection and cleared on the next success, which lets
     * onConnectSuccess tell a reconnect apart from the first connect.
     */
    public static boolean isDisconnect = false;
    public IMHelp(Context c) {
        _context = c;
    }

    /**
     * Order matters here: BIG_GROUP_ID is switched for debug builds before anything can join it,
     * the listener is attached before initSDK starts the SDK, and INSTANCE is created last.
     */
    public static void init(Context c, Class<? extends Activity> push) {
        if (RetrofitNetwork.isDebug()) {
            BIG_GROUP_ID = "@TGS#a6LFEJG5CH";
        }
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        // The callbacks log, set the static flag, post EventBus events or call static members, so
        // none of them depends on INSTANCE being assigned yet.
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() { // 设置 V2TIMSDKListener 事件监听器
            // Being kicked offline and an expired signature in onUserSigExpired both post
            // TokenInvalidEvent, so subscribers handle the two cases the same way.
            @Override
            public void onKickedOffline() { // 被踢下线
                Log.i("IMHelp", "onKickedOffline");
                EventBus.getDefault().post(new TokenInvalidEvent());
            }

            // Only a connect that follows a failure posts ReconnectSuccessEvent and rejoins the
            // broadcast group; the first successful connect just logs, since login joins the group
            // on its own.
            @Override
            public void onConnectSuccess() {
                Log.i("IMHelp", "onConnectSuccess");
                if (isDisconnect) {
                    isDisconnect = false;
                    EventBus.getDefault().post(new ReconnectSuccessEvent());
                    checkGroupStatusAndRejoin(BIG_GROUP_ID);
                }
            }

            // No retry happens here; the flag only arms the reconnect handling in
            // onConnectSuccess.
            public void onConnectFailed(int code, String error) {
                Log.i("IMHelp", "onConnectFailed " + code);
                isDisconnect = true;
            }

            // Scans the batch for the logged-in user's entry and stops at the first one;
            // YunLoginEvent(1) is posted only if the SDK then reports the logged-in status, and
            // entries for other users are skipped.
            public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
                Log.i("IMHelp", "onUserStatusChanged");
                for (V2TIMUserStatus status : userStatusList) {
                    if (!TextUtils.equals(status.getUserID(), V2TIMManager.getInstance().getLoginUser())) continue;
                    int loginStatus = V2TIMManager.getInstance().getLoginStatus();
                    if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
                        EventBus.getDefault().post(new YunLoginEvent(1));
                    }
                    break;
                }
            }

            public void onUserSigExpired() {
                Log.i("IMHelp", "onUserSigExpired");
                EventBus.getDefault().post(new TokenInvalidEvent());
            }

        });

        V2TIMManager.getInstance().initSDK(c, SDK_APP_ID, config);
        INSTANCE = new IMHelp(c);
    }


    /**
     * Stores the fallback ID for getUserId without touching the SDK session.
     */
    public void setUserID(String uid) {
        _uid = uid;
    }

    /**
     * Registers offline push with the shared application ID; login calls this after each
     * successful SDK login. Both outcomes are only logged, so a failed registration is not
     * retried.
     */
    public static void initPush(Context c) {
        TIMPushManager.getInstance().registerPush(c, SDK_APP_ID, "YOUR_TIM_PUSH_APP_KEY", new TIMPushCallback() {
            /**
             * 成功回调
             *
             * @param data 关于推送的一些回调信息
             */
            @Override
            public void onSuccess(Object data) {
                Log.e("", "==");
            }

            /**
             * 失败回调
             *
             * @param code 错误码
             * @param desc 错误描述
             * @param data 关于推送的一些回调信息
             */
            @Override
            public void onError(int code, String desc, Object data) {
                Log.e(code + "", "==" + desc);
            }
        });
    }

    /**
     * Unregisters offline push; logout calls it only after the SDK logout succeeded. Both
     * callbacks just defer to the base class.
     */
    public static void outPush() {
        TIMPushManager.getInstance().unRegisterPush(new TIMPushCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            public void onError(int code, String desc, Object data) {
                super.onError(code, desc, data);
            }
        });
    }


    /**
     * Only the fully logged-in state counts; a login still in progress returns false.
     */
    public boolean isLogin() {
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        return loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED;
    }


    /**
     * Last signature passed to either login overload, stored before the SDK answers, so it is kept
     * even when that login fails.
     */
    private String userSign;
    /**
     * Created lazily by the first parse call and reused by parseMsg and parseRoomMsg; nested
     * payloads are parsed with fresh Gson instances instead.
     */
    private Gson _gson;

    public String getUserSign() {
        return userSign;
    }

    /**
     * Local state is reset first: the service-conversation cache, the VIP flag and the saved
     * video-call gender and country are cleared before the SDK logout is requested, so they stay
     * cleared even if that logout fails.
     */
    public void logout() {
        cleanConversations();
        HPChatContextHelper.getInstance().setVip(false);
        SaveGlobalHelper.getInstance().setVideoCallGender(0);
        SaveGlobalHelper.getInstance().setVideoCallCountry("");
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            // Push is unregistered only once the SDK confirms logout; on failure it stays
            // registered and the error is only logged.
            @Override
            public void onSuccess() {
                outPush();
                Log.i("imsdk", "success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Returns at once on an empty uid or an existing SDK session, so repeated calls while logged
     * in send no request. Otherwise it asks the backend for a fresh IM signature and session data,
     * then chains into login.
     */
    public void yunLogin(String uid) {
        if (TextUtils.isEmpty(uid)) return;
        if (isLogin()) return;
        // Start time for the login duration passed to DataCollectHelper once the whole flow
        // succeeds.
        long startLoginTime = System.currentTimeMillis();
        _uid = uid;
        AdjustUtils.trackEvent(AdjustUtils.again_login_request);
        try {
            // The timezone field is the current UTC offset in seconds: at UTC+8 getOffset returns
            // 28800000 ms, which is sent as 28800.
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", uid)
                    .put("timezone", (TimeZone.getDefault().getOffset((new Date()).getTime()) / 1000))
                    .put("firebase_token", HPChatContextHelper.getInstance().getEnvironment().getPushToken())
                    .put("syslng", LanguageHelper.getDeviceLocale())
                    .put("syscountry", Locale.getDefault().getCountry())
                    .put("netType", My.Device.getNetType(ContextHelper.getApplicationContext()))
                    .put("device_id", My.Device.getDeviceId())
                    .put("adjust_id", My.Device.getAdjustAdid())
                    .put("vnet", My.Device.checkVNet(ContextHelper.getApplicationContext()))
                    .put("pnet", My.Device.checkPNet(ContextHelper.getApplicationContext()))
                    .put("monitor", My.Device.isMonitor())
                    .put("mobile_system", PhoneStateUtil.getDeviceSystem())
                    .put("mobile_models", PhoneStateUtil.getDeviceName())
                    .build();

            API.UserApi api = RetrofitNetwork.retrofitAPI.create(API.UserApi.class);

            // Network work runs on the IO scheduler and the observer runs on the Android main
            // thread, so the helper calls and EventBus posts below happen on the main thread.
            api.signinToken(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(LoginModule loginModule) {
                            try {
                                // ret 0 is the only success value; any other ret posts
                                // TokenInvalidEvent instead.
                                if (loginModule.getRet() == 0) {
                                    AdjustUtils.trackEvent(AdjustUtils.again_login_success);
                                    // An empty token keeps the stored one, so a response without a
                                    // token does not overwrite the current session token.
                                    if (!TextUtils.isEmpty(loginModule.getSelf().getToken())) {
                                        HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                    }
                                    // The SDK login is requested before the session flags below
                                    // are stored; its outcome is handled by login's own callback,
                                    // not reported back to this observer.
                                    login(uid, loginModule.getSelf().getNetease_token());
                                    HPChatContextHelper.getInstance().setSecure(!loginModule.getSelf().isIs_screenshot());
                                    HPTaskHelper.getInstance().setTaskList(loginModule.getSelf().getTask_list());
                                    HPTaskHelper.getInstance().setUid(uid);

                                    if (loginModule.getSelf() != null) {
                                        HPChatContextHelper.getInstance().setLevelRank(loginModule.getSelf().isIs_rank_level());
                                        HPChatContextHelper.getInstance().setRank(loginModule.getSelf().isIs_rank());
                                        HPChatContextHelper.getInstance().setLiveRank(loginModule.getSelf().isIs_rank_live_user());
                                        HPChatContextHelper.getInstance().setLiveRankSteamer(loginModule.getSelf().isIs_rank_live_live());
                                        HPChatContextHelper.getInstance().setOfficial(loginModule.getSelf().isOfficial());
                                        EventBus.getDefault().post(new UpdateRankEvent());
                                    }

                                    // A region value of 2 sets the abroad flag; every other value
                                    // clears it.
                                    HPChatContextHelper.getInstance().setAbroad(loginModule.getSelf().getRegion() == 2);
                                    HPChatContextHelper.getInstance().setVip(loginModule.getSelf().getUser_role());
                                    LogUtils.d("IMHelp", uid + "," + loginModule.getSelf().getNetease_token());
                                    // With an empty uid or signature, the install report,
                                    // UpdateAccountEvent and the login timing metric are all
                                    // skipped.
                                    if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(loginModule.getSelf().getNetease_token())) {
                                        return;
                                    }
                                    OpenInstallData.getInstance().report(uid);
                                    EventBus.getDefault().post(new UpdateAccountEvent(loginModule));
                                    // The duration is wall-clock time since yunLogin started,
                                    // including the network round trip.
                                    DataCollectHelper.getInstance().logAppLogin(DataCollectHelper.LoginType.token, System.currentTimeMillis() - startLoginTime);
                                } else {
                                    //登录失败
                                    EventBus.getDefault().post(new TokenInvalidEvent());
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Transport errors are only logged: no event is posted and nothing
                        // retries, unlike a non-zero ret, which posts TokenInvalidEvent.
                        @Override
                        public void onError(Throwable exception) {
                            LogUtils.d("IMHelp", "login:error" + exception.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } catch (Exception e) {
        }

    }

    /**
     * Full login used after yunLogin: on success it registers push, posts LoginFirstSuccessEvent,
     * clears the stored broadcast-reward list, joins BIG_GROUP_ID and reports device info; on
     * failure it shows a toast asking the user to restart.
     */
    public void login(String uid, String userSign) {
        Log.i("imsdk", "userSig " + userSign);
        AdjustUtils.trackEvent(AdjustUtils.im_login_request);
        this.userSign = userSign;
        V2TIMManager.getInstance().login(uid, userSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success ++++");
                AdjustUtils.trackEvent(AdjustUtils.im_login_success);
                initPush(_context);
                EventBus.getDefault().post(new LoginFirstSuccessEvent());
                GlobalData.newInstance().removeMultiIntBoolList(GlobalDef.KEY_BROADCAST_BIG_REWARD);
                // The join result is ignored; after a later reconnect, checkGroupStatusAndRejoin
                // checks the group and joins again if needed.
                V2TIMManager.getInstance().joinGroup(BIG_GROUP_ID, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                reportInfo();
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                // A device language of "id" gets the localized toast text; any other language gets
                // the English text.
                String language = HPChatContextHelper.getInstance().getDefaultDeviceLanguage();
                if (language.equals("id")) {
                    ContextHelper.showToast("Koneksi jaringan gagal, silakan mulai ulang aplikasi",Toast.LENGTH_LONG);
                } else {
                    ContextHelper.showToast("Network connection failed, please restart the app.",Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Lighter login with no push registration, no LoginFirstSuccessEvent and no reportInfo. The
     * callback hears only success, reported before the broadcast group is joined; on failure it is
     * never called.
     */
    public void login(String uid, String userSign, RequestCallback callback) {
        this.userSign = userSign;

        V2TIMManager.getInstance().login(uid, userSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
                if (callback != null) {
                    callback.onSuccess(null);
                }
                GlobalData.newInstance().removeMultiIntBoolList(GlobalDef.KEY_BROADCAST_BIG_REWARD);
                V2TIMManager.getInstance().joinGroup(BIG_GROUP_ID, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * User IDs of the built-in service accounts; getConversationList moves each one's conversation
     * out of the normal list into conversationMap.
     */
    public static final String SYS_MSG_ACCOUNT = "2";
    public static final String OLD_ADMIN_ACCOUNT = "1";


    public static final String CLUB_MSG_ACCOUNT = "3";

    public static final String WORTH_MSG_ACCOUNT = "4";

    public static final String ACTIVITY_MSG_ACCOUNT = "5";

    public static final String INTERACT_MSG_ACCOUNT = "6";

    public static final String FOLLOW_MSG_ACCOUNT = "7";

    /**
     * Keys of conversationMap, one per service account above; putConversion accepts only these
     * seven keys.
     */
    public static final String OFFICAL_CONVERSATION = "OFFICAL_CONVERSATION";

    public static final String SYSTEM_CONVERSATION = "SYSTEM_CONVERSATION";

    public static final String CLUB_CONVERSATION = "CLUB_CONVERSATION";

    public static final String WORTH_CONVERSATION = "WORTH_CONVERSATION";

    public static final String ACTIVITY_CONVERSATION = "ACTIVITY_CONVERSATION";

    public static final String INTERACT_CONVERSATION = "INTERACT_CONVERSATION";

    public static final String FOLLOW_CONVERSATION = "FOLLOW_CONVERSATION";



    /**
     * Handles broadcast-group messages. Type numbers are read separately from parseMsg, so type 4
     * is a special-gift notice here but a block notice there. Unknown types are dropped, and any
     * parse or handler exception is swallowed, so a malformed message is lost without a trace.
     */
    private void parseRoomMsg(String builder, V2TIMMessage v2TIMMessage) {

        try {
            if (this._gson == null) {
                this._gson = new Gson();
            }
            // Strips a {"msg": ...} wrapper so that both wrapped and bare JSON parse into
            // ChatRoomData.
            builder = removeMsgKeyFromText(builder);
            ChatRoomData chatRoomData = this._gson.fromJson(builder, ChatRoomData.class);
            LogUtils.d("IMHelp", "receive Room IM type=" + chatRoomData.getType());
            ELogCache.newInstance().addLog(String.format("===> IM BigGroup Notice：type=%d", chatRoomData.getType()));
            switch (chatRoomData.getType()) {
                //专属礼物
                case 4:
                // Types 4 and 28 post only when a gift is present and its mode is
                // GlobalDef.GIFT_SPECIAL; other gifts are ignored.
                case 28: {
                    if (chatRoomData.getGift() != null) {
                        if (chatRoomData.getGift().getMode() == GlobalDef.GIFT_SPECIAL) {
                            EventBus.getDefault().post(new LiveSpecialGiftEvent(chatRoomData));
                        }
                    }
                    return;
                }
                case 55: {
                    EventBus.getDefault().post(new LiveCloseOverallEvent(chatRoomData));
                    return;
                }
                // The payload is a second JSON string inside ChatRoomData, parsed into its own
                // module before posting.
                case 5001: {
                    SystemNoticePopupTipModule broadcastModule = new Gson().fromJson(chatRoomData.getPayLoad(),
                            SystemNoticePopupTipModule.class);
                    EventBus.getDefault().post(new SystemNoticePopupTipEvent(broadcastModule));
                    return;
                }
                // Picks the text for the device locale, then fills each %s with a formatted
                // timestamp. Example: content "Starts %s, ends %s", counted as 2 placeholders,
                // with times [t0, t1, t2] gets formatTimestamp(t0) and formatTimestamp(t1) in
                // order; with only one time, the text is posted with its raw placeholders.
                case 5000: {
                    SystemNoticeRollTipModule sysTipModule = new Gson().fromJson(chatRoomData.getPayLoad(),
                            SystemNoticeRollTipModule.class);
                    String content = sysTipModule.getContentEn();
                    // Either the language code "in" or the country code "ID" selects the
                    // getContentId text; everything else keeps getContentEn.
                    if ("in".equals(Locale.getDefault().getLanguage()) ||
                            "ID".equals(Locale.getDefault().getCountry())) {
                        content = sysTipModule.getContentId();
                    }
                    int timesCount = StringHelper.getStrCountFromStr(content, "%s");
                    if (timesCount > 0 && sysTipModule.getTimes().size() >= timesCount) {
                        Object[] times = new Object[timesCount];
                        for (int i = 0; i < timesCount; i++) {
                            times[i] = StringHelper.formatTimestamp(sysTipModule.getTimes().get(i).intValue());
                        }
                        content = String.format(content, times);
                    }
                    EventBus.getDefault().post(new SystemNoticeRollTipEvent(content));
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles one-to-one messages. The type field picks exactly one EventBus event and the method
     * returns; types with no case are ignored. Most events wrap the parsed ChatRoomData,
     * SaveDataEvent carries the raw SDK message, and types 1000, 1001, 2001 and 2002 parse the
     * nested payload string into their own models.
     */
    private void parseMsg(String builder, V2TIMMessage v2TIMMessage) {
        try {
            Log.d("parseMsg", builder);
            Log.e("getConversationList", "==9999=");
            if (this._gson == null) {
                this._gson = new Gson();
            }

            builder = removeMsgKeyFromText(builder);

            ChatRoomData chatRoomData = this._gson.fromJson(builder, ChatRoomData.class);
            LogUtils.d("IMHelp", "receive IM type=" + chatRoomData.getType());
            ELogCache.newInstance().addLog(String.format("===> IM Notice：type=%d", chatRoomData.getType()));
            switch (chatRoomData.getType()) {
                /*直播间通用消息*/
                case 1:
                case 2:
                case 3:
                case 22:
                case 23: {
                    EventBus.getDefault().post(new LiveMsgEvent(chatRoomData));
                    return;
                }
                case 4: {
                    EventBus.getDefault().post(new BlockEvent());
                    return;
                }
                // These six types post SaveDataEvent with the raw message and a second argument of
                // 1; type 8 alone passes 2.
                case 5:
                case 6:
                case 7:
                case 9:
                case 10:
                case 19: {
                    EventBus.getDefault().post(new SaveDataEvent(true, 1, v2TIMMessage));
                    return;
                }
                case 8: {
                    EventBus.getDefault().post(new SaveDataEvent(true, 2, v2TIMMessage));
                    return;
                }
                case 11: {
                    EventBus.getDefault().post(new UserLuckReceiveEvent(chatRoomData));
                    return;
                }
                //关注
                case 12:
                case 13:
                case 14: {
                    EventBus.getDefault().post(new UserAttentionActionReceiveEvent(1, chatRoomData));
                    return;
                }
                case 15: {
                    EventBus.getDefault().post(new FreezeEvent(chatRoomData.getFreeze()));
                    return;
                }
                case 18: {
                    //踢人通用
                    EventBus.getDefault().post(new LiveRoomKickoutEvent(chatRoomData));
                    return;
                }
                case 20: {
                    EventBus.getDefault().post(new LiveGiftSelfEvent(chatRoomData));
                    return;
                }
                case 21: {
                    EventBus.getDefault().post(new RoomGiftSelfEvent(chatRoomData));
                    return;
                }
                // Every type from 100 to 107 maps to UserPKActionReceiveEvent with a first
                // argument of 1, as do the other grouped cases below with their own events.
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107: {
                    //主播pk相关事件通用
                    EventBus.getDefault().post(new UserPKActionReceiveEvent(1, chatRoomData));
                    return;
                }
                //主播麦位相关事件通用(连麦)
                case 200:
                case 201:
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 208:
                case 209:
                case 210:
                case 211:
                case 212:
                case 213:
                case 214: {
                    EventBus.getDefault().post(new UserMicActionReceiveEvent(1, chatRoomData));
                    return;
                }
                // Type 405 has no case between this group and the next, so it is ignored.
                case 400:
                case 401:
                case 402:
                case 403:
                case 404: {
                    EventBus.getDefault().post(new RoomMsgEvent(chatRoomData));
                    return;
                }
                case 406:
                case 407:
                case 408:
                case 409: {
                    //对战
                    EventBus.getDefault().post(new UserRoomPKActionReceiveEvent(1, chatRoomData));
                    return;
                }
                case 410:
                case 411:
                case 412:
                case 413:
                case 414:
                case 415: {
                    //主播连麦过程中消息通用
                    EventBus.getDefault().post(new UserRoomMicActionReceiveEvent(1, chatRoomData));
                    return;
                }
                // Types 505, 512 and 513 are absent from this list and fall through to no event.
                case 500:
                case 501:
                case 502:
                case 503:
                case 504:
                case 506:
                case 507:
                case 508:
                case 509:
                case 510:
                case 511:
                case 514:
                case 515:
                case 516:
                case 517: {
                    EventBus.getDefault().post(new VideoChatActionReceiveEvent(1, chatRoomData));
                    return;
                }
                case 600:
                case 602:
                case 603:
                case 604:
                case 607:
                case 609: {
                    EventBus.getDefault().post(new MultiPKMsgEvent(1, chatRoomData));
                    return;
                }
                case 710: {
                    EventBus.getDefault().post(new LiveAuditEvent(chatRoomData));
                    return;
                }
                case 801:
                case 802:
                case 803:
                case 804:
                case 805: {
                    EventBus.getDefault().post(new PartyOnlineUserEvent(chatRoomData));
                    return;
                }
                // The VIP payload is a JSON string inside the message, parsed into
                // VipLevelBodyModel before posting.
                case 1000: {
                    String vipJson = chatRoomData.getPayLoad();
                    VipLevelBodyModel vipData = new Gson().fromJson(vipJson, VipLevelBodyModel.class);
                    EventBus.getDefault().post(new VipLevelEvent(vipData));
                    return;
                }
                // Only the product ID from the recharge payload reaches RechargeSuccessEvent.
                case 1001: {
                    String rechargeJson = chatRoomData.getPayLoad();
                    RechargeSuccessModule module = new Gson().fromJson(rechargeJson, RechargeSuccessModule.class);
                    EventBus.getDefault().post(new RechargeSuccessEvent(module.getProductId()));
                    return;
                }
                case 2000: {
                    EventBus.getDefault().post(new RoomShowRedEvent());
                    return;
                }
                // The payload is deserialized straight into the event class, so its JSON fields
                // must match RoomUserBecomeFanEvent; type 2002 does the same for
                // RoomUserFanLevelUpdateEvent.
                case 2001: {
                    String json = chatRoomData.getPayLoad();
                    RoomUserBecomeFanEvent fanEvent = new Gson().fromJson(json, RoomUserBecomeFanEvent.class);
                    EventBus.getDefault().post(fanEvent);
                    return;
                }
                case 2002: {
                    String json = chatRoomData.getPayLoad();
                    RoomUserFanLevelUpdateEvent fanEvent = new Gson().fromJson(json, RoomUserFanLevelUpdateEvent.class);
                    EventBus.getDefault().post(fanEvent);
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds one message listener and one conversation listener to the SDK; callers may call it
     * repeatedly because _isReg turns later calls into no-ops. Nothing here removes the listeners.
     */
    public void registerMsgObserver() {
        if (!_isReg) {
            _isReg = true;
            V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                    super.onRecvNewMessage(v2TIMMessage);
                    String groupID = v2TIMMessage.getGroupID();
                    String sender = v2TIMMessage.getSender();
                    String msgID = v2TIMMessage.getMsgID();
                    // A message with no group ID is one-to-one and goes to parseMsg; a message
                    // from BIG_GROUP_ID goes to parseRoomMsg. Messages from other groups, and
                    // elements other than text or custom, are ignored here.
                    if (groupID == null || groupID.isEmpty()) {
                        switch (v2TIMMessage.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                                String text = v2TIMMessage.getTextElem().getText();
                                parseMsg(text, v2TIMMessage);
                                break;
                            }
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                                // Custom element bytes are turned into a string with the platform
                                // default charset before JSON parsing.
                                String data = new String(customElem.getData());
                                parseMsg(data, v2TIMMessage);
                                break;
                            }
                        }
                    } else if (groupID != null && groupID.equals(BIG_GROUP_ID)) {
                        switch (v2TIMMessage.getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: {
                                V2TIMTextElem ttext = v2TIMMessage.getTextElem();
                                // A missing text element or text ends handling of this message.
                                if (ttext == null || ttext.getText() == null) return;
                                String text = ttext.getText();
                                parseRoomMsg(text, v2TIMMessage);
                                break;
                            }
                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: {
                                V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
                                if (customElem == null || customElem.getData() == null) return;
                                String data = new String(customElem.getData());
                                parseRoomMsg(data, v2TIMMessage);
                                break;
                            }
                        }
                    }
                }
            });

            // Changed and deleted conversations are forwarded as EventBus events; new
            // conversations and unread-count changes only reach the base class.
            V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> conversationList) {
                    super.onNewConversation(conversationList);
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    super.onConversationChanged(conversationList);
                    EventBus.getDefault().post(new ReadConversationEvent(conversationList));
                }

                @Override
                public void onConversationDeleted(List<String> conversationIDList) {
                    super.onConversationDeleted(conversationIDList);
                    EventBus.getDefault().post(new DeleteConversationEvent(conversationIDList));
                }

                @Override
                public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                    super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                }
            });

        }
    }

    /**
     * Joins a room group with an empty request message; success and failure are only logged, so
     * callers learn nothing about the result.
     */
    public void enterChatRoom(String roomId) {
        LogUtils.d("IMHelp", "Enter Room id start" + roomId);
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {     // 发起加群申请
            @Override
            public void onSuccess() {
                LogUtils.d("IMHelp", "enterChatroom onSuccess");
            }

            @Override
            public void onError(int code, String s) {  // 加群失败
                LogUtils.d("IMHelp", "enterChatroom onFailed = " + code);
            }
        });
    }

    /**
     * Same join as enterChatRoom but reports back; the callback is called without a null check, so
     * it must not be null. Failure passes the SDK error code.
     */
    public void enterChatRoomCallBack(String roomId, RequestCallback callback) {
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {     // 发起加群申请
            @Override
            public void onSuccess() {
                LogUtils.d("IMHelp", "enterChatroom onSuccess");
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String s) {  // 加群失败
                LogUtils.d("IMHelp", "enterChatroom onFailed = " + code);
                callback.onFailed(code);
            }
        });
    }

    /**
     * Leaves the group; the outcome is only logged.
     */
    public void exitChatRoom(String roomid) {
        V2TIMManager.getInstance().quitGroup(roomid, new V2TIMCallback() {			// 发起退群申请
            @Override
            public void onSuccess() {
                LogUtils.d("IMHelp", "exitChatroom onSuccess");
            }  // 退群成功

            @Override
            public void onError(int code, String s) {
                LogUtils.d("IMHelp", "exitChatroom onFailed = " + code);
            }   // 退群失败
        });
    }

    /**
     * Dismisses the group; the outcome is only logged.
     */
    public void dismissChatRoom(String roomid) {
        V2TIMManager.getInstance().dismissGroup(roomid, new V2TIMCallback() { // 解散群组
            @Override
            public void onSuccess() {

                LogUtils.d("IMHelp", "dismissChatroom onSuccess");
            }

            @Override
            public void onError(int code, String s) {
                LogUtils.d("IMHelp", "dismissChatroom onFailed = " + code);
            }
        });
    }


    /**
     * Looks up a single message by ID. An empty or null result is reported as onFailed(0), while
     * an SDK error passes its own code, so 0 here means no match. The callback must not be null.
     */
    public static void getMessageByMessageId(String msgId, RequestCallback callback) {
        List<String> msgList = new ArrayList<>();
        msgList.add(msgId);
        V2TIMManager.getMessageManager().findMessages(msgList, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (v2TIMMessages == null || v2TIMMessages.isEmpty()) {
                    callback.onFailed(0);
                    return;
                }
                callback.onSuccess(v2TIMMessages.get(0));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onFailed(code);//                错误码code和错误描述desc，可用于定位请求失败原因
            }
        });
    }


    public static void sendChatRoomMsg(String rid, String msg, String msgId) {
        sendChatRoomMsg(rid, msg, msgId, null);
    }

    /**
     * Sends text to a room group at normal priority. The callback, when given, hears only success;
     * on failure, error code 10017 posts ChatMuteEvent and every other code is only logged.
     */
    public static void sendChatRoomMsg(String rid, String msg, String msgId, OnSendMessageCallback callback) {
        V2TIMManager.getInstance().sendGroupTextMessage(msg, rid, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.d("IMHelp", "send group msg onSuccess");
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                //                错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.d("IMHelp", "send msg onFailed = " + code + ", desc = " + desc);
                if (code == 10017) {
                    EventBus.getDefault().post(new ChatMuteEvent());
                }
            }
        });
    }

    /**
     * Shortest overload; passes an empty message ID and no callback.
     */
    public static void sendChatRoomMsg(String rid, String msg) {
        sendChatRoomMsg(rid, msg, "");
    }


    /**
     * Fetches up to 100 one-to-one history messages, passing null as the starting message. Errors
     * are dropped, so the callback is called only on success.
     */
    public void getUserHistoryMessageList(String uid, final RequestCallback callback) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(uid, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (callback != null) {
                    callback.onSuccess(v2TIMMessages);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Group history with a count chosen by the caller; both outcomes reach the callback, which
     * must not be null.
     */
    public void getGroupHistoryMessageList(String gid, int count, final RequestCallback callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(gid, count, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "fail, " + code + ", " + desc);
                callback.onFailed(code);
            }

            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                Log.i("imsdk", "success");
                callback.onSuccess(v2TIMMessages);
            }
        });
    }

    private Map<String, String> _uIdMapChatId = new HashMap<>();
    /**
     * Cache of service-account conversations keyed by the *_CONVERSATION constants.
     * getConversationList, getC2CConversationList and putConversion fill it, the getters read it,
     * and cleanConversations and logout empty it.
     */
    private Map<String, V2TIMConversation> conversationMap = new HashMap<>();

    /**
     * Fetches all conversations in one page (offset 0, count Integer.MAX_VALUE) and edits the
     * returned list in place before handing it on.
     */
    public void getConversationList(final RequestCallback callback) {

        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversations = v2TIMConversationResult.getConversationList();
                // Walks from the end so that remove(i) only shifts entries already visited.
                // Example: user IDs ["3", "57", "abc", "10023"] end as ["abc", "10023"], with "3"
                // stored under CLUB_CONVERSATION and "57" dropped; "abc" stays because parseLong
                // throws and the catch ignores it.
                for (int i = conversations.size() - 1; i >= 0; i--) {
                    // Entries with a null user ID are left in the list untouched.
                    if (conversations.get(i).getUserID() != null) {
                        switch (conversations.get(i).getUserID()) {
                            case OLD_ADMIN_ACCOUNT:
                                conversationMap.put(OFFICAL_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            case SYS_MSG_ACCOUNT:
                                conversationMap.put(SYSTEM_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            case CLUB_MSG_ACCOUNT:
                                conversationMap.put(CLUB_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            case WORTH_MSG_ACCOUNT:
                                conversationMap.put(WORTH_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            case ACTIVITY_MSG_ACCOUNT:
                                conversationMap.put(ACTIVITY_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            case INTERACT_MSG_ACCOUNT:
                                conversationMap.put(INTERACT_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            case FOLLOW_MSG_ACCOUNT:
                                conversationMap.put(FOLLOW_CONVERSATION, conversations.get(i));
                                conversations.remove(i);
                                break;
                            default:
                                // 过滤其他系统账号 (ID < 100)
                                try {
                                    if(Long.parseLong(conversations.get(i).getUserID()) < 100){
                                        conversations.remove(i);
                                    }
                                }catch (Exception e){

                                }
                        }
                    }
                }
                // The filtered list goes to both managers, which getConversationByID later
                // searches, and then to the callback.
                IMUserManager.getInstance().setConversationList(conversations);
                IMTeamManager.getInstance().setConversationList(conversations);

                if (callback != null) {
                    callback.onSuccess(conversations);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });
    }

    /**
     * Same idea restricted to one-to-one conversations, but only account "1" is pulled into
     * OFFICAL_CONVERSATION; the other service accounts stay in the list, and only IMUserManager is
     * updated.
     */
    public void getC2CConversationList(final RequestCallback callback) {

        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversations = v2TIMConversationResult.getConversationList();
                for (int i = conversations.size() - 1; i >= 0; i--) {
                    if (conversations.get(i).getUserID() != null && conversations.get(i).getUserID().equals("1")) {
                        conversationMap.put(OFFICAL_CONVERSATION, conversations.get(i));
                        conversations.remove(i);
                        // Stopping at the first match means at most one conversation is moved.
                        break;
                    }
                }
                IMUserManager.getInstance().setConversationList(conversations);

                if (callback != null) {
                    callback.onSuccess(conversations);
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });
    }

    public void cleanConversationList() {
    }

    /**
     * Stores a conversation only under one of the seven *_CONVERSATION keys; any other key is
     * ignored. The key must not be null.
     */
    public void putConversion(String key, V2TIMConversation conversation){
        if(key.equals(OFFICAL_CONVERSATION) || key.equals(SYSTEM_CONVERSATION) ||key.equals(CLUB_CONVERSATION)
                ||key.equals(WORTH_CONVERSATION) ||key.equals(ACTIVITY_CONVERSATION)||key.equals(INTERACT_CONVERSATION)
                ||key.equals(FOLLOW_CONVERSATION)){
            conversationMap.put(key,conversation);
        }
    }

    /**
     * Prefers the SDK's logged-in user and falls back to _uid when that is empty, "null" or "0".
     * Example: the SDK reports "" and _uid is "12345", so the result is "12345". Returns "" rather
     * than null when both are empty.
     */
    public String getUserId() {
        String uid = V2TIMManager.getInstance().getLoginUser();
        if (TextUtils.isEmpty(uid) || uid.equals("null") || uid.equals("0")) {
            uid = _uid;
        }
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    /**
     * XORs the numeric user ID with a fixed constant; applying the same XOR again restores the ID.
     * Example: "100" becomes "1234659". An empty ID gives "", and a non-numeric ID throws
     * NumberFormatException from Long.valueOf.
     */
    public String getSecretUserId() {
        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        Long secret = Long.valueOf(userId) ^ 1234567L;
        return String.valueOf(secret);
    }


    /**
     * Passes the string straight to the SDK as a conversation ID; the outcome is only logged.
     */
    public void deleteConversation(String extension) {
        V2TIMManager.getConversationManager().deleteConversation(extension, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "deleteConversation success");
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "deleteConversation failed, code:" + code + ", desc:" + desc);

            }
        });
    }

    /**
     * Searches the one-to-one manager first and falls back to whatever the group manager returns.
     */
    public V2TIMConversation getConversationByID(String sessionId) {
        V2TIMConversation conversation = IMUserManager.getInstance().getConversationByID(sessionId);
        if (conversation != null) {
            return conversation;
        }
        return IMTeamManager.getInstance().getConversationByID(sessionId);
    }

    /**
     * Queries one user's status; the callback gets the status type only when exactly one status
     * comes back, and hears nothing for any other size.
     */
    public void getUserOnlineStatus(String sessionId, RequestCallback callback) {
        List<String> strings = new ArrayList<>();
        strings.add(sessionId);
        V2TIMManager.getInstance().getUserStatus(strings, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onSuccess(List<V2TIMUserStatus> v2TIMUserStatuses) {
                if (v2TIMUserStatuses.size() == 1) {
                    if (callback != null) {
                        callback.onSuccessForSingle(v2TIMUserStatuses.get(0).getStatusType());
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });
    }

    /**
     * Clears one-to-one history for the session; the callback hears only success, and a failure
     * leaves it uncalled.
     */
    public void clearUserMessage(String sessionId, RequestCallback callback) {
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(sessionId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Group counterpart of clearUserMessage, with the same success-only callback.
     */
    public void clearGroupMessage(String teamId, RequestCallback callback) {
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(teamId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Mutable broadcast group ID; init replaces it in debug builds, and login, reconnect handling
     * and registerMsgObserver all read it, so it must be settled before login.
     */
    public static String BIG_GROUP_ID = "@TGS#a5OP7HG5CD";

    /**
     * Strips a leading {"msg": and the last character. Example: {"msg":{"type":5}} becomes
     * {"type":5}; text without the prefix is returned unchanged. Text shorter than the
     * seven-character prefix makes substring throw, which both parsers swallow.
     */
    public String removeMsgKeyFromText(String builder) {
        String msgKey = "{\"msg\":";
        String rightKey = "}";
        if (msgKey.equals(builder.substring(0, msgKey.length()))) {
            builder = builder.substring(msgKey.length(), builder.length() - rightKey.length());
        }
        return builder;
    }

    /**
     * Returns null until a conversation-list call or putConversion has stored this key; the other
     * getters below behave the same way.
     */
    public V2TIMConversation getOfficalConversation() {
        return conversationMap.get(OFFICAL_CONVERSATION);
    }

    public V2TIMConversation getSystemConversation() {
        return conversationMap.get(SYSTEM_CONVERSATION);
    }

    public V2TIMConversation getClubConversation() {
        return conversationMap.get(CLUB_CONVERSATION);
    }

    public V2TIMConversation getWorthConversation() {
        return conversationMap.get(WORTH_CONVERSATION);
    }

    public V2TIMConversation getActivityConversation() {
        return conversationMap.get(ACTIVITY_CONVERSATION);
    }

    public V2TIMConversation getInteractConversation() {
        return conversationMap.get(INTERACT_CONVERSATION);
    }

    public V2TIMConversation getFollowConversation() {
        return conversationMap.get(FOLLOW_CONVERSATION);
    }



    /**
     * Empties only the local cache; SDK conversations are not deleted.
     */
    public void cleanConversations() {
        conversationMap.clear();
    }

    /**
     * Removes by map key, so only the *_CONVERSATION constants match anything; SDK conversation
     * IDs do not.
     */
    public void removeConversation(String sessionId) {
        conversationMap.remove(sessionId);
    }

    /**
     * Fire-and-forget join; both outcomes are ignored.
     */
    public void joinGroup(String groupId) {
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Delivers the group info only when the SDK returns exactly one result and a callback is set;
     * errors are dropped, and the per-group result code is not checked.
     */
    public void getGroupInfo(String id, RequestCallback callback) {
        List<String> strings = new ArrayList<>();
        strings.add(id);
        V2TIMManager.getGroupManager().getGroupsInfo(strings, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (callback != null && v2TIMGroupInfoResults.size() == 1) {
                    callback.onSuccessForSingle(v2TIMGroupInfoResults.get(0).getGroupInfo());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Looks through the joined groups for the first one of type "Public" and loads its
     * conversation, whose ID is "group_" followed by the group ID. A null conversation, no Public
     * group or an SDK error all end in onFailed(0); an error while loading the conversation leaves
     * the callback uncalled.
     */
    public void getMyClubGroup(RequestCallback callback) {
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                if (callback != null && v2TIMGroupInfos.size() > 0) {
                    for (V2TIMGroupInfo group : v2TIMGroupInfos) {
                        if (group.getGroupType().equals("Public")) {
                            V2TIMManager.getConversationManager().getConversation("group_" + group.getGroupID(), new V2TIMValueCallback<V2TIMConversation>() {
                                @Override
                                public void onSuccess(V2TIMConversation v2TIMConversation) {
                                    if (v2TIMConversation != null) {
                                        callback.onSuccessForSingle(v2TIMConversation);
                                    } else {
                                        callback.onFailed(0);
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                            // Returning here stops the scan at the first Public group and keeps
                            // the onFailed(0) below from also running.
                            return;
                        }
                    }
                }
                if (callback != null) {
                    callback.onFailed(0);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onFailed(0);
                }
            }
        });
    }


    public V2TIMOfflinePushInfo getC2COfflinePushInfo() {
        return null;
    }

    public V2TIMOfflinePushInfo getGroupOfflinePushInfo() {
        return null;
    }

    /**
     * Sends the text "check" to the OLD_ADMIN_ACCOUNT user at normal priority with no offline push
     * info; only a failure is logged.
     */
    public void checkSendMsg() {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage("check");
        V2TIMManager.getMessageManager().sendMessage(message, OLD_ADMIN_ACCOUNT, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int t) {

            }

            @Override
            public void onSuccess(V2TIMMessage sentMessage) {

            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("IMHelp", "checkSendMsg onError = " + i + ",  desc = " + s);
            }
        });
    }

    /**
     * Called after a reconnect: queries the group and joins again when the query returns no entry,
     * a non-zero result code, or an error. The join is sent with no callback, so its outcome is
     * not observed.
     */
    public static void checkGroupStatusAndRejoin(String gid) {
        LogUtils.d("IMHelp", "checkGroupStatusAndRejoin groupId = " + gid);
            V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(gid), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                    if (v2TIMGroupInfoResults.isEmpty() || v2TIMGroupInfoResults.get(0).getResultCode() != 0) {
                        LogUtils.d("IMHelp", "checkGroupStatusAndRejoin groupId = " + gid + " in yes");
                        V2TIMManager.getInstance().joinGroup(gid, "", null);
                    } else {
                        LogUtils.d("IMHelp", "checkGroupStatusAndRejoin groupId = " + gid + " in no");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.d("IMHelp", "checkGroupStatusAndRejoin groupId = " + gid + " in error");
                    V2TIMManager.getInstance().joinGroup(gid, "", null);
                }
            });
    }


    /**
     * Sends the user ID plus device and network details to the backend after each full login. It
     * reads the user ID through getInstance, so init must have run. The response only goes to
     * HttpStatusHelp.isSuccess, whose result is not used, and errors are ignored.
     */
    public void reportInfo() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("timezone", My.Device.getTimeOffset())
                .put("deviceId", My.Device.getDeviceId())
                .put("vnet", My.Device.checkVNet(ContextHelper.getApplicationContext()))
                .put("pnet", My.Device.checkPNet(ContextHelper.getApplicationContext()))
                .put("syslng", LanguageHelper.getDeviceLocale())
                .put("syscountry", Locale.getDefault().getCountry())
                .put("netType", My.Device.getNetType(ContextHelper.getApplicationContext()))
                .put("monitor", My.Device.isMonitor())
                .build();
       // Uses retrofitNewAPI, a different client from the retrofitAPI used by yunLogin.
       API.UserApi api = RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class);
        api.getUserBaseInfo(requestBody).subscribeOn(Schedulers.io())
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
     * Success-only callback for sendChatRoomMsg; failures never reach it.
     */
    public interface OnSendMessageCallback {
        void onSuccess();
    }
}
