/*
 * Submits a phone number for a user's certification and shows the user record that the server
 * returns. postCertificationInfo sends the uid and mobile to the userSelf endpoint on the IO
 * scheduler and handles the result on the main thread. Its subscription is kept in a
 * CompositeDisposable that is created on ON_CREATE and cleared on ON_DESTROY, so subscribe must
 * run before the request.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalVerifyContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalVerifyPersent implements PersonalVerifyContract.Presenter {

    private PersonalVerifyContract.View mView;
    /**
     * Null until subscribe runs; the request's onSubscribe adds to it, and unsubscribe disposes
     * what it holds.
     */
    private CompositeDisposable mDisposable;

    public PersonalVerifyPersent(PersonalVerifyContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mDisposable.clear();
    }

    @Override
    public void postCertificationInfo(IHPAccount account, String phone) {
        // The account is passed in as an argument rather than kept in a field, so each call names
        // the user whose uid is sent.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .put("mobile", phone)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // The progress is dismissed before the data is shown; on error only the
                        // progress is dismissed.
                        mView.dismissProgress();
                        mView.displayData(userSelfModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
