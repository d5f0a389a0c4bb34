/*
 * Fetches the room tags for the signed-in user and hands them to its view. loadTag posts the user
 * ID to the party tag endpoint on an IO thread, then delivers the result or a failure on the main
 * thread. Every request's Disposable goes into one container, and clearing it on ON_DESTROY
 * cancels requests still in flight.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomTabContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomTabPresenter implements RoomTabContract.Presenter {

    private IHPAccount mAccount;
    /**
     * Collects the Disposable of each loadTag request so that unsubscribe can cancel them
     * together; clear leaves it usable for later requests.
     */
    private CompositeDisposable mCompositeDisposable;
    private RoomTabContract.View mView;

    public RoomTabPresenter(IHPAccount account, RoomTabContract.View view) {
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void loadTag() {
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getTag(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered before any result arrives, so a request
                        // cancelled by unsubscribe never reaches the view.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomTagModule roomTagModule) {
                        mView.initTag(roomTagModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told only that the load failed; the exception itself is not
                        // passed on.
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

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
