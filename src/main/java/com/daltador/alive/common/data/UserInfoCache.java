/*
 * Keeps user profile modules in a process-wide map keyed by the uid as a decimal string, and falls
 * back to a network request when a uid is missing. setUserInfo and successful responses both fill
 * the same map, so later lookups for that uid return synchronously. On a miss getUserInfo returns
 * null at once and delivers the fetched module, or a failure, through the callback on the main
 * thread.
 */
package com.daltador.alive.common.data;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserInfoModule;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UserInfoCache {
    private static UserInfoCache _instance;
    private Map<String,UserInfoModule> userInfoList;
    /**
     * Lazily creates the single shared instance on first call; every later call returns that same
     * object and its map.
     */
    public static UserInfoCache newInstance() {
        if (_instance == null) {
            _instance = new UserInfoCache();
        }
        return _instance;
    }
    UserInfoCache() {
        userInfoList = new HashMap<String,UserInfoModule>();
    }
    public void setUserInfo(UserInfoModule param){
        if (param == null || param.getInfo() == null){
            return;
        }
        // An entry for the same uid is replaced; modules without info are ignored because the key
        // comes from it.
        userInfoList.put(String.valueOf(param.getInfo().getUid()),param);
    }
    public UserInfoModule getUserInfo(int toUid, final RequestCallback callback){
        return getUserInfo(String.valueOf(toUid),callback);
    }
    /**
     * A hit returns the cached module and never calls the callback; a miss starts the request and
     * returns null.
     */
    public UserInfoModule getUserInfo(String toUid, final RequestCallback callback){
        //判断本地有无缓存
        if (userInfoList.containsKey(toUid)){
            return userInfoList.get(toUid);
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", toUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoModule value) {
                        if (value != null && value.getInfo() != null){
                            // The key comes from the response's own uid, not toUid, and the
                            // callback still receives a value that was not cached.
                            userInfoList.put(String.valueOf(value.getInfo().getUid()),value);
                        }
                        if (callback != null){
                            try {
                                callback.onSuccess(value);
                            }catch (Exception e){

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null){
                            try {
                                // Every error is reported with the fixed code 0.
                                callback.onFailed(0);
                            }catch (Exception ex){

                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return null;
    }
}
