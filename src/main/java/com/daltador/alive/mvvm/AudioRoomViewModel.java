/*
 * Wraps live-room seat and user actions and reports each result through the RequestCallback the
 * caller passes: locking and unlocking a seat, removing a user from a seat, loading a user's
 * profile, and following a user. lockSeat and unlockSeat go through HttpRepo.request with
 * addDisposable. The other three subscribe directly on Schedulers.io, observe on the main thread,
 * and add their Disposable to compositeDisposable in onSubscribe, so both styles hand their
 * subscriptions to the base view model. Every callback is optional, and a null callback just skips
 * notification. The acting user's ID comes from HPAccountManager for seat locking and from IMHelp
 * for the other calls.
 */
package com.daltador.alive.mvvm;

import android.widget.Toast;

import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpRepo;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AudioRoomViewModel extends BaseViewModel {


    /**
     * Locks seat position in the room of live_uid. On success the callback gets onSuccess(null),
     * which carries no data. On failure it gets the server's ret code through onFailed, and a
     * short toast shows the server message.
     */
    public void lockSeat(int position, int live_uid, RequestCallback callback){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("position", position)
                .put("live_uid",live_uid)
                .build();
        // The second argument registers the subscription's Disposable with BaseViewModel through
        // addDisposable. The third handles every reply, whatever its status.
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .lockAudio(requestBody), disposable->addDisposable(disposable), result->{
                    if (HttpStatusHelp.isSuccess(result)){
                        if (callback != null){
                            callback.onSuccess(null);
                        }
                    }else {
                        if (callback != null){
                            callback.onFailed(result.getRet());
                        }
                        // The fully qualified ContextHelper from common.help_classes builds the
                        // toast, and the imported ContextHelper from help_classes supplies the
                        // application context. The two classes share a simple name, so one of them
                        // has to be written out in full.
                        com.daltador.alive.common.help_classes.ContextHelper.makeToast(ContextHelper.getApplicationContext(),result.getMsg(),Toast.LENGTH_SHORT);
                    }
        });
    }

    /**
     * Counterpart of lockSeat for the unlock endpoint. It sends the same body fields and handles
     * success, failure and the toast the same way.
     */
    public void unlockSeat(int position, int live_uid, RequestCallback callback){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("position", position)
                .put("live_uid",live_uid)
                .build();
        HttpRepo.request(RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .unlockAudio(requestBody),disposable->addDisposable(disposable),result->{
                    if (HttpStatusHelp.isSuccess(result)){
                        if (callback != null){
                            callback.onSuccess(null);
                        }
                    }else {
                        if (callback != null){
                            callback.onFailed(result.getRet());
                        }
                        com.daltador.alive.common.help_classes.ContextHelper.makeToast(ContextHelper.getApplicationContext(),result.getMsg(),Toast.LENGTH_SHORT);
                    }
        });
    }

    /**
     * Removes user to_uid from seat position in room liveUid. The acting user's ID here comes from
     * IMHelp, not HPAccountManager.
     */
    public void kickMic(int uid, int liveUid, int position, RequestCallback callback){
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", uid)
                .put("live_uid",liveUid)
                .put("position",position)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .partyUserOff(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the compositeDisposable shared from
                        // BaseViewModel, the same place the HttpRepo-based methods reach through
                        // addDisposable.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            if (callback != null){
                                callback.onSuccess(null);
                            }
                        }else {
                            // Unlike lockSeat, a failed reply here does not call onFailed. The
                            // caller sees only the toast and gets no callback.
                            com.daltador.alive.common.help_classes.ContextHelper.makeToast(ContextHelper.getApplicationContext(),module.getMsg(),Toast.LENGTH_SHORT);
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
     * Loads the profile of uid as seen from room liveUid. The whole UserInfoModule is passed to
     * onSuccess with no status check, so any ret check is left to the callback.
     */
    public void initUserInfo(int uid,int liveUid,RequestCallback callback){
        RequestBody requestBody = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getUserId()).put("to_uid", uid).put("live_uid",liveUid).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule module) {
                        if (callback != null){
                            callback.onSuccess(module);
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
     * Follows uid from room liveUid. On success it notifies the callback, then posts a FollowEvent
     * carrying uid on the default EventBus for any other subscribers.
     */
    public void setFollow(int uid, int liveUid, RequestCallback callback){
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", IMHelp.getInstance().getUserId()).put("follow_uid", uid).put("live_uid",liveUid);
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .followAdd(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            if (callback != null){
                                callback.onSuccess(null);
                            }
                            EventBus.getDefault().post(new FollowEvent(uid));
                            // The first-follow analytics event fires only while the PowerConfig
                            // flag is false. The flag is set to true first, so later successful
                            // follows skip the tracking call.
                            if (!PowerConfig.getInstance().IsFollow()){
                                PowerConfig.getInstance().putIsFollow(true);
                                AdjustUtils.trackEvent(AdjustUtils.first_follow_host);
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


}
