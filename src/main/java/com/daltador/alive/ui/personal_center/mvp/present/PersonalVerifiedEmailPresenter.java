/*
 * Drives email verification for its view: it sends the address with an RSA-encrypted password,
 * checks whether verification has completed, and runs a 60-second countdown. Network requests and
 * the countdown all go into one CompositeDisposable that is created on ON_CREATE and cleared on
 * ON_DESTROY, so subscribe must run first. Responses and timer ticks are delivered on the main
 * thread. The view's progress is dismissed on both success and error.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmailInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalVerifiedEmailContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class PersonalVerifiedEmailPresenter implements PersonalVerifiedEmailContract.Presenter {

    private PersonalVerifiedEmailContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount account;
    /**
     * The current countdown subscription; null or disposed means no countdown is running, which is
     * what allows startObserver to start a new one.
     */
    private Disposable mObserver;

    public PersonalVerifiedEmailPresenter(PersonalVerifiedEmailContract.View mView, IHPAccount account) {
        this.mView = mView;
        this.account = account;
        this.mView.setPresenter(this);
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void verified() {
        mView.showDialog();
    }

    @Override
    public void postEmail(String email, String password) {
        // Only the encrypted form of the password goes into the body.
        String pas = StringsHelper.generatePassRSA(password);
        RequestBody body = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .put("email", email)
                .put("password", pas)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userEmailSend(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule userSelfModule) {
                        // The response is handed to the view without a success check, and the
                        // progress is dismissed afterwards.
                        mView.verifiedEmailAgain(userSelfModule);
                        mView.dismissProgress();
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

    @Override
    public void startObserver() {
        // This guard keeps a second call from starting a parallel countdown while one is still
        // running.
        if (mObserver == null || mObserver.isDisposed()) {
            // interval emits 0, 1, 2 and so on, once per second starting after the first second,
            // so the view sees 60 down to 0: tick 0 shows 60 and tick 60 shows 0.
            Disposable disposable = mObserver = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        mView.bindCode(60L - tick);
                        // After the tick that shows 0, the timer stops itself and clears the field
                        // so the next startObserver call can restart it.
                        if (tick == 60) {
                            mObserver.dispose();
                            mObserver = null;
                        }
                    }, LogWriter::e);
            // The countdown is also added to the composite, so ON_DESTROY stops a countdown that
            // is still running.
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void postEmailSuccess() {
        // Only the uid is sent, and the returned EmailInfo goes straight to the view.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userEmailSuccess(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmailInfo emailInfo) {
                        mView.verifiedEmailInfo(emailInfo);
                        mView.dismissProgress();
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
