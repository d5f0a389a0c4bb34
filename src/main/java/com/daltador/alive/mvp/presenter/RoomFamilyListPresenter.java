/*
 * Fetches the list of room tags for the current account's user id and hands the result to the
 * view, reporting failures through the view's onError. The single request runs on the io scheduler
 * and its results are delivered on the main thread. Its disposable is kept so that unsubscribe()
 * on ON_DESTROY can cancel it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomTagModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomFamilyListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomFamilyListPresenter implements RoomFamilyListContract.Presenter {
    private RoomFamilyListContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public RoomFamilyListPresenter(IHPAccount account, RoomFamilyListContract.View v){
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView = v;
        // The view gets its presenter reference here, before loadTag can be called.
        v.setPresenter(this);
    }

    @Override
    public void loadTag() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.PartyApi.class)
                .getTag(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that destroy cancels a request still in flight, and no callback
                        // reaches the view afterward.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomTagModule roomTagModule) {
                        mView.initTag(roomTagModule);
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

    /**
     * Nothing is set up on create; loading starts only when loadTag is called.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
