/*
 * Handles sign-in by account ID and password, and checks whether an e-mail address is already
 * registered. Each action builds a request body and sends it to the user API on a background
 * RxJava scheduler, then handles the result on the main thread by calling back into the view or
 * showing a toast. Every request's disposable goes into one shared CompositeDisposable, and
 * unsubscribe clears it. A successful sign-in is passed to HPAccountManager.login2, and the view
 * hears that the login is bound only from its onLogin callback.
 */
package com.daltador.alive.mvp.presenter;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.authorize.UpdateRegistrationResult;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.PhoneStateUtil;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.mvp.contract.LoginIdPasswordContract;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.utils.TimeFormatUtils;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.RequestBody;

public class LoginIdPasswordPresenter implements LoginIdPasswordContract.Presenter{
    private LoginIdPasswordContract.View mView;
    /**
     * Holds the disposables of in-flight sign-in and check requests so that one clear cancels them
     * together.
     */
    private CompositeDisposable mCompositeDisposable;

    public LoginIdPasswordPresenter(LoginIdPasswordContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        // The presenter hands itself to the view only after both fields are set, so the view can
        // call login or checkRegister at once.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    /**
     * clear disposes every pending request but leaves the composite usable, so later requests can
     * still be added to it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void login(String id, String password) {
        // This is read before the body is built, so the time logged in onLogin covers building the
        // body, the network call and login2 up to its callback.
        long StartTime = System.currentTimeMillis();
        // The password is passed through StringsHelper.generatePassRSA rather than sent as typed.
        // The other fields are device, locale, network and push-token values read at call time.
        RequestBody body = new RequestBodyBuilder().put("uid", id)
                .put("password", StringsHelper.generatePassRSA(password))
                .put("system", 2)
                .put("udid", PhoneIdCreateUtil.getPhoneId(mView.getContext()))
                .put("mobile_system", PhoneStateUtil.getDeviceSystem())
                .put("mobile_models", PhoneStateUtil.getDeviceName())

                .put("timezone", HPAccountManager.getTimeOffset())

                .put("device_id", My.Device.getDeviceId())
                .put("adjust_id", My.Device.getAdjustAdid())
                .put("vnet", My.Device.checkVNet(com.daltador.alive.help_classes.ContextHelper.getApplicationContext()))
                .put("pnet", My.Device.checkPNet(com.daltador.alive.help_classes.ContextHelper.getApplicationContext()))
                .put("syslng", LanguageHelper.getDeviceLocale())
                .put("syscountry", Locale.getDefault().getCountry())
                .put("netType", My.Device.getNetType(ContextHelper.getApplicationContext()))
                .put("monitor", My.Device.isMonitor())

                .put("firebase_token", PushGetter.getInstance().getPushToken())

                .build();

        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) lets
        // onNext update the view and show toasts.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .signinId(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here is what lets unsubscribe cancel this request.
                        mCompositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(LoginModule loginModule) {
                        // Success is decided by HttpStatusHelp.isSuccess on the response. Any
                        // other response falls through to the ret checks in the else branch.
                        if (HttpStatusHelp.isSuccess(loginModule) && loginModule.getSelf() != null) {
                            // getSelf() is checked together with the success code above, so a
                            // missing self object is handled as a failed login.
                            IMHelp.getInstance().setUserID(String.valueOf(loginModule.getSelf().getUid()));
                            // The user ID and the official flag are set for every successful
                            // response, before the status is looked at.
                            HPChatContextHelper.getInstance().setOfficial(loginModule.getSelf().isOfficial());
                            // Status 2 only shows the account_has_been_delete toast. No token is
                            // stored and login2 is not called.
                            if (loginModule.getSelf().getStatus() == 2) {
                                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                            } else if (loginModule.getSelf().getStatus() == 3) {
                                // Status 3 stores the token and uid on HPChatContextHelper without
                                // calling login2, then hands over to the view through
                                // onAccountDel.
                                HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                HPChatContextHelper.getInstance().setUid(loginModule.getSelf().getUid());
                                // getUser_logout() must not be null for status 3. Its dateline and
                                // expire go through TimeFormatUtils.getLocalTime and are joined as
                                // "(" + dateline + "~" + expire + ")"; for example, A and B give
                                // "(A~B)".
                                HPChatContextHelper.getInstance().setDelAccountDateLine("(" + TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getDateline()) + "~" + TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getExpire()) + ")");
                                mView.onAccountDel();
                            } else {
                                // Any other status counts as a normal login. The tracking event
                                // fires before login2 is called and does not wait for it.
                                AdjustUtils.trackEvent(AdjustUtils.id_login_success);

                                HPAccountManager.login2(loginModule, new HPAccountListener() {
                                    @Override public void onUpdateRegistration(UpdateRegistrationResult result) {
                                        super.onUpdateRegistration(result);
                                    }
                                    @Override
                                    public void onLogin(ResponseLogin response) {
                                        super.onLogin(response);
                                        // bindLogin runs only after login2 reports back through
                                        // onLogin, not when the response first arrives.
                                        mView.bindLogin();
                                        OpenInstallData.getInstance().reportRegister(loginModule.getSelf().getUid());
                                        long EndTime = System.currentTimeMillis();
                                        // The elapsed time is logged in milliseconds; for example,
                                        // a StartTime of 1000 and an EndTime of 1850 logs 850.
                                        DataCollectHelper.getInstance().logAppLogin(DataCollectHelper.LoginType.id, (EndTime - StartTime));
                                    }
                                });
                            }
                        } else {
                            // A failed response with ret 1000 shows the banned string as a long
                            // toast. Every other failure shows the server's message instead.
                            if (loginModule.getRet() == 1000) {
                                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.banned, Toast.LENGTH_LONG);
                            } else {
                                com.daltador.alive.help_classes.ContextHelper.showToast(loginModule.getMsg(), Toast.LENGTH_LONG);
                            }
                        }
                    }
                    @Override public void onError(Throwable e) {}
                    @Override public void onComplete() {}
                });
    }

    @Override
    public void checkRegister(String email, Bundle args) {
        RequestBody body = new RequestBodyBuilder()
                .put("email", email)
                .build();

        // This runs on a new thread rather than the I/O pool and, like login, adds its disposable
        // to the shared composite.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .check(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // When ret is 0, the account_email_invalid toast is shown and the view is
                        // not called. Any other ret passes the e-mail on to checkSuccess.
                        if (emptyModule.getRet() == 0) {
                            com.daltador.alive.help_classes.ContextHelper.showToast(R.string.account_email_invalid, Toast.LENGTH_SHORT);
                        } else {
                            mView.checkSuccess(email);
                        }
                    }
                    @Override public void onError(Throwable e) {}
                    @Override public void onComplete() {}
                });
    }
}
