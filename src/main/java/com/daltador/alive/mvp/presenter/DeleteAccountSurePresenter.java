/*
 * Drives the account-deletion confirmation screen: it asks the server to send a verification code
 * by SMS or email, runs a 60-second countdown on the send button meanwhile, and then submits the
 * code with the phone number or email address to the deletion endpoint. Each network call runs on
 * the io scheduler and reports back on the main thread. Each call also registers its Disposable in
 * a shared CompositeDisposable, so subscribe (ON_CREATE) has to run before any request starts, and
 * unsubscribe (ON_DESTROY) drops pending results. The countdown timer is the mutable state shared
 * between requesting, resetting and cancelling.
 */
package com.daltador.alive.mvp.presenter;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.DeleteAccountSureContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.RequestBody;

public class DeleteAccountSurePresenter implements DeleteAccountSureContract.Presenter {


    private DeleteAccountSureContract.View mView;
    private IHPAccount mAccount;
    /**
     * Created in subscribe rather than the constructor; every request adds its subscription here,
     * and all of them are disposed together in unsubscribe.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Timer for the latest code request; replaced on each getVerifyCode and set back to null by
     * resetVerifyCode or cancel, so a non-null value means a countdown may still be on screen.
     */
    private GetVerifyCodeCountDownTimer verifyCodeCountDownTimer;


    public DeleteAccountSurePresenter(DeleteAccountSureContract.View view, IHPAccount account) {
        this.mView = view;
        mAccount = account;
        // Registers itself with the view so the view can call back into the presenter.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every pending request but keeps the container usable, so replies arriving
        // after this are not delivered to the view.
        mCompositeDisposable.clear();
    }


    @Override
    public void getAreaCodes() {
        // No codes are fetched here; the view only shows its selection dialog.
        mView.showDialog();
    }

    @Override
    public void getVerifyCode(TextView tvGetVerify, String zone, String mobile, String ticket, String randStr, boolean phoneMode) {
        // 60 * 1000 ms counted down in 1000 ms steps; a fresh timer is built for each request and
        // handed to the view, replacing any earlier reference.
        verifyCodeCountDownTimer = new GetVerifyCodeCountDownTimer(tvGetVerify, 60 * 1000, 1000);
        mView.getVerifyCode(verifyCodeCountDownTimer);
        // In phone mode the code goes by SMS with the captcha ticket and random string; otherwise
        // the mobile argument carries the email address, and zone, ticket and randStr are not
        // sent.
        if (phoneMode) {
            RequestBody body = new RequestBodyBuilder()
                    .put("zone", zone)
                    .put("mobile", mobile)
                    .put("type", 9)
                    .put("ticket", ticket)
                    .put("randstr", randStr)
                    .put("is_send", true)
                    .put("device_id", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext()))
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).send(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SmsSendModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(SmsSendModule sendModule) {
                            if (HttpStatusHelp.isSuccess(sendModule)) {
                                mView.bindVerifyCode(sendModule);
                            } else {
                                // A failed response with ret 9 also passes the URL from getOther
                                // to needVerification; every failure then resets the button.
                                if (sendModule.getRet() == 9) {
                                    mView.needVerification(sendModule.getOther().getUrl());
                                }
                                resetVerifyCode();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            resetVerifyCode();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Email request: type 3 here against 9 for SMS, and no device id.
            RequestBody body = new RequestBodyBuilder()
                    .put("email", mobile)
                    .put("type", 3)
                    .put("is_send", true)
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitAPI.create(API.EmailApi.class).send(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(EmptyModule sendModule) {
                            // On success nothing is bound; the running countdown is left to finish
                            // on its own.
                            if (!HttpStatusHelp.isSuccess(sendModule)) {
                                resetVerifyCode();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            resetVerifyCode();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void resetVerifyCode() {
        // onCancel restores the button label and enables it, cancel stops the CountDownTimer, and
        // nulling the field makes a second call do nothing.
        if (verifyCodeCountDownTimer != null) {
            verifyCodeCountDownTimer.onCancel();
            verifyCodeCountDownTimer.cancel();
            verifyCodeCountDownTimer = null;
        }
    }

    @Override
    public void cancel() {
        // Does the same as resetVerifyCode; exposed separately through the contract.
        if (verifyCodeCountDownTimer != null) {
            verifyCodeCountDownTimer.onCancel();
            verifyCodeCountDownTimer.cancel();
            verifyCodeCountDownTimer = null;
        }
    }

    /**
     * Static and holding the button only through a WeakReference, so the timer does not keep the
     * view reachable.
     */
    private static class GetVerifyCodeCountDownTimer extends CountDownTimer {

        private WeakReference<TextView> weakReference;

        GetVerifyCodeCountDownTimer(TextView tvGetVerify, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(tvGetVerify);
        }

        @Override
        public void onTick(long l) {
            weakReference.get().setEnabled(false);
            // Integer division truncates: with 59,400 ms left the label reads 59s.
            weakReference.get().setText((l / 1000) + "s");
        }

        @Override
        public void onFinish() {
            // After the full countdown the label switches to the resend text and the button
            // becomes tappable again.
            String resendCode = ContextHelper.getApplication().getResources().getString(R.string.resend_code);
            weakReference.get().setText(resendCode);
            weakReference.get().setEnabled(true);
        }

        /**
         * Not a CountDownTimer callback; the presenter calls it just before cancel() to restore
         * the initial get-code label.
         */
        public void onCancel() {
            String getCodeString = ContextHelper.getApplication().getResources().getString(R.string.get_code);
            weakReference.get().setText(getCodeString);
            weakReference.get().setEnabled(true);
        }
    }


    @Override
    public void postPhone(String zone, String mobile, String code, boolean phoneMode) {
        // If the view's own input check fails, the progress indicator is dismissed and no request
        // is sent.
        if (!mView.checkSubmit()) {
            mView.dismissProgress();
            return;
        }
        // Phone mode sends zone, mobile and type 1; email mode sends an empty zone, the address
        // under the email key and type 2.
        RequestBody body = new RequestBodyBuilder()
                .put("zone",  phoneMode ? zone : "")
                .put( phoneMode ? "mobile" : "email", mobile)
                .put("code", code)
                .put("type",  phoneMode ? 1 : 2)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).delAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule selfModule) {
                        // The response goes to the view whatever its status; only a transport
                        // error dismisses the progress here.
                        mView.bindPhone(selfModule);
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
