/*
 * Backs the actions a viewer or host can take on one user who is on the mic in a live room:
 * turning that user's video on or off, removing them from the mic, loading their profile and
 * following them. Each action builds a request body from the current IM user id, the target uid
 * and liveUid. It runs the Retrofit call on the io scheduler and handles the result on the main
 * thread, where a success check usually decides what reaches the view. ON_CREATE registers this
 * object with EventBus and ON_DESTROY unregisters it and clears the CompositeDisposable that every
 * request adds its subscription to. It also forwards some incoming video-chat and host-mute events
 * to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.event.FollowEvent;
import com.daltador.alive.common.entities.event.VideoChatActionReceiveEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeMuteEvent;
import com.daltador.alive.common.entities.event.VideoChatHostOpeVideoEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.VideoChatManager;
import com.daltador.alive.mvp.contract.LiveMicActionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMicActionPresenter implements LiveMicActionContract.Presenter {

    private LiveMicActionContract.View mView;

    /**
     * uid is the user being acted on and goes out as to_uid (or follow_uid); liveUid is sent as
     * live_uid in every request.
     */
    private int uid, liveUid;

    /**
     * Collects the subscription of each request below, so clearing it in unsubscribe stops pending
     * responses from reaching a destroyed view.
     */
    private CompositeDisposable compositeDisposable;

    public LiveMicActionPresenter(LiveMicActionContract.View view, int uid, int liveUid) {
        this.mView = view;
        this.uid = uid;
        this.liveUid = liveUid;
        compositeDisposable = new CompositeDisposable();

        // The view gets its presenter during construction, so it can call the request methods as
        // soon as this object exists.
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Needed before the two @Subscribe handlers below get any events; EventBus throws if the
        // same object registers twice without unregistering in between.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear() disposes in-flight requests but leaves the container usable, so a later
        // ON_CREATE can register again and issue new requests.
        compositeDisposable.clear();
    }

    /**
     * Asks the server to turn on uid's video. On success the follow-up depends on whose device
     * this is: on the target's own device the local preview starts; on anyone else's the view and
     * listeners are told video is no longer closed. Errors and non-success responses are dropped
     * silently, so the UI keeps its old state.
     */
    @Override
    public void toVideo() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", uid)
                .put("live_uid", liveUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserVideo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {

                            // getUserId returns a String, so the int field is turned into its
                            // decimal text first; for example an IM id of "1024" matches uid 1024.
                            if (IMHelp.getInstance().getUserId().equals(String.valueOf(uid))) {
                                VideoChatManager.getInstance().startPreview();
                                /**
                                 UI状态改变
                                 **/
                                EventBus.getDefault().post(new VideoChatActionReceiveEvent(3, 2));
                            } else {
                                mView.onCloseVideoChange(false);
                                /**
                                 主持人开启
                                 **/
                                EventBus.getDefault().post(new VideoChatHostOpeVideoEvent(String.valueOf(uid), false));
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
     * Mirrors toVideo against the close endpoint: on the target's own device it turns local video
     * off and refreshes the view; elsewhere it reports video as closed with true in both the view
     * call and the host event.
     */
    @Override
    public void toAudio() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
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
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            if (IMHelp.getInstance().getUserId().equals(String.valueOf(uid))) {
                                VideoChatManager.getInstance().setVideo(false);
                                mView.onChangeVideo();
                                /**
                                 UI状态改变
                                 **/
                                EventBus.getDefault().post(new VideoChatActionReceiveEvent(2, 10));
                            } else {
                                mView.onCloseVideoChange(true);
                                /**
                                 主持人开启、关闭视频
                                 **/
                                EventBus.getDefault().post(new VideoChatHostOpeVideoEvent(String.valueOf(uid), true));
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
     * The parameter shadows the uid field, so to_uid is whatever user the caller passes, not
     * necessarily the one this presenter was built for.
     */
    @Override
    public void kickMic(int uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", uid)
                .put("live_uid", liveUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .videoChatUserRemove(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.onKickSuccess();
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
     * Unlike the other requests, the result goes to bindUserInfo without an isSuccess check, so
     * the view also gets modules that carry a failure status.
     */
    @Override
    public void initUserInfo() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("to_uid", uid)
                .put("live_uid", liveUid)
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .userInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserInfoModule userInfoModule) {
                        mView.bindUserInfo(userInfoModule);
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
     * Follows uid (sent as follow_uid). On success it updates the view, broadcasts a FollowEvent
     * so other screens can react, and records the first-ever follow.
     */
    @Override
    public void setFollow() {
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("follow_uid", uid)
                .put("live_uid", liveUid);

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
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
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.onFollowSuccess();
                            EventBus.getDefault().post(new FollowEvent(uid));
                            // PowerConfig's flag makes the tracking call happen at most once: the
                            // first successful follow finds it false, sets it and tracks; every
                            // later follow finds it true and skips.
                            if (!PowerConfig.getInstance().IsFollow()) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoChatEvent(VideoChatActionReceiveEvent event) {
        // Only type 2 with uiType 5 makes the view switch its video state; every other
        // combination, including the ones this class posts itself, is ignored.
        if (event.getType() == 2 && event.getUiType() == 5) {
            mView.onChangeVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuteChangeEvent(VideoChatHostOpeMuteEvent event) {
        // The event is not filtered by uid, so any host mute change that is posted updates this
        // view.
        mView.onMuteChange(event.isMute());
    }
}
