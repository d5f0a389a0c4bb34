/*
 * Loads the current user's own party room info for display. getInfo posts only the user id and
 * runs the request on the IO scheduler. Back on the main thread it either binds the returned
 * RoomInfoModule or tells the view the load failed. The request's Disposable goes into a
 * CompositeDisposable that unsubscribe clears when the lifecycle reaches ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomCenterContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomCenterPresenter implements RoomCenterContract.Presenter {

    private IHPAccount mAccount;
    private RoomCenterContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public RoomCenterPresenter(RoomCenterContract.View mView, IHPAccount account) {
        this.mView = mView;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes a pending getInfo request, so its callbacks no longer reach the view after
        // destruction.
        mCompositeDisposable.clear();
    }

    @Override
    public void getInfo() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyMy(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomInfoModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomInfoModule roomInfoModule) {
                        // A response that arrives but whose status HttpStatusHelp does not count
                        // as success goes to the same view onError as a network failure, so the
                        // view has one failure path.
                        if (HttpStatusHelp.isSuccess(roomInfoModule)) {
                            mView.bindInfo(roomInfoModule);
                        } else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors end here, and the view is not told the
                        // cause.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
