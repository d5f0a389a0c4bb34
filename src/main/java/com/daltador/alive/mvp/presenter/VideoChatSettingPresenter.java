/*
 * Drives a settings screen for the user's video chat. setting turns it on or off through
 * videoChatEdit, and getSelf loads the user's profile while a progress indicator is shown. While
 * registered on EventBus, from ON_CREATE to ON_DESTROY, a VideoChatAllowCloseEvent is passed on to
 * the view as allowClose. Requests run on the IO scheduler and their results are handled on the
 * main thread. Their subscriptions are kept in one CompositeDisposable that unsubscribe clears.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.entities.event.VideoChatAllowCloseEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.VideoChatSettingContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoChatSettingPresenter implements VideoChatSettingContract.Presenter {
    private VideoChatSettingContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private String mUid;
    private VideoChatInfo mVideoChatInfo;
    public VideoChatSettingPresenter(VideoChatSettingContract.View view,String uid) {
        mView = view;
        mUid = uid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancelling pending requests here stops their callbacks from reaching the view after it
        // is destroyed.
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void setting(final boolean isEnable) {
        // is_open and is_video both carry isEnable, so enabling turns both on and disabling turns
        // both off.
        RequestBodyBuilder builder = new RequestBodyBuilder()
                .put("uid",mUid)
                .put("is_open",isEnable)
                .put("is_video",isEnable);
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).videoChatEdit(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoChatEditModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(VideoChatEditModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            // isEnable goes back with the module so the view knows which state the
                            // server confirmed.
                            mView.settingSuccess(module,isEnable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network failures show the toast; a reply with a failure status is
                        // silently ignored.
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!disposable.isDisposed()){
                        mView.showProgress(true);
                    }
                })
                .doFinally(() -> {
                    mView.showProgress(false);
                })
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)){
                            // Only a successful profile reply is bound to the view; errors only
                            // hide the progress indicator.
                            mView.bindSelf(userSelfModule);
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
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveVideoChatAllowClose(VideoChatAllowCloseEvent event){
        mView.allowClose();
    }
}
