/*
 * Singleton holding install parameters and Facebook app-link data, used to report the install and
 * to enter a live room directly. setData and setInstallData keep only their first value, and
 * setAppLinkData reads a numeric id query parameter into mLiveUid. report sends the stored
 * parameters to the server with type 1 for install data or type 2 for app-link data.
 * checkIsEnterRoomDirect tries the app link first, then mData, and getRoomInfo posts a
 * RoomEnterEvent only when the server reports the room open; a persisted flag and mPopup limit how
 * often this runs.
 */
package com.daltador.alive.common.data;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.daltador.alive.common.entities.event.RoomEnterEvent;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserLiveInfo2Module;
import com.daltador.alive.common.utils.AdjustUtils;
import com.facebook.applinks.AppLinkData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.openinstall.api.OpenInstall;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 保存安装参数与深度链接参数，上报并据此直接进入直播间
 */
public class OpenInstallData {
    private static OpenInstallData INSTANCE;
    private String mData;
    private String mInstallData;

    private AppLinkData mAppLinkData;
    /**
     * Zero means no id has been read from an app link.
     */
    private int mLiveUid = 0;

    private boolean isGet = false; //仅一次
    private boolean isGetInstallData = false;
    private boolean mPopup = false; //仅弹一次

    protected OpenInstallData() {

    }

    public static OpenInstallData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OpenInstallData();
        }
        return INSTANCE;

    }

    /**
     * 存储data, 只获取一次
     *
     * @param data
     */
    public void setData(String data) {
        // Later calls are ignored, even with another value; clearData resets mData but not isGet,
        // so nothing can be stored again afterwards.
        if (!isGet) {
            isGet = true;
            mData = data;
        }
    }

    /**
     * 取第一次安装时的参数，
     * 存储 , 只获取一次
     *
     * @param data
     */
    public void setInstallData(String data) {
        if (!isGetInstallData) {
            isGetInstallData = true;
            mInstallData = data;
        }
    }

    /**
     * 获取facebook的深度链接参数
     */
    public void setAppLinkData(AppLinkData appLinkData) {
        // A null link is ignored and any earlier link is kept.
        if (appLinkData == null) {
            return;
        }
        mAppLinkData = appLinkData;
        Uri targetUri = appLinkData.getTargetUri();
        if (targetUri != null) {
            String id = targetUri.getQueryParameter("id");
            // A missing or empty id leaves mLiveUid unchanged.
            if (!TextUtils.isEmpty(id)) {
                mLiveUid = Integer.parseInt(id);
            }
            // Tracked whenever a target URI exists, whether or not it carried an id.
            AdjustUtils.trackEvent(AdjustUtils.deeplink_success);
        }
    }


    /**
     * 清空data
     */
    public void clearData() {
        this.mData = null;
    }

    /**
     * 注册安装
     *
     * @param id
     */
    public void reportRegister(int id) {
        //注册安装
        OpenInstall.getInstance().register();
        report(String.valueOf(id));
    }

    public void report(String id) {
        // Install data takes priority; app-link data is reported only when both mData and
        // mInstallData are null, and with neither nothing is sent.
        if (mData != null || mInstallData != null) {
            sendReqToWeb(id, 1, null);
        } else if (this.mAppLinkData != null) {
            String extend = null;
            try {
                JSONObject json = new JSONObject();
                json.put("t", 1);
                json.put("c", IMHelp.getInstance().getSecretUserId());
                json.put("liveuid", mLiveUid);
                json.put("channelCode", ChannelUtil.getChannel());
                extend = json.toString();
            } catch (Exception e) {

            }
            // If building the JSON failed, extend is still null, so sendReqToWeb falls back to the
            // stored install data.
            sendReqToWeb(id, 2, extend);
        }

    }

    /**
     * 对mData解码
     */
    private String checkValidParam(String data) {
        // When the data is a JSON object with a non-empty string "n", returns its Base64-decoded
        // text in the platform default charset; anything else, including invalid JSON, is returned
        // unchanged.
        try {
            JsonObject obj = new Gson().fromJson(data, JsonObject.class);
            if (obj != null && obj.has("n")) {
                String n = obj.get("n").getAsString();
                if (!TextUtils.isEmpty(n)) {
                    byte[] b = Base64.decode(n, Base64.DEFAULT);
                    return new String(b);
                }
            }
        } catch (Exception e) {

        }
        return data;
    }

    /**
     * The mData parameter shadows the field; when it is empty, this.mData or else mInstallData is
     * passed through checkValidParam.
     */
    public void sendReqToWeb(String id, int type, String mData) {
        String extend = "";
        if (TextUtils.isEmpty(mData)) {
            String n = TextUtils.isEmpty(this.mData) ? mInstallData : this.mData;
            extend = checkValidParam(n);
        } else {
            extend = mData;
        }
        RequestBody body = new RequestBodyBuilder().put("type", type).put("extend", extend).put("uid", id).build();
        // Every callback is empty, so the response and any error are dropped.
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).reportInstallPara(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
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


    public void getRoomInfo(int live_uid) {
        RequestBody body = new RequestBodyBuilder()
                .put("live_uid", live_uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .getUserLiveInfo2(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserLiveInfo2Module>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserLiveInfo2Module userLiveInfo2Module) {
                        // Only ret 0 with non-null live data marked open triggers entry; the flag
                        // is saved before posting, so later checkIsEnterRoomDirect calls stop at
                        // their first check.
                        if (userLiveInfo2Module.getRet() == 0 && userLiveInfo2Module.getLiveListData() != null && userLiveInfo2Module.getLiveListData().isIs_open()) {
                            //直播间信息正常并且在线
                            SaveGlobalHelper.getInstance().putBoolean("is_enter_room_direct", true);
                            EventBus.getDefault().post(new RoomEnterEvent(userLiveInfo2Module.getLiveListData()));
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
     * 检测是否通过安装应用直接进入直播间
     */
    public void checkIsEnterRoomDirect() {
        //已经尝试过了一次 不需要了
        if (SaveGlobalHelper.getInstance().getBoolean("is_enter_room_direct", false))
            return;
        //优先处理facebook深度链接
        checkAppLinkData();
        // When the app link already started a lookup, mPopup is now true and the next check
        // returns.
        if (mData == null) {
            return;
        }

        if (mPopup) {
            return;
        }

        try {
            JsonObject obj = new Gson().fromJson(mData, JsonObject.class);
            if (obj != null) {
                // mPopup is set whenever both keys exist, even if no lookup starts; for example
                // {"ct":2,"liveuid":5} starts nothing but blocks later attempts.
                if (obj.has("ct") && obj.has("liveuid")) {
                    int c = obj.get("ct").getAsInt();
                    int liveuid = obj.get("liveuid").getAsInt();
                    if (c == 1) {
                        if (liveuid > 0) {
                            //调用接口判断直播间是否在线
                            getRoomInfo(liveuid);
                        }
                    }
                    mPopup = true;
                }
            }
        } catch (Exception e) {

        }
    }

    private void checkAppLinkData() {
        if (mAppLinkData == null) {
            return;
        }
        if (mPopup) {
            return;
        }
        // With no id, mPopup stays false, so the mData path can still run.
        if (mLiveUid != 0) {
            getRoomInfo(mLiveUid);
            mPopup = true;
        }
    }

}
