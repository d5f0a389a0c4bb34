/*
 * Sends the two network requests of a forgotten-password flow by email. verify posts the email
 * with type 2 to the email API. checkSms posts the email and the new password to the password-find
 * endpoint, then calls the view's verifyResult once the status check passes. Both requests run on
 * the IO scheduler with callbacks on the main thread, and each subscription goes into one shared
 * CompositeDisposable that unsubscribe clears on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.mvp.contract.EmailPasswordForgetContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class EmailPasswordForgetPresenter implements EmailPasswordForgetContract.Presenter {

    /**
     * Receives verifyResult; the constructor also hands this presenter to it through setPresenter.
     */
    private EmailPasswordForgetContract.View mView;
    /**
     * Made in the constructor, so requests can be sent before any lifecycle callback; clear()
     * cancels pending calls but leaves the container usable for later ones.
     */
    private CompositeDisposable mCompositeDisposable;


    public EmailPasswordForgetPresenter(EmailPasswordForgetContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels any request still in flight so that no callback reaches a destroyed view.
        mCompositeDisposable.clear();
    }

    @Override
    public void verify(String email) {
        // The body holds the email and the fixed type value 2 sent with this request.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("email", email)
                .put("type", 2)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.EmailApi.class)
                .send(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The status helper is the only consumer of this reply; no view method is
                        // called for this request.
                        HttpStatusHelp.isSuccess(emptyModule);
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
    public void checkSms(String email, String pass) {
        // The password is not sent as typed; it goes through StringsHelper.generatePassRSA first,
        // and is_send is always true.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("email", email)
                .put("password", StringsHelper.generatePassRSA(pass))
                .put("is_send", true)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .passwordFind(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // Errors land in the empty onError, so the view hears only of a reply
                        // whose status passes.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.verifyResult();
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
