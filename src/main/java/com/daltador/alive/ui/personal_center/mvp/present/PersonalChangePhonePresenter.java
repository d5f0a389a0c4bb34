/*
 * Drives a screen for changing an account's phone number or email address. The constructor wires
 * the view and presenter to each other. The lifecycle callbacks create the subscription container
 * on ON_CREATE and clear it on ON_DESTROY. The two request methods each build a JSON body carrying
 * the account's user ID, send it through Retrofit off the main thread, and pass results or
 * failures back to the view. subscribe must run before either request method, because each request
 * registers itself in the container in onSubscribe.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalChangedPhoneContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class PersonalChangePhonePresenter implements PersonalChangedPhoneContract.Presenter {


    /**
     * Receives every result from this presenter; the constructor also calls setPresenter so the
     * view can call back into this instance.
     */
    private PersonalChangedPhoneContract.View mView;
    private int phoneOrEmail;
    private IHPAccount mAccount;
    /**
     * Null until subscribe runs on ON_CREATE, so starting a request or calling unsubscribe before
     * then throws a NullPointerException.
     */
    private CompositeDisposable mCompositeDisposable;

    public PersonalChangePhonePresenter(PersonalChangedPhoneContract.View view, IHPAccount account, int flag) {
        mView = view;
        phoneOrEmail = flag;
        mAccount = account;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear disposes in-flight requests so their callbacks never reach a destroyed view, while
        // the container itself stays usable.
        mCompositeDisposable.clear();
    }

    @Override
    public void getAreaCodes() {
        // Area codes are chosen entirely in the view's dialog; no request is made here.
        mView.showDialog();
    }

    @Override
    public void submit() {
        // The hint dialog appears only when the view's own validation passes; otherwise this
        // method does nothing.
        if (mView.checkSubmit())
            mView.showHintDialog();
    }

    @Override
    public void postMobileVerifyCode(String zone, String mobile, String ticket, String randstr) {

        // The device ID is built from the application context, so it does not depend on the
        // lifetime of the current screen.
        String phone_id = PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext());

        RequestBody requestBody = new RequestBodyBuilder()
                .put("zone", zone)
                .put("mobile", mobile)
                .put("uid", mAccount.getProfile().getUserID())
                .put("ticket", ticket)
                .put("randstr", randstr)
                .put("device_id", phone_id)
                .build();

        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so
        // they can update the view directly.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userMobileSend(requestBody)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        // On success the empty response is handed to the view; this path leaves
                        // the progress indicator for the view to handle.
                        mView.bindVerifyCode(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure the progress indicator is closed and a generic
                        // network-failure toast is shown, whatever the error was.
                        mView.dismissProgress();
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void postEmail(String email, String pwd) {
        // The plain password is RSA-encrypted by StringsHelper, and only the encrypted string is
        // sent as "password".
        String s = StringsHelper.generatePassRSA(pwd);

        RequestBody requestBody=new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("email", email)
                .put("password", s)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userEmailSend(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule result) {
                        // Progress is dismissed before binding, so the view's bind handler runs
                        // with the indicator already closed.
                        mView.dismissProgress();
                        mView.bindEmail(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only closes the progress indicator; no message is shown to the
                        // user on this path.
                        mView.dismissProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
