/*
 * Presenter for a grade center screen that loads two server responses, both keyed by the current
 * account's user ID: an award list and the user's own record. Each request sends a body with a
 * "uid" field, runs off the main thread and reports back on the Android main thread, where the
 * view receives a response only if HttpStatusHelp.isSuccess accepts it. Both loaders add their
 * subscriptions to one shared CompositeDisposable, which is cleared when the lifecycle owner is
 * destroyed. The view may call getList and getSelf independently, and nothing fixes their order.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.GradeCenterContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GradeCenterPresenter implements GradeCenterContract.Presenter {
    /**
     * Holds the pending subscription of every request either loader starts, so that unsubscribe
     * can cancel all of them at once.
     */
    private CompositeDisposable mCompositeDisposable;
    private GradeCenterContract.View mView;
    /**
     * The profile's user ID is read from this account each time a request is built, not once at
     * construction.
     */
    private IHPAccount mAccount;

    public GradeCenterPresenter(GradeCenterContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        // The view receives this presenter during construction, so it must already be able to
        // accept setPresenter at that point.
        mView.setPresenter(this);
    }

    /**
     * clear() cancels pending requests but leaves the container usable, so a request started after
     * this still gets added and can deliver.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Does nothing on create, so no request starts until the view calls getList or getSelf.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    public void getList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        // Runs on a new thread for each call (Schedulers.newThread), unlike getSelf, which uses
        // the shared io pool.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).gradeAwardList(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskAwardListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets unsubscribe stop the callback
                        // before it reaches a destroyed view.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(TaskAwardListModule awardListModule) {
                        // A response whose status is not a success is dropped, and the view gets
                        // no callback for it.
                        if (HttpStatusHelp.isSuccess(awardListModule)) {
                            mView.bindList(awardListModule);
                        }
                    }

                    // Network and parse failures end here with no view callback, so the view
                    // cannot tell a failure from a load that is still pending.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getSelf() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // Same rule as for the award list: only success responses reach bindSelf.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mView.bindSelf(userSelfModule);
                        }
                    }

                    // Failures are ignored here as well, so the view receives nothing for them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
