/*
 * Presenter for changing the account's contact details: it asks the server for a phone
 * verification code, submits a new mobile number with that code, and sends an email verification
 * request, passing each reply to the view. Every request runs on the IO scheduler, delivers on the
 * main thread and puts its Disposable into mCompositeDisposable. subscribe (ON_CREATE) must
 * therefore run before any request, and unsubscribe (ON_DESTROY) clears them. getVerifyCode builds
 * a 60-second countdown on the supplied button and hands it to the view. When the code request
 * fails, cancel stops that countdown and restores the button.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalPhoneContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.RequestBody;

public class PersonalPhonePresenter implements PersonalPhoneContract.Presenter {

    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private PersonalPhoneContract.View mView;
    /**
     * Countdown built by the latest getVerifyCode. It is null when none exists or after cancel,
     * which makes repeated cancel calls harmless.
     */
    private GetVerifyCodeCountDownTimer verifyCodeCountDownTimer;

    public PersonalPhonePresenter(PersonalPhoneContract.View view, IHPAccount IHPAccount) {
        mView = view;
        mAccount = IHPAccount;
        // Registers this presenter with the view so the view can call back into it.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created here rather than in the constructor, so each request method relies on ON_CREATE
        // having fired before onSubscribe adds to it.
        mCompositeDisposable = new CompositeDisposable();

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getAreaCodes() {
        // No network lookup happens; the view shows its own area code picker.
        mView.showDialog();
    }


    @Override
    public void getVerifyCode(TextView tvGetVerify, String zone, String mobile, String ticket, String randStr) {
        // The countdown lasts 60000 ms and ticks every 1000 ms. It is built and handed to the view
        // before the request goes out, so a failed reply can reset it through cancel.
        verifyCodeCountDownTimer = new GetVerifyCodeCountDownTimer(tvGetVerify, 60000, 1000);
        mView.getVerifyCode(verifyCodeCountDownTimer);

        // ticket and randStr are forwarded unchanged, along with the account's uid and a device id
        // derived from the application context.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("zone", zone)
                .put("mobile", mobile)
                .put("ticket", ticket)
                .put("randstr", randStr)
                .put("uid", mAccount.getProfile().getUserID())
                .put("device_id", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext()))
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userMobileSend(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // On success the view gets the reply. Otherwise the countdown is cancelled
                        // so the user can ask again.
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindVerifyCode(module);
                        } else {
                            // Return code 9 also passes the URL from the reply's other field to
                            // needVerification before the timer is cancelled.
                            if (module.getRet() == 9) {
                                mView.needVerification(module.getOther().getUrl());
                            }

                            cancel();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure resets the button the same way, with no
                        // message shown.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void cancel() {

        // onCancel runs before cancel so the label becomes the get_code string and the button is
        // enabled again. Nulling the field makes a second call a no-op.
        if (verifyCodeCountDownTimer != null) {
            verifyCodeCountDownTimer.onCancel();
            verifyCodeCountDownTimer.cancel();
            verifyCodeCountDownTimer = null;
        }

    }

    @Override
    public void postPhone(String zone, String mobile, String code, String password) {

        // If the view rejects the input, its progress indicator is dismissed and no request is
        // sent.
        if (!mView.checkSubmit()) {
            mView.dismissProgress();
            return;
        }

        // code is the value the user received after getVerifyCode; zone and mobile describe the
        // new number.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("zone", zone)
                .put("mobile", mobile)
                .put("code", code)
                .put("uid", mAccount.getProfile().getUserID())
                .put("password", password)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userMobileEdit(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {

                        // The progress indicator is dismissed on both reply and error. bindPhone
                        // receives the reply without a status check, so the view must judge
                        // success.
                        mView.dismissProgress();
                        mView.bindPhone(module);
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
    public void postSendEmail(String email, String password) {
        if (!mView.checkSubmit()) {
            mView.dismissProgress();
            return;
        }

        // Only the output of StringsHelper.generatePassRSA is sent, never the raw password
        // argument.
        String rsaEnPass = StringsHelper.generatePassRSA(password);
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("email", email)
                .put("password", rsaEnPass)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userEmailSend(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule entry) {
                        mView.dismissProgress();
                        mView.goForVerifyEmail(entry);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike postPhone, a failure here also shows the network_fail toast.
                        mView.dismissProgress();
                        ContextHelper.showToast(R.string.network_fail, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Static and holding the TextView through a WeakReference, so a running timer does not keep
     * the button or its screen from being garbage collected.
     */
    private static class GetVerifyCodeCountDownTimer extends CountDownTimer {

        private WeakReference<TextView> weakReference = null;

        GetVerifyCodeCountDownTimer(TextView text, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(text);

        }

        @Override
        public void onTick(long l) {
            weakReference.get().setEnabled(false);
            // l is milliseconds remaining, and integer division truncates, so 4500 ms shows "4s".
            // The button stays disabled while ticking.
            weakReference.get().setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // A natural finish shows resend_code, whereas onCancel shows get_code. Both re-enable
            // the button.
            String reSendCode = ContextHelper.getApplication().getResources().getString(R.string.resend_code);
            weakReference.get().setText(reSendCode);
            weakReference.get().setEnabled(true);
        }

        public void onCancel() {
            String reSendCode = ContextHelper.getApplication().getResources().getString(R.string.get_code);
            weakReference.get().setText(reSendCode);
            weakReference.get().setEnabled(true);
        }
    }
}
