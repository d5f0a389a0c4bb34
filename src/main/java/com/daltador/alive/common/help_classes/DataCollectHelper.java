/*
 * Sends analytics events to the server's dataReport endpoint. A lazily created singleton captures
 * device facts once at construction and reads a remote switch config. Each log method first asks
 * checkForbidden whether its event type is disabled. It then builds a body from getCommonBody plus
 * eventType, eventId and an optional "extra" string, and hands it to dataReport. dataReport posts
 * on a new thread and ignores the result. Call loadConfig again after the remote config changes,
 * since the switch and blacklist are read only then.
 */
package com.daltador.alive.common.help_classes;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.daltador.alive.common.apollo.ApolloHelper;
import com.daltador.alive.common.apollo.entities.ClientSwitch;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 数据采集打点
 */
public class DataCollectHelper {

    private static final String TAG = "DataCollectHelper";

    /**
     * A null config means nothing is sent, because checkForbidden treats it as forbidden.
     */
    private ClientSwitch config;

    /**
     * Filled by getCommonBody the first time the environment has a non-empty user id. It is then
     * kept for the life of the singleton, even if the environment's id changes.
     */
    private String uid = null;

    /**
     * Event types to drop even when collection is on; loadConfig copies it from config and resets
     * it to null when config is missing.
     */
    private int[] blackList = null;

    private final String lng;

    private final String country;

    private final String device;

    private final String osVersion;
    @SuppressLint("SoonBlockedPrivateApi")
    private final String displaySize;

    /**
     * Sent as isPhone in every report.
     */
    private final int isMonitor;


    /*****直接打点eventId*****/
    public static String followStreamerEventId =  "1006-9";
    public static String enterLiveRoomEventId =  "1007-3";
    public static String registerSuccessEventId =  "1006-1";
    public static String signInPopEventId =  "1007-1";
    public static String signInSuccessEventId =  "1006-2";
    public static String houseBoxEventId =  "1007-2";
    public static String clickTreasureEventId =  "1006-3";
    public static String receiveBoxEventId =  "1006-4";
    public static String giftBoxGiftEventId =  "1006-6";
    public static String boxGivingGuidanceEventId =  "1007-4";
    public static String goGiveAwayEventId =  "1006-5";
    public static String giftGivingSuccessEventId =  "1006-7";
    public static String firstChargePopEventId =  "1007-5";
    public static String purchaseEventId =  "1006-8";
    public static String attentionGuidanceEventId =  "1007-7";
    public static String roomTimeEventId =  "1007-6";
    public static String roomMessageEventId =  "1006-10";



    /**
     * Device facts are read here once and reused in every report, so a later locale or orientation
     * change is not reflected.
     */
    private DataCollectHelper() {
        lng = LanguageHelper.getDeviceLocale();
        country = Locale.getDefault().getCountry();
        device = android.os.Build.MODEL;
        osVersion = android.os.Build.VERSION.RELEASE;
        displaySize = getDisplaySize();
        isMonitor = My.Device.isMonitor();

        loadConfig();
    }

    public void loadConfig() {
        config = ApolloHelper.getInstance().get(ClientSwitch.class);
        blackList = (config== null) ? null : config.getCollectBlackList();
    }

