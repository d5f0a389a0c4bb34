/*
 * Runs the whole login flow in one activity by swapping fragments in R.id.pnlFragment, one
 * fragment per EFragment step. Each fragment is found again by a tag equal to the step's constant
 * name, and mCurrentFragment records which step is on screen. Fragments hand Google or Facebook
 * tokens back through setGoolgeToken and setFacebookToken. These run a signinExternal request on
 * the io scheduler and handle the reply on the main thread: account status branches,
 * HPAccountManager.login2, then the gateway fetch and MainActivity. The back key goes to the
 * current fragment first and otherwise follows a press-twice-to-exit rule.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.authorize.UpdateRegistrationResult;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.PhoneStateUtil;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.LoginContract;
import com.daltador.alive.mvp.presenter.LoginPresenter;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.servers.central.HPAccountListener;
import com.daltador.alive.servers.session.PushGetter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentEmailPasswordForget;
import com.daltador.alive.ui.fragments.FragmentLoginEmail;
import com.daltador.alive.ui.fragments.FragmentLoginEmailPassword;
import com.daltador.alive.ui.fragments.FragmentLoginID;
import com.daltador.alive.ui.fragments.FragmentLoginIDForget;
import com.daltador.alive.ui.fragments.FragmentLoginIDForgetVerify;
import com.daltador.alive.ui.fragments.FragmentLoginPhone;
import com.daltador.alive.ui.fragments.FragmentLoginPhonePassword;
import com.daltador.alive.ui.fragments.FragmentLoginReady;
import com.daltador.alive.ui.fragments.FragmentLoginSetting;
import com.daltador.alive.ui.fragments.FragmentPasswordForget;
import com.daltador.alive.ui.fragments.FragmentPhoneCode;
import com.daltador.alive.ui.fragments.FragmentRegisterEmailVerify;
import com.daltador.alive.ui.grp_login.ActivityLogin;
import com.daltador.alive.utils.FireBaseUtils;
import com.daltador.alive.utils.TimeFormatUtils;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLogin2 extends ActivityAppCompatBase implements LoginContract.View {
    /**
     * Assigned only in setPresenter, which also registers it as an observer of this activity's
     * lifecycle.
     */
    private LoginContract.Presenter mPresenter;
    /**
     * Each constant carries an integer in value, with 9 not used. Its toString, the constant name,
     * is the fragment tag that showFragment and getCurrentFragment rely on.
     */
    public enum EFragment {
        Preview(0),
        PasswordForget(1),
        Phone(2),
        PhonePassword(3),
        PhoneCode(4),
        Email(5),
        EmailPassword(6),
        EmailVerify(7),
        LoginSetting(8),

        EmailPasswordForget(10),

        IDLogin(11),
        IDLoginForget(12),
        IDLoginForgetVerify(13);
        ;

        public final int value;
        EFragment(int v) { value = v; }
        // Looks the value up in ActivityLogin's EFragment, not in this one
        public static ActivityLogin.EFragment fromInt(int v)
        {
            // A linear scan that stops at the first match; a number that matches nothing throws
            // IllegalArgumentException instead of returning null.
            ActivityLogin.EFragment target = null;
            for (ActivityLogin.EFragment e : ActivityLogin.EFragment.values()) {
                if (e.value == v) {
                    target = e;
                    break;
                }
            }

            if (target == null)
                throw new IllegalArgumentException("EFragment - fromInt");
            return target;
        }
    }

    /**
     * Created on first use by getProgress and reused after that.
     */
    private IFullScreenProgress _progress;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so 0 + 3000 is
     * below any current clock value and the first unhandled back press always shows the toast.
     */
    private long _closeTime;

    private String number;
    private int code;
    /**
     * Window in ms after the toast during which a second unhandled back press goes to the default
     * key handling.
     */
    public static final long CLOSE_DELAY = 3000;

    /**
     * The last step passed to showFragment; its name is the tag getCurrentFragment searches for.
     */
    private EFragment mCurrentFragment;

    /**
     * Holds a Google token only until loginGoogle has put it into the request body, after which it
     * is cleared.
     */
    private String goolgeToken;
    /**
     * Same lifetime as the Google token, but consumed by loginFacebook.
     */
    private String facebookToken;


