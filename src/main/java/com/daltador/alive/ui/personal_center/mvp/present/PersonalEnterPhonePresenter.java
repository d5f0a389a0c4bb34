/*
 * Runs the screen that changes the signed-in account's phone number. It asks the server to send an
 * SMS code, runs a 60-second countdown on the "get code" text view, and then submits the new
 * number together with the code. Both requests go through the Retrofit user API on an IO thread,
 * and their results come back to the view on the main thread. Each request's disposable goes into
 * a CompositeDisposable, so subscribe (ON_CREATE) must run before any request, and unsubscribe
 * (ON_DESTROY) drops pending replies.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalEnterPhoneContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import okhttp3.RequestBody;

public class PersonalEnterPhonePresenter implements PersonalEnterPhoneContract.Presenter {
    /**
     * Created only in subscribe, so onSubscribe of a request started before ON_CREATE would find
     * it null.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Overwritten by every initVerifyCode or getVerifyCode call; cancel acts only on the one
     * stored here.
     */
    private GetVerifyCodeCountDownTimer verifyCodeCountDownTimer;
    private IHPAccount mAccount;
    private PersonalEnterPhoneContract.View mView;

    public PersonalEnterPhonePresenter(PersonalEnterPhoneContract.View view, IHPAccount account) {
        mAccount = account;
        mView = view;
        // The @OnLifecycleEvent methods run only once this presenter is added as an observer to a
        // Lifecycle; registering with the view here lets the view call back into it.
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
        // Disposes every request still in flight so no callback reaches the view after
        // destruction; clear, unlike dispose, leaves the container usable.
        mCompositeDisposable.clear();
    }

    @Override
    public void postPhone(String zone, String mobile, String code) {
        // The code typed by the user travels with the zone and number it was sent to, plus the
        // account's uid.
        RequestBody body =
            new RequestBodyBuilder().put("zone", zone)
                .put("mobile", mobile)
                .put("code", code)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
            .create(API.UserApi.class)
            .userMobileEdit(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(EmptyModule value) {
                    // Progress is dismissed in both onNext and onError; only a successful reply
                    // reaches bindPhone.
                    mView.dismissProgress();
                    mView.bindPhone(value);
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
    public void initVerifyCode(TextView tvGetVerify) {
        // 60 * 1000 ms in all with a tick every 1000 ms, so the label runs from about 60s down to
        // 1s. The timer is only handed to the view, because this presenter never calls start on
        // it.
        verifyCodeCountDownTimer = new GetVerifyCodeCountDownTimer(tvGetVerify, 60 * 1000, 1000);
        mView.getVerifyCode(verifyCodeCountDownTimer);
    }

    @Override
    public void getVerifyCode(TextView tvGetVerify, String zone, String mobile, String ticket, String randStr) {
        // The timer is built and handed to the view before the request goes out, so the countdown
        // does not wait for the server's reply.
        verifyCodeCountDownTimer = new GetVerifyCodeCountDownTimer(tvGetVerify, 60 * 1000, 1000);
        mView.getVerifyCode(verifyCodeCountDownTimer);
        // Besides zone, mobile and uid, the body carries the caller's ticket and randstr and an id
        // for this device taken from the application context.
        RequestBody body =
            new RequestBodyBuilder().put("zone", zone)
                .put("mobile", mobile)
                .put("uid", mAccount.getProfile().getUserID())
                .put("ticket", ticket)
                .put("randstr", randStr)
                .put("device_id", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext()))
                .build();
        RetrofitNetwork.retrofitAPI
            .create(API.UserApi.class)
            .userMobileSend(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<EmptyModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(EmptyModule value) {
                    // Only a successful send reaches the view; onError leaves the view uninformed.
                    mView.bindVerifyCode(value);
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
    public void logout() {
        // No request here: logging out is left entirely to the view's reLogin.
        mView.reLogin();
    }

    @Override
    public void cancel() {
        // CountDownTimer.cancel does not fire onFinish, so it is called by hand to restore the
        // resend text and re-enable the view. Nulling the field turns a second cancel into a
        // no-op.
        if (verifyCodeCountDownTimer != null) {
            verifyCodeCountDownTimer.cancel();
            verifyCodeCountDownTimer.onFinish();
            verifyCodeCountDownTimer = null;
        }
    }

    //发送验证码的定时器
    private static class GetVerifyCodeCountDownTimer extends CountDownTimer {
        /**
         * Held weakly so that a pending timer does not keep the text view, and through it its
         * context, alive.
         */
        private WeakReference<TextView> weakReference;

        GetVerifyCodeCountDownTimer(TextView tvGetVerify, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(tvGetVerify);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick so another code cannot be requested mid-countdown. Integer
            // division truncates, e.g. 45 800 ms left shows "45s".
            weakReference.get().setEnabled(false);
            String str = millisUntilFinished / 1000 + "s";
            weakReference.get().setText(str);
        }

        @Override
        public void onFinish() {
            // Runs when the countdown ends and when cancel calls it directly. Either way the view
            // shows the resend_code string and becomes clickable again.
            String str = ContextHelper.getApplication().getResources().getString(R.string.resend_code);
            weakReference.get().setText(str);
            weakReference.get().setEnabled(true);
        }
    }
}