    private String getDisplaySize(){
        DisplayMetrics displayMetrics = ContextHelper.getApplicationContext().getResources().getDisplayMetrics();
        // Locale.US keeps the digits ASCII whatever the device locale, giving strings such as
        // 1080*2340.
        return String.format(Locale.US, "%d*%d", displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Returns true to skip an event: when config is null, when collection is switched off, or when
     * eventType is in blackList. With blackList {1008} only WEB_ERROR is dropped; a null blackList
     * drops none.
     */
    private boolean checkForbidden(int eventType) {
        if(config==null||!config.isCollectOpen())
            return true;
        if (blackList != null) {
            for (int type:blackList){
                if (eventType == type)
                    return  true;
            }
        }
        return false;
    }

    /******************************一般事件类collect接口************************************/
    // App start
    /**
     * App 开启加载
     */
    public void logAppStart() {

        if(checkForbidden(EventType.APP_START)) return;

        RequestBodyBuilder body = getCommonBody()
                .put("eventType", EventType.APP_START)
                .put("eventId", "1002-1");
        dataReport(body);
    }

    /**
     *
     * @param time 应用加载时间
     */
    public void logAppStartTime(long time){

        if(checkForbidden(EventType.APP_START_TIME)) return;

        JSONObject jsonObject = new JSONObject();
        try {
            // time travels inside the extra JSON rather than as a top-level field; any failure
            // while building goes to LogWriter.
            jsonObject.put("time",time);
            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.APP_START_TIME)
                    .put("eventId", "1010-1")
                    .put("extra",jsonObject.toString());
            dataReport(body);
        }catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public void logGameEvent(int subEventId, int gameId) {
        if (checkForbidden(EventType.GAME_EVENT)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            // eventId joins the type and sub id, so subEventId 3 gives "1011-3"; gameId goes in
            // extra.
            jsonObject.put("gameId", gameId);
            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.GAME_EVENT)
                    .put("eventId", EventType.GAME_EVENT+"-"+subEventId)
                    .put("extra", jsonObject.toString());
            dataReport(body);
        } catch (Exception e) {
            LogWriter.e(e);
        }

    }


    /**
     *
     * @param type 登录类型
     * @param time 登录时间
     */
    public void logAppLogin(LoginType type,long time){

        if(checkForbidden(EventType.APP_LOGIN)) return;

        JSONObject jsonObject = new JSONObject();
        try {
            // accountType is the enum ordinal (NONE 0 up to token 6), so reordering LoginType
            // changes the numbers sent. A null type throws inside the try and is swallowed.
            jsonObject.put("accountType",type.ordinal());
            jsonObject.put("time",time);
            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.APP_LOGIN)
                    .put("eventId", "1004-1")
                    .put("extra",jsonObject.toString());
            dataReport(body);
        }catch (Exception ignored) {
        }
    }

