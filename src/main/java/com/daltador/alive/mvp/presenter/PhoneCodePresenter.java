/*
 * Drives a phone-number SMS verification screen: it asks the server to send a code, checks the
 * code the user enters, and runs a 60-second resend countdown. Both requests run on the IO
 * scheduler and report back on the main thread. A successful send starts the countdown. Every
 * subscription goes into one shared CompositeDisposable, which the ON_DESTROY lifecycle event
 * clears.
 */
package com.daltador.alive.mvp.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.PhoneCodeContract;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class PhoneCodePresenter implements PhoneCodeContract.Presenter {

    private PhoneCodeContract.View mView;
    /**
     * Holds the in-flight request subscriptions and the countdown timer, so that unsubscribe() can
     * cancel all of them together.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * The running countdown subscription; it is null or disposed when no countdown is active.
     */
    private Disposable mObserver;

    public PhoneCodePresenter(PhoneCodeContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();

        // The presenter registers itself with the view during construction, so the view can call
        // back into it right away.
        mView.setPresenter(this);
    }

    @Override
    public void sendSms(String phone, int code, String ticket, String randStr) {
        // The send request carries the dial zone, the number, a fixed type of 6, the ticket and
        // randstr values, is_send=true and a device id taken from the application context.
        RequestBody body=new RequestBodyBuilder()
                .put("zone",code)
                .put("mobile",phone)
                .put("type", 6)
                .put("ticket",ticket)
                .put("randstr",randStr)
                .put("is_send",true)
                .put("device_id", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext())).build();


        RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).send(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SmsSendModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the composite lets unsubscribe() cancel a
                        // request that is still in flight.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(SmsSendModule smsSendModule) {
                        if(HttpStatusHelp.isSuccess(smsSendModule)){
                            // When the response carries a non-empty code, it is shown as a long
                            // toast before the countdown starts.
                            if(!TextUtils.isEmpty(smsSendModule.getCode()))
                                ContextHelper.showToast(String.valueOf(smsSendModule.getCode()),Toast.LENGTH_LONG);
                            mView.bindResend();
                            startObserver();
                        }else if(smsSendModule.getRet()== 9){
                            mView.needVerification(smsSendModule.getOther().getUrl());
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

    @Override
    public void checkSms(String phone, int code, String verifyCode) {
        RequestBody body=new RequestBodyBuilder()
                .put("zone",code)
                .put("mobile",phone)
                .put("code",verifyCode)
                .put("type",6)
                .put("is_send",true)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.SmsApi.class).check(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The module goes to the view whatever its status, so the view must check
                        // it for success itself.
                        mView.checkResult(emptyModule);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startObserver() {
        // If a countdown is still running, a second successful send does not start a parallel
        // timer.
        if (mObserver == null || mObserver.isDisposed()) {
            // The view gets 60 on subscribe, then 60 - num on each tick, so the sequence runs 60,
            // 60, 59, …, 0, and num=60 arrives about 61 seconds after the start.
            mObserver = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> mView.bindCode(60))
                    .subscribe(num -> {
                                mView.bindCode(60 - num);
                                if (num == 60) {
                                    // After showing 0, the timer disposes itself and clears the
                                    // field, so the next successful send can start a fresh
                                    // countdown.
                                    mObserver.dispose();
                                    mObserver = null;
                                }
                            }
                            , LogWriter::e);

            // The timer is also added to the composite, so leaving the screen stops it even
            // mid-count.
            mCompositeDisposable.add(mObserver);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear() disposes every tracked subscription but leaves the composite usable for later
        // requests.
        mCompositeDisposable.clear();
    }
}