//region 【Activity事件】
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // The instance is not kept in a field here; mPresenter is filled only when setPresenter is
        // called with a presenter.
        new LoginPresenter(this);
        // The keyboard stays hidden on entry, and when it opens the window resizes rather than
        // covering the fragment area.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_login2);
        // Every creation starts at the Preview step, which is FragmentLoginReady, with no
        // arguments.
        showFragment(EFragment.Preview, null);

        // When HPChatContextHelper reports getNeedShow, an alert with only an OK button shows the
        // another-device-connected message.
        if (HPChatContextHelper.getInstance().getNeedShow()){
            Dialogs.showAlertDialog(this, ContextHelper.getString(R.string.tip), ContextHelper.getString(R.string.another_device_connected_to_account),
                     null, null, null,
                    null, ContextHelper.getString(R.string.ok), null);
        }
        FireBaseUtils._appLaunch();
    }

    @Override
    public void showFragment(final EFragment e, final Bundle bundle) {
        // A destroyed activity must not start fragment transactions, so the call does nothing
        // then.
        if (isDestroyed())
            return;

        hideKeyboard();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // get fragment
        Fragment fragment = fragmentManager.findFragmentByTag(e.toString());
        if (fragment == null)
            fragment = createFragment(e);

        // set data
        if (bundle != null && fragment != null)
            fragment.setArguments(bundle);

        // Set before the transaction so that getCurrentFragment searches for the new step's tag
        // from now on.
        mCurrentFragment = e;
        // show fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever sits in pnlFragment, and attach re-attaches a reused fragment
        // if it was detached. commitAllowingStateLoss lets the switch run even after the activity
        // state was saved, at the risk of it being absent after a restore.
        transaction.replace(R.id.pnlFragment, fragment, e.toString());
        transaction.attach(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Storing the token immediately triggers the Google sign-in request.
     */
    public void setGoolgeToken(String token){
        goolgeToken = token;
        loginGoogle();
    }

    /**
     * Storing the token immediately triggers the Facebook sign-in request.
     */
    public void setFacebookToken(String token){
        facebookToken = token;
        LogUtils.d("facebook", "login token received");
        loginFacebook();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to the current fragment; if the fragment implements
        // IKeyDownHandler and returns true, the press is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean handled = false;
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof IKeyDownHandler) {
                IKeyDownHandler keyDownHandler = (IKeyDownHandler) currentFragment;
                handled = keyDownHandler.onKeyDown(keyCode, event);
            }

            // Example: a press at t=10000 shows the toast and records 10000. A press at t=11000
            // fails 13000 < 11000 and falls through to super.onKeyDown. A press at t=14000 passes
            // the check and shows the toast again.
            if (!handled) {
                if (_closeTime + CLOSE_DELAY < System.currentTimeMillis())
                {
                    _closeTime = System.currentTimeMillis();
                    ContextHelper.makeToast(ContextHelper.getApplication(), ContextHelper.getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
            else
                return true;
        }
        // Non-back keys, and the second back press inside CLOSE_DELAY, reach the default handling
        // here.
        return super.onKeyDown(keyCode, event);
    }
//endregion

//region 【Methods】
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Fragment getCurrentFragment() {

        // Null before the first showFragment call, and also when nothing is registered yet under
        // the current step's tag.
        return (mCurrentFragment != null) ? getSupportFragmentManager().findFragmentByTag(mCurrentFragment.toString()) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the activity's own handling, the result is forwarded to whichever fragment is
        // currently shown for the current step.
        getCurrentFragment().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Builds a fresh fragment for a step; showFragment calls it only when the fragment manager has
     * nothing under that step's tag.
     */
    private Fragment createFragment(EFragment e) {
        switch (e)
        {
            case Preview: return new FragmentLoginReady();
            case PasswordForget: return new FragmentPasswordForget();
            case Phone: return new FragmentLoginPhone();
            case PhonePassword: return new FragmentLoginPhonePassword();
            case PhoneCode: return new FragmentPhoneCode();
            case Email: return new FragmentLoginEmail();
            case EmailPassword: return new FragmentLoginEmailPassword();
            case EmailVerify: return new FragmentRegisterEmailVerify();
            case LoginSetting: return new FragmentLoginSetting();
            case EmailPasswordForget: return new FragmentEmailPasswordForget();
            case IDLogin: return new FragmentLoginID();
            case IDLoginForget: return new FragmentLoginIDForget();
            case IDLoginForgetVerify: return new FragmentLoginIDForgetVerify();

        }
        return null;
    }

    public static Intent createIntent(Context context) {
        Intent intentLogin = new Intent(context, ActivityLogin2.class);
        // CLEAR_TOP removes activities above an existing instance in the task; NEW_TASK allows
        // this intent to be started from a non-activity context.
        intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intentLogin;
    }

    /**
     * Sends the Google token to signinExternal. On a successful reply, the account status decides
     * between a toast, the delete-account screen, or a full login that ends in MainActivity. On a
     * failed reply, error code 1000 and the server message each have their own toast.
     */
    private void loginGoogle() {
        if (!TextUtils.isEmpty(goolgeToken)) {
            // The body carries the provider type flag, the token, device identifiers, OS and
            // model, time offset, network checks, locale and country, the monitor flag and the
            // push token. "system" is a fixed 2.
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("type", RelationsType.GOOGLE_PLUS_FRIEND.getFlags())
                    .put("access_token", goolgeToken) //access_token:第三方登入的API TOKEN
                    .put("system", 2)
                    .put("udid", PhoneIdCreateUtil.getPhoneId(getApplicationContext()))
                    .put("mobile_system", PhoneStateUtil.getDeviceSystem()) //mobile_system:手機系統版號
                    .put("mobile_models", PhoneStateUtil.getDeviceName()) //mobile_models:手機型號
                    .put("timezone", HPAccountManager.getTimeOffset()) //timezone:時間差
                    .put("device_id", My.Device.getDeviceId())
                    .put("adjust_id", My.Device.getAdjustAdid())
                    .put("vnet", My.Device.checkVNet(ContextHelper.getApplicationContext()))
                    .put("pnet", My.Device.checkPNet(ContextHelper.getApplicationContext()))
                    .put("syslng", LanguageHelper.getDeviceLocale()) //系統語言
                    .put("syscountry",  Locale.getDefault().getCountry()) //系統國家
                    .put("netType",My.Device.getNetType(com.daltador.alive.common.help_classes.ContextHelper.getApplicationContext()))
                    .put("monitor", My.Device.isMonitor())
                    .put("firebase_token", PushGetter.getInstance().getPushToken()) //firebase token
                    .build();
            // Cleared once it is in the body, so a later call without a new token takes the empty
            // branch and only hides the progress.
            goolgeToken = "";
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                    .signinExternal(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<LoginModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(LoginModule loginModule) {
                            // Progress is hidden on every reply, successful or not, before the
                            // reply is inspected.
                            progress(false);
                            if (HttpStatusHelp.isSuccess(loginModule)){
                                // The IM user id is set from the returned uid on every successful
                                // reply, whatever the account status turns out to be.
                                IMHelp.getInstance().setUserID(String.valueOf(loginModule.getSelf().getUid()));
                                // New accounts record registration events, with register_type 2
                                // for Google; if put throws, the exception is swallowed and an
                                // empty JSON object is sent instead.
                                if(loginModule.isNew()) {

                                    AdjustUtils.trackEvent(AdjustUtils.register_success);
                                    FireBaseUtils._registerSuccess();
                                    //DataCollect
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("register_type", 2);
                                    }catch (JSONException e){}
                                    DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.registerSuccessEventId, jsonObject.toString(), "");
                                }
                                if(loginModule.getSelf() != null){
                                    HPChatContextHelper.getInstance().setOfficial(loginModule.getSelf().isOfficial());
                                }

                                // Status 2 only shows a toast and stays on this screen. Status 3
                                // stores the token, the uid and a "(start~end)" range built from
                                // user_logout dateline and expire, then opens
                                // ActivityDeleteAccountSureOn. Any other status continues to
                                // login2.
                                if (loginModule.getSelf().getStatus() == 2){
                                    ContextHelper.showToast(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                                }else if (loginModule.getSelf().getStatus() == 3){
                                    HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                    HPChatContextHelper.getInstance().setUid(loginModule.getSelf().getUid());
                                    HPChatContextHelper.getInstance().setDelAccountDateLine("("+ TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getDateline())+"~"+TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getExpire())+")");
                                    startActivityWithTransition(ActivityDeleteAccountSureOn::createIntent);
                                }else {

                                    AdjustUtils.trackEvent(AdjustUtils.gp_login_success);
                                    // login2 receives the whole reply; the listener's onLogin runs
                                    // the steps that lead to the main screen.
                                    HPAccountManager.login2(loginModule, new HPAccountListener() {
                                        @Override
                                        public void onUpdateRegistration(UpdateRegistrationResult ret) {
                                            super.onUpdateRegistration(ret);
                                        }

                                        @Override
                                        public void onLogin(ResponseLogin ret) {
                                            super.onLogin(ret);
                                            // The first-Google flag is cleared once and stays
                                            // false afterwards.
                                            if (SaveGlobalHelper.getInstance().isFirstGoogle()) {
                                                SaveGlobalHelper.getInstance().setFirstGoogle(false);
                                            }
                                            // The SplashViewModel is scoped to this activity, and
                                            // MainActivity starts only in the callback of the
                                            // gateway fetch.
                                            new ViewModelProvider(ActivityLogin2.this).get(SplashViewModel.class)
                                                    .getGateway(()->startActivityWithTransition(MainActivity::createIntent));
                                            OpenInstallData.getInstance().reportRegister(loginModule.getSelf().getUid());

                                            DataCollectHelper.getInstance().logAppLogin(DataCollectHelper.LoginType.google, HPChatContextHelper.getInstance().getElapsedTime());
                                        }
                                    });
                                }
                            }else if (loginModule.getRet() == 1000){
                                ContextHelper.showToast(R.string.banned, Toast.LENGTH_LONG);
                            }else {
                                ContextHelper.showToast(loginModule.getMsg(),Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network error only hides the progress; no message is shown.
                            progress(false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            // With no token nothing is sent, so the progress is just hidden.
            progress(false);
        }

    }

    /**
     * Mirrors loginGoogle with register_type 1, the fb_login_success event and the Facebook login
     * type, and without the first-Google flag. Unlike the Google path, an empty token returns
     * without touching the progress.
     */
    private void loginFacebook() {
        if (TextUtils.isEmpty(facebookToken))
            return;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("type", RelationsType.FACEBOOK_FRIEND.getFlags())
                .put("access_token", facebookToken) //access_token:第三方登入的API TOKEN
                .put("system", 2)
                .put("udid", PhoneIdCreateUtil.getPhoneId(getApplicationContext()))
                .put("mobile_system", PhoneStateUtil.getDeviceSystem()) //mobile_system:手機系統版號
                .put("mobile_models", PhoneStateUtil.getDeviceName()) //mobile_models:手機型號
                .put("timezone", HPAccountManager.getTimeOffset()) //timezone:時間差
                .put("device_id", My.Device.getDeviceId())
                .put("adjust_id", My.Device.getAdjustAdid())
                .put("vnet", My.Device.checkVNet(ContextHelper.getApplicationContext()))
                .put("pnet", My.Device.checkPNet(ContextHelper.getApplicationContext()))
                .put("firebase_token", PushGetter.getInstance().getPushToken())
                .put("syslng",LanguageHelper.getDeviceLocale()) //系統語言
                .put("syscountry", Locale.getDefault().getCountry()) //系統國家
                .put("netType",My.Device.getNetType(com.daltador.alive.common.help_classes.ContextHelper.getApplicationContext()))
                .put("monitor", My.Device.isMonitor())
                .build();
        // Cleared after the body is built, so a repeated call without a new token returns at the
        // empty check.
        facebookToken = "";
        LogUtils.d("facebook", "login request web");
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .signinExternal(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginModule loginModule) {
                        progress(false);
                        // Success handling follows the same order as the Google path: IM user id,
                        // new-account events, official flag, then the status branches.
                        if (HttpStatusHelp.isSuccess(loginModule)){
                            LogUtils.d("facebook", "login request web ok");

                            IMHelp.getInstance().setUserID(String.valueOf(loginModule.getSelf().getUid()));
                            if(loginModule.isNew()) {

                                AdjustUtils.trackEvent(AdjustUtils.register_success);
                                FireBaseUtils._registerSuccess();
                                //DataCollect
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("register_type", 1);
                                }catch (JSONException e){}

                                DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.registerSuccessEventId, jsonObject.toString(), "");
                            }
                            if(loginModule.getSelf() != null){
                                HPChatContextHelper.getInstance().setOfficial(loginModule.getSelf().isOfficial());
                            }
                            // Status 2 toasts, status 3 stores the token, uid and deletion range
                            // and opens ActivityDeleteAccountSureOn, and any other status logs in.
                            if (loginModule.getSelf().getStatus() == 2){
                                ContextHelper.showToast(R.string.account_has_been_delete, Toast.LENGTH_SHORT);
                            }else if (loginModule.getSelf().getStatus() == 3){
                                HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                                HPChatContextHelper.getInstance().setUid(loginModule.getSelf().getUid());
                                HPChatContextHelper.getInstance().setDelAccountDateLine("("+ TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getDateline())+"~"+TimeFormatUtils.getLocalTime(loginModule.getSelf().getUser_logout().getExpire())+")");
                                startActivityWithTransition(ActivityDeleteAccountSureOn::createIntent);
                            }else {
                                AdjustUtils.trackEvent(AdjustUtils.fb_login_success);
                                HPAccountManager.login2(loginModule, new HPAccountListener() {
                                    @Override
                                    public void onUpdateRegistration(UpdateRegistrationResult ret) {
                                        super.onUpdateRegistration(ret);
                                    }

                                    @Override
                                    public void onLogin(ResponseLogin ret) {
                                        super.onLogin(ret);

                                        // As in the Google path, MainActivity opens only after the
                                        // activity-scoped SplashViewModel delivers its gateway
                                        // callback.
                                        new ViewModelProvider(ActivityLogin2.this).get(SplashViewModel.class)
                                                .getGateway(()->startActivityWithTransition(MainActivity::createIntent));
                                        OpenInstallData.getInstance().reportRegister(loginModule.getSelf().getUid());

                                        DataCollectHelper.getInstance().logAppLogin(DataCollectHelper.LoginType.facebook, HPChatContextHelper.getInstance().getElapsedTime());
                                    }
                                });
                            }
                        }else if (loginModule.getRet() == 1000){
                            ContextHelper.showToast(R.string.banned,Toast.LENGTH_LONG);
                        }else{

                            ContextHelper.showToast(loginModule.getMsg(),Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged and the progress hidden; the user sees no
                        // message.
                        LogUtils.d("facebook", "login request web error");
                        progress(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
//endregion

//region 【IActivityBase】
    @Override
    protected IFullScreenProgress getProgress() {
        // Built on first request and kept in _progress, so every caller shares one progress view.
        if (_progress == null)
            _progress = new FullScreenProgress(this);
        return _progress;
    }

//endregion

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // Registering it as a lifecycle observer lets the presenter receive this activity's
        // lifecycle events for as long as the activity lives.
        this.mPresenter = presenter;
        this.getLifecycle().addObserver(mPresenter);
    }

}
