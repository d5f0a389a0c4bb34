/*
 * Loads the data for the main screen. Each public method builds a form body, usually keyed by the
 * user id, and calls one Retrofit endpoint on a background scheduler. The response comes back on
 * the Android main thread. A successful response is stored in one of the public MutableLiveData
 * fields for observers to read, or, for gold and chat-mute data, posted on the EventBus. A failed
 * or unsuccessful response leaves the fields as they were. The account is cached in mAccount by
 * some methods and looked up fresh by others. MedalViewModel reads loginInfoData, so its
 * red-status request depends on getUserLoginInfo having finished first.
 */
package com.daltador.alive.mvvm;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.AppUpdateModule;
import com.daltador.alive.common.retrofit.module.BannerListRedModule;
import com.daltador.alive.common.retrofit.module.ChatMuteModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.PopBannerModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.UserWealthModule;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MainViewModel extends BaseViewModel{
    /**
     * Latest profile from getSelf. It is replaced only when the response ret is 0, so a failed
     * refresh keeps the previous value.
     */
    public MutableLiveData<UserSelfModule> selfData = new MutableLiveData<>();
    public MutableLiveData<PopBannerModule> popBannerData = new MutableLiveData<>();
    public MutableLiveData<AppUpdateModule> appUpdateData = new MutableLiveData<>();
    public MutableLiveData<PurchaseResponseModule> newGiftData = new MutableLiveData<>();
    public MutableLiveData<UserLoginInfoModule> loginInfoData = new MutableLiveData<>();
    /**
     * Filled only by bannerListRed, and only when the response ret is 0.
     */
    public MutableLiveData<BannerListRedModule> bannerListrRedData = new MutableLiveData<>();

    /**
     * signLiveData and signHomeLiveData hold the same get7DaySignInInfo response. They are kept
     * apart so that getSignData and getHomeShowSignData each notify only their own observers.
     */
    public MutableLiveData<SignModule> signLiveData = new MutableLiveData<>();
    public MutableLiveData<SignModule> signHomeLiveData = new MutableLiveData<>();
    /**
     * Set by signIn only when ret is 0. Any other result shows the server message as a toast
     * instead.
     */
    public MutableLiveData<SignConfirmModule> signConfirmLiveData = new MutableLiveData<>();

    /**
     * Filled by getRecommendLive when HttpStatusHelp.isSuccess passes.
     */
    public MutableLiveData<LiveOneModule> recommendLiveData = new MutableLiveData<>();

    /**
     * Cached account shared by getSelf, getUserWealth, getChatMuteData and both getUserLoginInfo
     * overloads. Once it is non-null it is reused, and it is not looked up again. The sign-in and
     * recommend methods ignore this field and fetch the account on every call.
     */
    private IHPAccount mAccount;

    public void getSelf() {
        // Lazy lookup. A null result here stays null, so the next call tries again.
        if (mAccount == null) mAccount = HPAccountManager.getHPAccount();
        // With no account or no profile, no request is sent and selfData keeps its value.
        if (mAccount != null && mAccount.getProfile() != null) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            // Uses retrofitAPI, not retrofitNewAPI. The call runs on the io scheduler and is
            // observed on the main thread, because LiveData.setValue must be called from the main
            // thread.
            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserSelfModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registers the subscription with the base class through
                            // addDisposable, as most requests in this class do.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(UserSelfModule userSelfModule) {
                            // Success here means ret equals 0, not HttpStatusHelp.isSuccess. The
                            // two checks are used side by side in this class.
                            if (userSelfModule.getRet() == 0) {
                                selfData.setValue(userSelfModule);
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

    /**
     * The uid comes from the caller rather than from the cached account, so this works even before
     * mAccount is set.
     */
    public void getPopBannerData(String uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getPopActivityList(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PopBannerModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PopBannerModule popBannerModule) {
                        // Only responses that pass HttpStatusHelp.isSuccess reach popBannerData.
                        // Anything else is dropped without notifying observers.
                        if (HttpStatusHelp.isSuccess(popBannerModule))
                            popBannerData.setValue(popBannerModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void bannerListRed(List<String> urls) {
        // A null or empty list sends no request at all.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // Gson turns the list into one JSON array string sent as the single "urls" field. For
        // example, the list a, b becomes ["a","b"].
        String urlList = new Gson().toJson(urls);
        // The uid comes from IMHelp, not from the account object the other methods use.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", IMHelp.getInstance().getUserId())
                .put("urls", urlList)
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).bannerListRed(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerListRedModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BannerListRedModule bannerListRedModule) {
                        if (bannerListRedModule.getRet() == 0) {
                            bannerListrRedData.setValue(bannerListRedModule);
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

    /**
     * Same pattern as getPopBannerData. The caller supplies the uid, and appUpdateData is set only
     * on HttpStatusHelp.isSuccess.
     */
    public void getAppUpdateData(String uid) {
        RequestBody requestBody = new RequestBodyBuilder().put("uid", uid).build();
        RetrofitNetwork.retrofitNewAPI.create(API.HomeApi.class).getAppUpdateConfig(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppUpdateModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AppUpdateModule appUpdateModule) {
                        if (HttpStatusHelp.isSuccess(appUpdateModule))
                            appUpdateData.setValue(appUpdateModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the new-user gift offer. On success it does three things: it saves one item's prop
     * id to SharedPreferences, turns the relative countdown into an absolute end time on the
     * module, and publishes the module to newGiftData.
     */
    public void newGuyGift(String uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitNewAPI.create(API.RechargeApi.class).newGuyGift(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PurchaseResponseModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PurchaseResponseModule purchaseResponseModule) {
                        // Both checks must pass: the transport status from HttpStatusHelp and the
                        // module's own isSuccess. If either fails, nothing is stored or published.
                        if ((!HttpStatusHelp.isSuccess(purchaseResponseModule)) || (!purchaseResponseModule.isSuccess())) {
                            return;
                        }
                        List<PurchaseResponseModule.ItemConfig> itemConfigs = purchaseResponseModule.getData().getConfig().getItemConfigList();
                        // Remember the prop id of the first item with prop type 7
                        for (int i = 0; i < itemConfigs.size(); i++) {
                            PurchaseResponseModule.ItemConfig itemConfig = itemConfigs.get(i);
                            if (itemConfig.getPropType() == 7) {
                                // apply() writes the preference asynchronously. If no item
                                // matches, any NewGuyGiftID saved earlier stays unchanged.
                                SharedPreferences.Editor editor = ContextHelper.getSharedPreferences().edit();
                                editor.putInt("NewGuyGiftID", itemConfig.getPropId());
                                editor.apply();
                                break;
                            }
                        }
                        // The countdown is in seconds and the end time is wall-clock milliseconds.
                        // For example, a countdown of 90 gives an end time of currentTimeMillis
                        // plus 90000. A countdown of zero or less leaves the end time unset.
                        if (purchaseResponseModule.getData().getCountdown() > 0) {
                            // Multiplying by the long 1000L makes the arithmetic long, so a large
                            // countdown does not overflow int.
                            purchaseResponseModule.setEndTime(System.currentTimeMillis() + purchaseResponseModule.getData().getCountdown() * 1000L);
                        }
                        // The module is published whether or not an end time was set.
                        newGiftData.setValue(purchaseResponseModule);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only error handler in the class that logs the failure. The
                        // other handlers here do nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Refreshes the gold balance. The result goes out as an EventBus event rather than through
     * LiveData, so any subscriber to UpdateGoldEvent receives it.
     */
    public void getUserWealth() {
        if (mAccount == null) mAccount = HPAccountManager.getHPAccount();
        if (mAccount != null && mAccount.getProfile() != null) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserWealth(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserWealthModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(UserWealthModule userWealthModule) {
                            // A response with no data is skipped, so no event is posted with an
                            // empty balance.
                            if (!HttpStatusHelp.isSuccess(userWealthModule) || userWealthModule.getData() == null) {
                                return;
                            }
                            EventBus.getDefault().post(new UpdateGoldEvent(userWealthModule.getData().getGold()));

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

    /**
     * Fetches chat-mute information and, when ret is 0, posts its data as a CommonTipEvent for
     * EventBus subscribers.
     */
    public void getChatMuteData() {
        if (mAccount == null) mAccount = HPAccountManager.getHPAccount();
        if (mAccount != null && mAccount.getProfile() != null) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .build();
            RetrofitNetwork.retrofitNewAPI.create(API.LiveApi.class).getChatMuteData(requestBody)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ChatMuteModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(ChatMuteModule chatMuteModule) {
                            if (chatMuteModule.getRet() == 0) {
                                EventBus.getDefault().post(new CommonTipEvent(chatMuteModule.getData()));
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

    /**
     * Sends the login context: uid, time offset, device locale and client version. A successful
     * response is stored in loginInfoData, which MedalViewModel.getRedStatus reads to decide its
     * showLevel.
     */
    public void getUserLoginInfo() {
        if (mAccount == null) mAccount = HPAccountManager.getHPAccount();
        if (mAccount != null && mAccount.getProfile() != null) {
            // client_ver falls back to "-1" when the application version is null, so the field is
            // always present.
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("timezone", HPAccountManager.getTimeOffset())
                    .put("syslng", LanguageHelper.getDeviceLocale())
                    .put("client_ver", My.Application.getVersion() == null ? "-1" : My.Application.getVersion())
                    .build();
            RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserLoginInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserLoginInfoModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(UserLoginInfoModule userLoginInfoModule) {
                            if (HttpStatusHelp.isSuccess(userLoginInfoModule)) {
                                loginInfoData.setValue(userLoginInfoModule);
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

    /**
     * Same request as the no-argument overload, with a callback added that is notified after
     * loginInfoData has been updated.
     */
    public void getUserLoginInfo(final RequestCallback callback) {
        if (mAccount == null) mAccount = HPAccountManager.getHPAccount();
        if (mAccount != null && mAccount.getProfile() != null) {
            RequestBody requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("timezone", HPAccountManager.getTimeOffset())
                    .put("syslng", LanguageHelper.getDeviceLocale())
                    .put("client_ver", My.Application.getVersion() == null ? "-1" : My.Application.getVersion())
                    .build();
            RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getUserLoginInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserLoginInfoModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(UserLoginInfoModule userLoginInfoModule) {
                            if (HttpStatusHelp.isSuccess(userLoginInfoModule)) {
                                loginInfoData.setValue(userLoginInfoModule);
                                // The callback runs only on a successful response, after setValue.
                                // It receives null, and it is never called on failure or when no
                                // account exists.
                                if (callback != null) {
                                    callback.onSuccessForSingle(null);
                                }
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

    /**
     * Returns early when no account or profile exists yet, like the getSelf path which also checks
     * the profile.
     */
    public void getSignData() {
        // The account is looked up fresh on every call rather than read from mAccount.
        IHPAccount account = HPAccountManager.getHPAccount();
        if (account == null || account.getProfile() == null) return;
        RequestBody requestBodySign = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignInInfo(requestBodySign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignModule signModule) {
                        if (HttpStatusHelp.isSuccess(signModule)) {
                            // A successful response with null data is ignored, so observers never
                            // receive a module without data.
                            if (signModule.getData() == null) return;
                            signLiveData.setValue(signModule);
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

    /**
     * Same endpoint and checks as getSignData, but the result goes to signHomeLiveData.
     */
    public void getHomeShowSignData() {
        IHPAccount account = HPAccountManager.getHPAccount();
        if (account == null || account.getProfile() == null) return;
        RequestBody requestBodySign = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignInInfo(requestBodySign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignModule signModule) {
                        if (HttpStatusHelp.isSuccess(signModule)) {
                            if (signModule.getData() == null) return;
                            signHomeLiveData.setValue(signModule);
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

    /**
     * Submits today's sign-in. Success is published to signConfirmLiveData. Any other ret with a
     * message is shown to the user as a short toast.
     */
    public void signIn() {
        IHPAccount account = HPAccountManager.getHPAccount();
        if (account == null || account.getProfile() == null) return;

        RequestBody requestBodySign = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).get7DaySignIn(requestBodySign)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SignConfirmModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SignConfirmModule signConfirmModule) {
                        if (signConfirmModule.getRet() == 0) {
                            signConfirmLiveData.setValue(signConfirmModule);
                        } else {
                            // A non-zero ret with a null message produces no feedback at all.
                            if (signConfirmModule.getMsg() != null) {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), signConfirmModule.getMsg(), Toast.LENGTH_SHORT).show();
                            }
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

    /**
     * Requests the recommended live entry through the taskInto endpoint on retrofitAPI. It
     * publishes to recommendLiveData only when HttpStatusHelp.isSuccess passes.
     */
    public void getRecommendLive() {
        IHPAccount account = HPAccountManager.getHPAccount();
        if (account == null || account.getProfile() == null) return;
        RequestBody body = new RequestBodyBuilder()
                .put("uid", account.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).taskInto(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveOneModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveOneModule liveOneModule) {
                        if (HttpStatusHelp.isSuccess(liveOneModule)) {
                            recommendLiveData.setValue(liveOneModule);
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
