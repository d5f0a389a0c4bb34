/*
 * Signs a user in with email and password and routes the server's answer to the login view. login
 * gathers the credentials plus device, locale, network and push-token details into one request
 * body, sends it off the main thread and handles the reply on the main thread. A successful reply
 * is split by account status: status 2 shows the account-deleted toast, status 3 stores the token
 * and deletion window and calls onAccountDel, and any other status finishes sign-in through
 * HPAccountManager.login2. Failed replies show a toast and reset the login button. onSubscribe
 * keeps no reference to the request, and subscribe and unsubscribe are empty.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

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
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.mvp.contract.LoginEmailPasswordContract;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.utils.TimeFormatUtils;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.RequestBody;

public class LoginEmailPasswordPresenter implements LoginEmailPasswordContract.Presenter {

    private LoginEmailPasswordContract.View mView;

    public LoginEmailPasswordPresenter(LoginEmailPasswordContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void login(String email, String password) {
        // Taken before the body is built, so the logged duration covers building the request, the
        // network call and login2 up to onLogin; for example, a start at 1000 ms and onLogin at
        // 3400 ms logs 2400 ms.
        long startLoginTime = System.currentTimeMillis();
        // The password goes into the body only after passing through
        // StringsHelper.generatePassRSA; the plain text is never put in the body.
        RequestBody body = new RequestBodyBuilder()
                .put("email", email)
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

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .signin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule loginModule) {
                        if (HttpStatusHelp.isSuccess(loginModule) && loginModule.getSelf() != null) {

                            // getSelf() is checked together with the success code above, so a
                            // missing self object is handled as a failed login.
                            IMHelp.getInstance().setUserID(String.valueOf(loginModule.getSelf().getUid()));
                            // The IM user id above and this official flag are set for every
                            // successful reply before the status is read, so they are updated even
                            // when sign-in stops at status 2 or 3.
                            HPChatContextHelper.getInstance().setOfficial(loginModule.getSelf().isOfficial());
                            // Status 2 only shows a toast and makes no view call.
                            if (loginModule.getSelf().getStatus() == 2) {
                                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                            } else if (loginModule.getSelf().getStatus() == 3) {
                                // Status 3 stores the token and uid directly in the chat context
                                // and skips login2.
                                HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                HPChatContextHelper.getInstance().setUid(loginModule.getSelf().getUid());
                                // Builds the deletion window text as "(start~end)" from the
                                // user_logout dateline and expire, each formatted by
                                // TimeFormatUtils.getLocalTime.
                                HPChatContextHelper.getInstance().setDelAccountDateLine("(" + TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getDateline()) + "~" + TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getExpire()) + ")");
                                mView.onAccountDel();
                            } else {
                                // Any other status completes sign-in through login2, and the view
                                // hears of success only from the onLogin callback.
                                HPAccountManager.login2(loginModule, new HPAccountListener() {
                                    @Override
                                    public void onUpdateRegistration(UpdateRegistrationResult result) {
                                        // Only defers to the base listener; registration updates
                                        // get no extra handling here.
                                        super.onUpdateRegistration(result);
                                    }

                                    @Override
                                    public void onLogin(ResponseLogin response) {
                                        super.onLogin(response);
                                        mView.bindLogin();
                                        // The uid is read again from the captured loginModule,
                                        // which is still in scope inside this listener.
                                        OpenInstallData.getInstance().reportRegister(loginModule.getSelf().getUid());
                                        // Records the login as an email login, with the time
                                        // elapsed since startLoginTime.
                                        DataCollectHelper.getInstance().logAppLogin(DataCollectHelper.LoginType.email, System.currentTimeMillis() - startLoginTime);
                                    }
                                });
                            }


                        } else {
                            // Reached for a failed status or for a success reply without self.
                            // Return code 1000 shows the fixed banned message; any other code
                            // shows the server's msg text.
                            if (loginModule.getRet() == 1000) {
                                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.banned, Toast.LENGTH_LONG);
                            } else {
                                com.daltador.alive.help_classes.ContextHelper.showToast(loginModule.getMsg(), Toast.LENGTH_LONG);
                            }
                            // The button is reset after either failure toast so the user can try
                            // again.
                            mView.resetLoginButton();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error resets the button without showing any toast.
                        mView.resetLoginButton();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
