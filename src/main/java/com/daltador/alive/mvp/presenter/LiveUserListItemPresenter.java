/*
 * Loads the viewer list of one live room for the signed-in account and hands it to a view. getSelf
 * first fetches the account's own record and, only when that succeeds, requests the list, so the
 * view receives both results together; getList requests the list alone. Both requests run on the
 * IO scheduler and deliver on the main thread. Every subscription goes into one shared
 * CompositeDisposable, which unsubscribe clears on destroy. Any failed status or transport error,
 * at either stage, ends in the same view.onError call.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.LiveUserListItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveUserListItemPresenter implements LiveUserListItemContract.Presenter {
    private LiveUserListItemContract.View mView;

    private IHPAccount mAccount;

    /**
     * Sent as live_uid in every list request and fixed for the presenter's lifetime.
     */
    private int mLiveUid;

    /**
     * Collects every request subscription made here so unsubscribe can cancel all in-flight calls
     * at once; clear keeps the container usable, so requests issued after a clear are still
     * tracked.
     */
    private CompositeDisposable mCompositeDisposable;

    public LiveUserListItemPresenter(LiveUserListItemContract.View view, IHPAccount account, int uid) {
        mView = view;
        mAccount = account;
        mLiveUid = uid;
        mCompositeDisposable = new CompositeDisposable();
        // The presenter registers itself with the view in the constructor, so the view holds it
        // before any request method is called.
        mView.setPresenter(this);
    }

    @Override
    public void getSelf() {
        // The self lookup identifies the account only by the user id from its profile.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // When the self lookup does not succeed the list is never requested and
                        // the view gets onError instead.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // Same fields as the body getList builds: the account's uid plus
                            // live_uid.
                            RequestBody body = new RequestBodyBuilder()
                                    .put("uid", mAccount.getProfile().getUserID())
                                    .put("live_uid", mLiveUid)
                                    .build();

                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                                    .userList(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LiveUserListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // The nested request is tracked in the same container,
                                            // so clearing it cancels whichever of the two calls is
                                            // still pending.
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(LiveUserListModule liveUserListModule) {
                                            if (HttpStatusHelp.isSuccess(liveUserListModule)) {
                                                // Passes the self record captured from the outer
                                                // onNext along with the list; the two-argument
                                                // bindList is only reached through this nested path.
                                                mView.bindList(userSelfModule, liveUserListModule);
                                            } else {
                                                mView.onError();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A transport failure of the list call gives the same
                                            // onError as a failed self lookup, so the view cannot
                                            // tell which stage failed.
                                            mView.onError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getList() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("live_uid", mLiveUid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .userList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveUserListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveUserListModule liveUserListModule) {
                        if (HttpStatusHelp.isSuccess(liveUserListModule)) {
                            // Unlike getSelf, this path calls the single-argument bindList with no
                            // self record.
                            mView.bindList(liveUserListModule);
                        } else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Disposes all tracked requests so no callback reaches the view after destroy; responses
        // still pending are dropped without any view call.
        mCompositeDisposable.clear();
    }
}