    /**
     * web异常信息上报接口
     * @param webErrorSubEventId 子事件Id
     * @param url 请求url
     * @param code 错误码
     * @param resBody 请求响应基本
     * @param reqBody 请求参数
     */
    public void logWebError(int webErrorSubEventId, String url, String code, String resBody, String reqBody) {
        if (checkForbidden(EventType.WEB_ERROR)) return;
        // Null urls and any url containing "dataReport" are skipped, so a failure of the report
        // call itself does not produce another report.
        if (url == null || url.contains("dataReport")) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url", url);
            jsonObject.put("code", code);
            jsonObject.put("resBody", resBody);
            jsonObject.put("reqBody", reqBody);
            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.WEB_ERROR)
                    .put("eventId", "1008-"+webErrorSubEventId)
                    .put("extra", jsonObject.toString());
            dataReport(body);
        } catch (Exception ignored) {
        }
    }

    public void logCatchError(Throwable throwable) {
        if (checkForbidden(EventType.CATCH_ERROR)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // The full stack trace is written into memory through the StringWriter and sent as
            // text in extra.
            throwable.printStackTrace(pw);
            String stack = sw.toString();
            pw.close();
            jsonObject.put("msg", throwable.toString());
            jsonObject.put("stack", stack);
            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.CATCH_ERROR)
                    .put("eventId", EventType.CATCH_ERROR + "-1")
                    .put("extra",jsonObject.toString());
            dataReport(body);
        }catch (Exception ignored) {
        }
    }

    /**
     * 普通事件打点接口
     * @param eventId 事件Id
     * @param key 每种时间需要定制 检查是否需要
     * @param extraContent 事件补充内容
     */
    public void ButtonClick(String eventId,String extraContent,String key){

        if(checkForbidden(EventType.ButtonClick_EVENT)) return;

        // A non-empty key makes the event fire once per user and key. The flag uid+key is stored
        // through SaveGlobalHelper, and later calls with the same pair return early. With no
        // environment, uid is empty and the flag is the key alone. The flag is set before sending,
        // so a failed report still counts as sent.
        if (!TextUtils.isEmpty(key)) {
            String uid = "";
            if(HPChatContextHelper.getInstance().getEnvironment()!=null)
                uid =HPChatContextHelper.getInstance().getEnvironment().getUserId();
            if (SaveGlobalHelper.getInstance().getBoolean(uid + key, false))
                return;
            SaveGlobalHelper.getInstance().putBoolean(uid + key, true);

        }

        try {
            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.ButtonClick_EVENT)
                    .put("eventId", eventId)
                    .put("extra",extraContent);
            dataReport(body);
        }catch (Exception e) {
            LogWriter.e(e);
        }
    }


    /**
     *  其他(主要是考虑到专属引导,有些要特别处理)
     * @param eventId
     * @param extraContent
     * @param key
     */
    public void NotButtonClick(String eventId,String extraContent,String key){
        // Same once-per-key guard and body as ButtonClick, differing only in eventType 1007.
        if(checkForbidden(EventType.NotButtonClick_EVENT)) return;

        if (!TextUtils.isEmpty(key)) {
            String uid = "";
            if(HPChatContextHelper.getInstance().getEnvironment()!=null)
                uid =HPChatContextHelper.getInstance().getEnvironment().getUserId();
            if (SaveGlobalHelper.getInstance().getBoolean(uid + key, false))
                return;
            SaveGlobalHelper.getInstance().putBoolean(uid + key, true);
        }
        try {

            RequestBodyBuilder body = getCommonBody()
                    .put("eventType", EventType.NotButtonClick_EVENT)
                    .put("eventId", eventId)
                    .put("extra",extraContent);
            dataReport(body);
        }catch (Exception e) {
            LogWriter.e(e);
        }

    }



    /******************************一般事件类collect接口************************************/

    /**
     * 默认dataReport数据Body
    * */
    private RequestBodyBuilder getCommonBody(){
        // os 1 (the value of Device.ANDROID) and terminal 3 are fixed. ver, channel, networkType,
        // deviceId and ts are fetched on each call, and the rest come from fields set at
        // construction.
        RequestBodyBuilder body = new RequestBodyBuilder()
                .put("os",  1)
                .put("terminal", 3)
                .put("ver", My.Application.getVersion())
                .put("channel", ChannelUtil.getChannel())
                .put("lng", lng)
                .put("country", country)
                .put("deviceModel", device)
                .put("osVersion", osVersion)
                .put("realSize", displaySize)
                .put("isPhone", isMonitor)
                .put("networkType", My.Device.getNetType(ContextHelper.getApplicationContext()))
                .put("deviceId", My.Device.getDeviceId())
                .put("ts", System.currentTimeMillis());
        if(TextUtils.isEmpty(uid)&&HPChatContextHelper.getInstance().getEnvironment()!=null)
            uid = HPChatContextHelper.getInstance().getEnvironment().getUserId();

        // uid is added only when known, so reports sent before a user id exists carry no uid key.
        if(!TextUtils.isEmpty(uid))
            body.put("uid",uid);

        return body;
    }



    /**
     * 底层  dataReport 接口
     * @param builder  请求的body 内容
     * */

    public void dataReport(RequestBodyBuilder builder) {
        // Builds the API proxy on every report, and newThread starts a fresh thread per event. The
        // empty observer drops both response and error, so a failed report is neither retried nor
        // logged.
        RequestBody body = builder.build();
        API.ClientApi service = RetrofitNetwork.retrofitNewAPI.create(API.ClientApi.class);
        service.dataReport(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule response) {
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
     * 登录类型
     * */
    public enum LoginType {
        NONE,//未登录
        facebook,
        email,
        id,
        apple,
        google,
        token  //本地token登录
    }


    /** Inner classes **/

    static class EventType {
        /**
         * 已有打点事件如下
        * */
        public static final int APP_START = 1002;
        /**
         * These codes also prefix eventId strings, so CATCH_ERROR gives "1009-1".
         */
        public static final int GAME_EVENT = 1011;
        public static final int APP_START_TIME = 1010;
        public static final int APP_LOGIN = 1004;
        public static final int WEB_ERROR = 1008;
        public static final int CATCH_ERROR = 1009;
        public static final int ButtonClick_EVENT = 1006;
        public static final int NotButtonClick_EVENT = 1007;

    }
    /** singleton pattern */
    private static DataCollectHelper INSTANCE;

    /**
     * The constructor reads ApolloHelper and the application context, so the first call must come
     * after ContextHelper.setApplicationContext.
     */
    public static DataCollectHelper getInstance() {
        if(INSTANCE == null)
            INSTANCE = new DataCollectHelper();
        return INSTANCE;
    }
}
