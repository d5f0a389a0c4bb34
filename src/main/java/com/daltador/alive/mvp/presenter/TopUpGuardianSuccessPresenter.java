/*
 * Serves the screen shown after a guardian top-up. It can reload the top-up options for one live
 * uid and submit another purchase or a renewal for the signed-in user. The constructor keeps the
 * view and live uid and registers itself with the view. Every call sends the user id and live uid
 * as a request body, works on the IO scheduler and hands successful results to the view on the
 * main thread. Subscriptions from all calls gather in one CompositeDisposable that is cleared on
 * ON_DESTROY.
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
import com.daltador.alive.mvp.contract.TopUpGuardianSuccessContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class TopUpGuardianSuccessPresenter implements TopUpGuardianSuccessContract.Presenter {
    /**
     * Receives list and purchase results; assigned once when the presenter is built.
     */
    private TopUpGuardianSuccessContract.View mView;
    /**
     * Shared by getList, topUp and renew so that one clear call cancels whatever each of them
     * still has running.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Identifies the live uid for every request; it cannot change after construction.
     */
    private int liveUid;

    public TopUpGuardianSuccessPresenter(TopUpGuardianSuccessContract.View view, int liveUid) {
        mView = view;
        this.liveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        // The view gets its presenter reference here, so it must not call into the presenter
        // before this constructor runs.
        mView.setPresenter(this);
    }

    /**
     * Mapped to ON_CREATE yet empty; loading waits until the view calls getList.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Disposing here stops callbacks from pending requests reaching a destroyed view, and the
        // container stays usable afterwards.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {
        // Body holds uid, taken from the current account when the call is made, and live_uid from
        // the constructor.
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
                        // The disposable must be added as soon as the subscription starts, or
                        // unsubscribe could not stop this request.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GuardianTopUpListModule module) {
                        // The view is updated only when HttpStatusHelp judges the response
                        // successful; otherwise nothing is shown.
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

        // Adds guard_id, the option chosen by the caller, to the same uid and live_uid pair that
        // getList sends.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("live_uid", liveUid)
                .put("guard_id", id)
                .build();
        // Purchase requests use UserApi.guardAdd and come back as the user's own data, not as a
        // guardian list.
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
        // Renewal posts the same three fields to guardRenew, and a successful reply reaches
        // bindAdd exactly as a purchase does.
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
                        // The success check is the same one used by the other two calls, so failed
                        // replies leave the view untouched.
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
