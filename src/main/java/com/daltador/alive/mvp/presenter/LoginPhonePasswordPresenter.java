/*
 * Signs in with a phone number, a numeric zone code and a password through the user API's signin
 * endpoint. The request body carries the phone details, the password after
 * StringsHelper.generatePassRSA, and device and push-token fields. The call runs on the I/O
 * scheduler and is observed on the main thread. onNext sorts the response first by success and
 * then by account status, stores chat context values, and either calls the view directly or goes
 * through HPAccountManager.login2. subscribe and unsubscribe are empty, and onSubscribe stores
 * nothing.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.authorize.UpdateRegistrationResult;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.PhoneStateUtil;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.mvp.contract.LoginPhonePasswordContract;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.utils.TimeFormatUtils;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LoginPhonePasswordPresenter implements LoginPhonePasswordContract.Presenter {
    /**
     * The view is set once in the constructor and used by every callback; the presenter keeps no
     * other state.
     */
    private LoginPhonePasswordContract.View mView;

    public LoginPhonePasswordPresenter(LoginPhonePasswordContract.View view) {
        mView = view;
        // The presenter registers itself with the view as soon as the view reference is stored.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void login(String phone, int code, String password) {
        // "zone" carries the numeric code next to the mobile string. Unlike the ID sign-in, this
        // body sends no syslng, syscountry, netType or monitor fields.
        RequestBody body = new RequestBodyBuilder()
                .put("zone", code)
                .put("mobile", phone)
                .put("password", StringsHelper.generatePassRSA(password))
                .put("system", 2)
                .put("udid", PhoneIdCreateUtil.getPhoneId(mView.getContext()))
                .put("mobile_system", PhoneStateUtil.getDeviceSystem())
                .put("mobile_models", PhoneStateUtil.getDeviceName())

                .put("timezone", HPAccountManager.getTimeOffset())

                .put("device_id", My.Device.getDeviceId())
                .put("adjust_id", My.Device.getAdjustAdid())
                .put("vnet", My.Device.checkVNet(ContextHelper.getApplicationContext()))
                .put("pnet", My.Device.checkPNet(ContextHelper.getApplicationContext()))

                .put("firebase_token", PushGetter.getInstance().getPushToken())

                .build();

        // This uses signin, not the signinId call of the ID sign-in, but both return a LoginModule
        // that is read the same way.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .signin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule login) {
                        if (HttpStatusHelp.isSuccess(login) && login.getSelf() != null) {
                            // A response without a self object is not taken as a login.
                            IMHelp.getInstance().setUserID(String.valueOf(login.getSelf().getUid()));
                            // setUserID above and setOfficial here run for every status of a
                            // successful response, including 2 and 3.
                            HPChatContextHelper.getInstance().setOfficial(login.getSelf().isOfficial());
                            // Status 2 only shows the account_has_been_delete toast; login2 is not
                            // called.
                            if (login.getSelf().getStatus() == 2) {
                                ContextHelper.showToast(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                            }else if (login.getSelf().getStatus() == 3){
                                // Status 3 stores the token and uid before onAccountDel is called
                                // and skips login2.
                                HPChatContextHelper.getInstance().setToken(login.getSelf().getToken());
                                HPChatContextHelper.getInstance().setUid(login.getSelf().getUid());
                                // This builds "(dateline~expire)" from getUser_logout(), which
                                // must not be null here; both parts go through
                                // TimeFormatUtils.getLocalTime.
                                HPChatContextHelper.getInstance().setDelAccountDateLine("("+TimeFormatUtils.getLocalTime(login.getSelf().getUser_logout().getDateline())+"~"
                                        +TimeFormatUtils.getLocalTime(login.getSelf().getUser_logout().getExpire())+")");
                                mView.onAccountDel();
                            }else {
                                // Any other status completes the login, and bindLogin waits for
                                // login2's onLogin callback.
                                HPAccountManager.login2(login, new HPAccountListener() {
                                    @Override public void onUpdateRegistration(UpdateRegistrationResult result) {
                                        super.onUpdateRegistration(result);
                                    }
                                    @Override
                                    public void onLogin(ResponseLogin response) {
                                        super.onLogin(response);
                                        mView.bindLogin();
                                    }
                                });

                            }
                        } else if (login.getRet() == 1000) {
                            // A failed response with ret 1000 shows the banned string, and ret
                            // 1003 shows the server's message. A failed response with any other
                            // ret shows nothing at all.
                            ContextHelper.showToast(R.string.banned, Toast.LENGTH_LONG);
                        } else if (login.getRet() == 1003) {
                            ContextHelper.showToast(login.getMsg(), Toast.LENGTH_LONG);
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
