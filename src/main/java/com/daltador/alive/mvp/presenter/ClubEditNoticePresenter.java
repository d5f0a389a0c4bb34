/*
 * Saves a new notice text for one club and, once the server reports success, hands that same text
 * to the view. The current user's id is read from the global HPAccountManager account when the
 * request is built, not passed in. The disposable container exists from construction, is exposed
 * to callers, and is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.ClubEditNoticeContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubEditNoticePresenter implements ClubEditNoticeContract.Presenter {

    private ClubEditNoticeContract.View mView;
    private CompositeDisposable mDisposable;
    private int clubId;

    public ClubEditNoticePresenter(ClubEditNoticeContract.View view, int clubId) {
        mView = view;
        this.clubId = clubId;
        // Created here rather than in subscribe, so edit and getCompositeDisposable work even
        // before the ON_CREATE callback.
        mDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    /**
     * Returning the presenter's own container lets the view add its subscriptions here, and they
     * are then disposed together with the edit request on ON_DESTROY.
     */
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mDisposable;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mDisposable.clear();
    }

    @Override
    public void edit(String text) {
        // The uid comes from HPAccountManager at the moment edit is called, so a change of account
        // between construction and the call is reflected in the request.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("notice", text)
                .put("id", clubId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            // The text the user submitted is echoed back, not anything read from
                            // the reply, and only when HttpStatusHelp reports success.
                            mView.bindSet(text);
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
