/*
 * Fetches the guardian top-up options tied to one live uid and sends purchase or renewal requests
 * for the signed-in user, passing successful responses back to the view. The constructor stores
 * the view and live uid and registers itself with the view. Each request builds a body from the
 * current account's user id plus that live uid, runs the network call on the IO scheduler and
 * delivers its result on the Android main thread. All three calls share one CompositeDisposable,
 * which the ON_DESTROY callback clears so pending requests stop reporting to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.TopUpGuardianContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TopUpGuardianPresenter implements TopUpGuardianContract.Presenter {
    /**
     * View that receives bound results; set once in the constructor and never replaced.
     */
    private TopUpGuardianContract.View mView;
    /**
     * Holds the subscription of every request issued here, so all of them can be cancelled
     * together when the lifecycle ends.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Sent as live_uid in every request body; fixed for the presenter's lifetime.
     */
    private int liveUid;

    public TopUpGuardianPresenter(TopUpGuardianContract.View view, int liveUid) {
        mView = view;
        this.liveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        // Hands this presenter to the view, so the view can call getList, topUp or renew once
        // construction finishes.
        mView.setPresenter(this);
    }

    /**
     * Bound to ON_CREATE but does no work; requests start only when the view calls one of the
     * methods below.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear disposes every tracked request but leaves the container usable, so a request made
        // later is still tracked.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {
        // The user id is read from the account manager at call time, so each request carries
        // whoever is signed in when it is made.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork
                .retrofitAPI
                .create(API.GuardianApi.class)
                .getList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianTopUpListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here, before any response arrives, is what
                        // lets unsubscribe cancel a request still in flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GuardianTopUpListModule module) {
                        // Only responses that HttpStatusHelp accepts reach the view; any other
                        // response ends here with no callback.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindList(module);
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

    @Override
    public void topUp(int id) {
        // Same body as getList plus guard_id, the id of the chosen option passed in by the caller.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("live_uid", liveUid)
                .put("guard_id", id)
                .build();
        // The purchase goes through UserApi rather than GuardianApi, and the response type is the
        // user's own data.
        RetrofitNetwork
                .retrofitAPI
                .create(API.UserApi.class)
                .guardAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindAdd(module);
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

    @Override
    public void renew(int id) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("live_uid", liveUid)
                .put("guard_id", id)
                .build();
        // Renewal sends the same body to guardRenew, and its successful result goes to bindAdd
        // just as a purchase does, so the view handles both alike.
        RetrofitNetwork
                .retrofitAPI
                .create(API.UserApi.class)
                .guardRenew(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindAdd(module);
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
