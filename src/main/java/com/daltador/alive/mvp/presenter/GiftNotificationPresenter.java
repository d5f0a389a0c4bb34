/*
 * Reads and changes the user's gift notification settings. getSelf posts the user ID to the
 * user-self endpoint and hands the reply to bindSelf when its status passes. setting sends one
 * flag to the settings-edit endpoint. When that succeeds, it posts an UpdateGiftSettingEvent on
 * the default EventBus so other subscribers can follow the change. Both requests use the IO
 * scheduler with main-thread callbacks and share a CompositeDisposable cleared on ON_DESTROY.
 * Network errors reach empty handlers and change nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateGiftSettingEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.GiftNotificationContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class GiftNotificationPresenter implements GiftNotificationContract.Presenter {

    private GiftNotificationContract.View mView;
    /**
     * Supplies the user ID sent with every request.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;


    public GiftNotificationPresenter(GiftNotificationContract.View view, IHPAccount account) {
        mAccount = account;
        mView = view;
        // Made here, so requests can be sent before ON_CREATE.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getSelf() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // A failing status leaves the view unchanged.
                            mView.bindSelf(userSelfModule);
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
     * type picks the flag that check sets: 1 the gift shock flag, 2 the gift sound flag, and any
     * other value, such as 0 or 3, the gift live message flag. The body holds only the uid and
     * that one flag.
     */
    @Override
    public void setting(final int type, final boolean check) {
        RequestBody requestBody;
        if (type == 1) {
            requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("is_gift_shock", check)
                    .build();
        } else if (type == 2) {
            requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("is_gift_sound", check)
                    .build();
        } else {
            requestBody = new RequestBodyBuilder()
                    .put("uid", mAccount.getProfile().getUserID())
                    .put("is_gift_live_msg", check)
                    .build();
        }
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSettingEdit(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Lets unsubscribe cancel a pending change.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            // The event carries the same type and check that were sent. Example:
                            // setting(2, true) sends is_gift_sound true and, once the status
                            // passes, posts UpdateGiftSettingEvent(2, true); on failure nothing is
                            // posted, so listeners keep the old state.
                            EventBus.getDefault().post(new UpdateGiftSettingEvent(type, check));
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
