/*
 * Presenter for the main user-centre screen. getSettle starts two independent chains at once: the
 * user's own profile followed by the last settlement, and today's room settlement statistics.
 * Every uid comes from the account given to the constructor. A response reaches the view only when
 * HttpStatusHelp.isSuccess holds for it. All subscriptions share one CompositeDisposable, which is
 * created in the constructor and cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.mvp.contract.LiveUserCenterContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import okhttp3.RequestBody;

public class LiveUserCenterPresenter implements LiveUserCenterContract.Presenter{

    private LiveUserCenterContract.View mView;
    /**
     * This account supplies the uid for all three requests that getSettle makes.
     */
    private IHPAccount mAccount;

    private CompositeDisposable mCompositeDisposable;

    public LiveUserCenterPresenter(LiveUserCenterContract.View view, IHPAccount account){

        this.mView = view;
        this.mAccount = account;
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
        // Clearing cancels all three requests, including the nested one if it has already started.
        mCompositeDisposable.clear();
    }

    @Override
    public void getSettle() {

        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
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
                            // The view receives the profile first. The last-settlement request is
                            // sent only after the profile request succeeds.
                            mView.bindSelf(userSelfModule);

                            RequestBody body = new RequestBodyBuilder()
                                    .put("uid", mAccount.getProfile().getUserID())
                                    .build();

                            // A new body is built inside the callback, so the uid is read from the
                            // account again when the profile response arrives.
                            RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).liveSettleLast(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LiveSettleLastModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                            // The nested disposable joins the same container, so
                                            // unsubscribe also cancels this second request.
                                            mCompositeDisposable.add(d);

                                        }

                                        @Override
                                        public void onNext(LiveSettleLastModule liveSettleLastModule) {

                                            if (HttpStatusHelp.isSuccess(liveSettleLastModule)){
                                                mView.bindSettle(liveSettleLastModule);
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // This request does not wait for the profile chain above. It is subscribed right after
        // that chain has been started.
        RequestBody roomRequestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("date", DateTimeHelper.dateToStringUS(new Date()))
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomSettleStatis(roomRequestBody)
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

                            // Room statistics go to a separate bindRoomSettle, even though they
                            // share the LiveSettleLastModule type with the last-settlement result.
                            mView.bindRoomSettle(module);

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
