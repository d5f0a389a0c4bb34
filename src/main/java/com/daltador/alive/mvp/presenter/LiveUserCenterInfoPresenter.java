/*
 * Presenter for the user-centre info screen. It queries settlement statistics for one date or for
 * a date range, the list of settlement dates, the last settlement and the user's own profile. Each
 * result reaches its matching bind method on the main thread, and only when
 * HttpStatusHelp.isSuccess holds. The single-date getSettle takes the uid from the account given
 * to the constructor, while the other methods read it from HPAccountManager at call time. Both
 * getSettle overloads call the same liveSettlestatis endpoint and feed bindSettle. They differ
 * only in the body fields they send. All subscriptions share one CompositeDisposable, which is
 * created in the constructor and cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.LiveUserCenterInfoContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LiveUserCenterInfoPresenter implements LiveUserCenterInfoContract.Presenter{

    private LiveUserCenterInfoContract.View mView;
    /**
     * This account is read only by getSettle(String). Every other request takes its uid from
     * HPAccountManager.
     */
    private IHPAccount mAccount;

    private CompositeDisposable mCompositeDisposable;

    public LiveUserCenterInfoPresenter(LiveUserCenterInfoContract.View view, IHPAccount account){

        this.mView = view;
        this.mAccount = account;
        // Creating the container here lets requests start before any lifecycle callback has run.
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear cancels pending requests so no bind call reaches a destroyed view, and the
        // container stays reusable.
        mCompositeDisposable.clear();
    }

    @Override
    public void getSettle(final String date) {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("date", date)
                .build();

        // The request runs on the IO scheduler and its callbacks run on the main thread, so
        // bindSettle can update views directly.
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveSettlestatis(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule module) {
                        if (HttpStatusHelp.isSuccess(module)){
                            mView.bindSettle(module);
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
    public void getSettle(String from, String to) {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("dateline_from", from)
                .put("dateline_to", to)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveSettlestatis(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule module) {
                        if (HttpStatusHelp.isSuccess(module)){

                            mView.bindSettle(module);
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
    public void getSettleDate(final int type) {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).settleDate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule module) {

                        if (HttpStatusHelp.isSuccess(module)){

                            mView.bindSettleDate(type, module);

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
    public void getSettleLast() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveSettleLast(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(LiveSettleLastModule liveSettleLastModule) {

                        if (HttpStatusHelp.isSuccess(liveSettleLastModule)){

                            mView.bindSettleLast(liveSettleLastModule);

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
    public void getSelf() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {

                        if (HttpStatusHelp.isSuccess(userSelfModule)){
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


}
