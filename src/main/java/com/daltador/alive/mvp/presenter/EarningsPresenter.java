/*
 * Loads earnings statistics, settlement dates and the user's own profile for an earnings screen
 * and binds each result to the view. Every request reads the user id from the global account
 * manager. subscribe must run before any request, because it creates the disposable container and
 * registers with EventBus. Exchange and certification updates from elsewhere reach the view
 * through EventBus on the main thread, and unsubscribe undoes both steps.
 */
package com.daltador.alive.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.UserEarningsStatisModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateCertificationEvent;
import com.daltador.alive.entities.event.UpdateSelfByExchangeEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.EarningsContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarningsPresenter implements EarningsContract.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private EarningsContract.View mView;
    private IHPAccount mAccount;

    public EarningsPresenter(@NonNull EarningsContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    /**
     * The event already carries the updated profile, so it is passed straight to the view without
     * a network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSelf(UpdateSelfByExchangeEvent event) {
        mView.updateSelf(event.getSelf());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(UpdateCertificationEvent event) {
        // Only signals the view; any reload of certification data is left to the view.
        mView.updateCertification();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering stops events reaching a destroyed view. Clearing disposes the requests
        // whose disposables were added to the container.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * Statistics for a single date. The result is bound only when the server reports success.
     */
    @Override
    public void getSettle(String date) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("date", date)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .earningStatis(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEarningsStatisModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserEarningsStatisModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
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

    /**
     * Range form of the statistics call. It sends dateline_from and dateline_to instead of date
     * and binds through the same bindSettle.
     */
    @Override
    public void getSettle(String date_from, String date_to) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("dateline_from", date_from)
                .put("dateline_to", date_to)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .earningStatis(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserEarningsStatisModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserEarningsStatisModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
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

    /**
     * The type argument is not sent to the server. It is handed back with the result so the view
     * knows which request is answered.
     */
    @Override
    public void getSettleDate(int type) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .settleDate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LiveSettleDateModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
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
    public void getInfo() {
        // Sends the user's own id as both uid and to_uid to request the user's own profile.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("to_uid", HPAccountManager.getHPAccount().getProfile().getUserID())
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
                    public void onNext(UserSelfModule module) {
                        // Unlike the other calls, this result is bound without a success check, so
                        // the view receives failed responses too.
                        mView.bindInfo(module);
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
    public void setAccount(IHPAccount account) {
        mAccount = account;
    }


}
