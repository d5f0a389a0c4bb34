/*
 * Serves a user center screen with four kinds of data for the signed-in user: a party check, the
 * user's own room, the dates that have settlement records, and settlement statistics. Each public
 * method builds a request body that starts with the user ID, runs the call on an IO thread,
 * delivers the result on the main thread, and adds its Disposable to one shared container that
 * unsubscribe clears on ON_DESTROY. The methods do not depend on each other and can run in any
 * order. Network errors are dropped without telling the view. Every method except roomCheck also
 * drops responses that HttpStatusHelp does not report as successful.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomUserCenterInfoContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomUserCenterInfoPresenter implements RoomUserCenterInfoContract.Presenter {

    private RoomUserCenterInfoContract.View mView;
    private IHPAccount mAccount;
    /**
     * Shared by all five request methods; clearing it on ON_DESTROY cancels whichever of them are
     * still pending.
     */
    private CompositeDisposable mCompositeDisposable;

    public RoomUserCenterInfoPresenter(RoomUserCenterInfoContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Unlike the other requests, this response goes to the view without a status check, so
     * bindRoomCheck also receives unsuccessful responses, and any status check is left to it.
     */
    @Override
    public void roomCheck() {
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyCheck(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.bindRoomCheck(emptyModule);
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

        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyMy(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule baseModule) {
                        // A response whose status is not success stops here, so bindSelf only
                        // receives successful results.
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            mView.bindSelf(baseModule);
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
     * The type argument is not sent to the server; it only travels with the callback and is handed
     * back to bindSettleDate. For example, getSettleDate(2) sends just the uid and, on success,
     * calls bindSettleDate(2, module).
     */
    @Override
    public void getSettleDate(int type) {

        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .settleDate(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleDateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleDateModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            // type is the value captured from this call, so overlapping requests
                            // with different types each report their own.
                            mView.bindSettleDate(type, baseModule);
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
     * Asks for statistics over a date range, sent as dateline_from and dateline_to; the strings
     * are sent exactly as given, with no format check here.
     */
    @Override
    public void getSettle(String fromDate, String toDate) {
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("dateline_from", fromDate)
                .put("dateline_to", toDate)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomSettleStatis(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            mView.bindSettle(baseModule);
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
     * Uses the same endpoint and view callback as the range overload, but sends a single date
     * field. The view cannot tell from bindSettle which overload produced a result, and responses
     * from the two overloads may arrive in either order.
     */
    @Override
    public void getSettle(String date) {
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("date", date)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomSettleStatis(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveSettleLastModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveSettleLastModule baseModule) {
                        if (HttpStatusHelp.isSuccess(baseModule)) {
                            mView.bindSettle(baseModule);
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
     * Nothing needs setting up on ON_CREATE: the container is created in the constructor and no
     * event bus is used.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear, unlike dispose, leaves the container open, so a request made after this still
        // registers and runs.
        mCompositeDisposable.clear();
    }
}
