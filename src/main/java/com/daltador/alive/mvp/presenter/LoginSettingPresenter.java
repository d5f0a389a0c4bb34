/*
 * Registers a new account by phone or by e-mail and then logs in with the account the server
 * returns. register picks one of two request bodies by type, sends it on the I/O scheduler, and
 * shows a full-screen progress indicator from subscription until the stream ends. A successful
 * response sets the chat identity values, fires registration analytics when the account is new,
 * and goes through HPAccountManager.login2, whose onLogin tells the view that registration
 * succeeded. The request's disposable goes into a CompositeDisposable that unsubscribe clears.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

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
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.mvp.contract.LoginSettingContract;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.utils.FireBaseUtils;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginSettingPresenter implements LoginSettingContract.Presenter {
    private LoginSettingContract.View mView;
    /**
     * Holds the register request's disposable so that unsubscribe can cancel it.
     */
    private CompositeDisposable mCompositeDisposable;

    public LoginSettingPresenter(LoginSettingContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Clearing disposes a pending register call, which also triggers doFinally and hides the
        // progress indicator.
        mCompositeDisposable.clear();
    }

    @Override
    public void register(String phone, int code, String email, String password, String name, int type) {
        // This is read before the body is built, so the logged duration covers the register call
        // and login2 up to its onLogin callback.
        long StartTime = System.currentTimeMillis();
        RequestBody body = null;
        // type 1 registers by phone number, anything else by e-mail
        if (type == 1) {
            // The phone body carries zone and mobile. The e-mail body below carries email in their
            // place, and every other field is the same in both.
            body = new RequestBodyBuilder()
                    .put("zone", code)
                    .put("mobile", phone)
                    .put("nickname", name)
                    .put("udid", PhoneIdCreateUtil.getPhoneId(mView.getContext()))
                    .put("system", 2)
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
                    .put("password", StringsHelper.generatePassRSA(password))
                    .build();
        } else {
            // Any type other than 1 lands here, so phone and code are not sent and the email
            // argument is used instead.
            body = new RequestBodyBuilder()
                    .put("email", email)
                    .put("nickname", name)
                    .put("udid", PhoneIdCreateUtil.getPhoneId(mView.getContext()))
                    .put("system", 2)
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
                    .put("password", StringsHelper.generatePassRSA(password))
                    .build();
        }
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.showFullProgress(true))
                .doFinally(() -> mView.showFullProgress(false))
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable here lets unsubscribe cancel this request.
                        mCompositeDisposable.add(d);
                    }
                    @Override
                    public void onNext(LoginModule loginModule) {
                        // A response counts as a success only when it passes
                        // HttpStatusHelp.isSuccess; otherwise the server's message is shown.
                        if (HttpStatusHelp.isSuccess(loginModule) && loginModule.getSelf() != null) {
                            // A missing self object is handled as a failed login.
                            IMHelp.getInstance().setUserID(String.valueOf(loginModule.getSelf().getUid()));
                            HPChatContextHelper.getInstance().setOfficial(loginModule.getSelf().isOfficial());
                            // isNew gates the registration analytics, so a response for an
                            // existing account still logs in but fires no registration events.
                            if (loginModule.isNew()) {
                                AdjustUtils.trackEvent(AdjustUtils.register_success);
                                FireBaseUtils._registerSuccess();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // register_type is sent as 3 whichever type was passed to
                                    // register.
                                    jsonObject.put("register_type",3);
                                } catch (JSONException ignored) { }
                                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.registerSuccessEventId, jsonObject.toString(),"");
                            }
                            // Unlike the sign-in presenters, no account status is checked here,
                            // and every successful response goes to login2.
                            HPAccountManager.login2(loginModule, new HPAccountListener() {
                                @Override public void onUpdateRegistration(UpdateRegistrationResult result) {
                                    super.onUpdateRegistration(result);
                                }

                                @Override
                                public void onLogin(ResponseLogin response) {
                                    super.onLogin(response);
                                    // registerSuccess waits for login2's onLogin, so the view
                                    // hears of success only once the login has finished.
                                    mView.registerSuccess();
                                    OpenInstallData.getInstance().reportRegister(loginModule.getSelf().getUid());
                                    long EndTime = System.currentTimeMillis();
                                    // The time is logged under LoginType.email for both types; for
                                    // example, a start of 2000 and an end of 3500 logs 1500.
                                    DataCollectHelper.getInstance().logAppLogin(DataCollectHelper.LoginType.email, (EndTime - StartTime));
                                }
                            });
                        } else {
                            // Any failure, whatever its ret, shows the server's message as a long
                            // toast.
                            com.daltador.alive.help_classes.ContextHelper.showToast(loginModule.getMsg(), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() { }
                });
    }


}
