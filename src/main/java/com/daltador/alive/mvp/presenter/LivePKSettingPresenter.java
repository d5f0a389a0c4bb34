/*
 * Sends the is_live_mike_invite_auto setting for the current user and fetches that user's own
 * profile for the view. Both requests run on the RxJava io scheduler, deliver results on the
 * Android main thread, and add their Disposable to one shared CompositeDisposable. unsubscribe
 * runs on ON_DESTROY and clears that container, so responses still in flight are not delivered
 * afterwards. The constructor registers the presenter with the view, so the view must already
 * exist when the presenter is built.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.contract.LivePKSettingContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LivePKSettingPresenter implements LivePKSettingContract.Presenter {
    private LivePKSettingContract.View mView;
    /**
     * User id sent as the uid field of every request body this presenter builds.
     */
    private String mUid;
    /**
     * Tracks in-flight requests. clear() disposes them but leaves the container usable, so
     * requests started later can still be added.
     */
    private CompositeDisposable mCompositeDisposable;

    public LivePKSettingPresenter(LivePKSettingContract.View view, String uid) {
        this.mView = view;
        this.mUid = uid;
        this.mCompositeDisposable = new CompositeDisposable();

        // Registering here lets the view call back into the presenter as soon as construction
        // returns.
        mView.setPresenter(this);
    }

    /**
     * Nothing starts on ON_CREATE; requests go out only when the view calls setting or getSelf.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    public void setting(boolean is_live_mike_invite_auto) {
        // The flag is sent exactly as given. For example, setting(true) sends this presenter's uid
        // with is_live_mike_invite_auto set to true.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("is_live_mike_invite_auto", is_live_mike_invite_auto)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSettingEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        HttpStatusHelp.isSuccess(emptyModule);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSelf() {
        // Only the uid is needed; the endpoint answers with that user's own data.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // The view is bound only when HttpStatusHelp reports success. A
                        // non-success status or a transport error leaves the view unchanged.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mView.bindSelf(userSelfModule);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposing the pending subscriptions stops their observers from touching a view whose
        // owner is being destroyed.
        mCompositeDisposable.clear();
    }
}
