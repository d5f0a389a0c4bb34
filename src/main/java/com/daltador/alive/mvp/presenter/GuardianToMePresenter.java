/*
 * Fetches a single, unpaged guardian list for the current user, whose ID is read from
 * HPAccountManager on each call, and hands the view only responses that pass
 * HttpStatusHelp.isSuccess. The request runs on the io scheduler and reports back on the main
 * thread. Its subscription is added to a CompositeDisposable that is cleared when the lifecycle
 * owner is destroyed. Failures are ignored, so the view gets no callback for them.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.GuardianToMeContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GuardianToMePresenter implements GuardianToMeContract.Presenter {
    /**
     * Created with the presenter, so getList may run before ON_CREATE.
     */
    private CompositeDisposable mCompositeDisposable;
    private GuardianToMeContract.View mView;

    public GuardianToMePresenter(GuardianToMeContract.View view) {
        this.mView = view;
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Does nothing on create; loading starts only when the view calls getList.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear() leaves the container usable, so a getList after destroy would still deliver to
        // the view.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).guardToList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule guardianListModule) {
                        // A non-success response is dropped, and the view hears nothing.
                        if (HttpStatusHelp.isSuccess(guardianListModule))
                            mView.bindList(guardianListModule);
                    }

                    // Failures are swallowed, so the view must not wait on a callback for them.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
