/*
 * Reads and edits the signed-in user's privacy toggles. The setting method sends one flag selected
 * by a type number. When the server accepts it, the view is told which toggle changed. The getSelf
 * method reloads the user record, and an UpdateSelfEvent on the EventBus also triggers it. The
 * ON_CREATE event registers the presenter on the bus, and ON_DESTROY unregisters it and clears
 * every request subscription.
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
import com.daltador.alive.entities.event.UpdateSelfEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.PrivacyContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivacyPresenter implements PrivacyContract.Presenter {

    private PrivacyContract.View mView;
    /**
     * Supplies the user id sent with both the settings edit and the self reload.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public PrivacyPresenter(PrivacyContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    /**
     * Any UpdateSelfEvent posted while the presenter is registered triggers a reload, delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent event) {
        getSelf();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Registration happens on ON_CREATE, so events posted before that are not received.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering before clearing stops a late event from starting a new request while the
        // presenter is being torn down.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void setting(int type, boolean check) {
        RequestBodyBuilder builder = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID());
        // Types 1, 2 and 3 map to is_city, is_stealthy and is_disturb. For example, setting(2,
        // true) sends uid plus is_stealthy=true, while any other type sends only the uid.
        switch (type) {
            case 1:
                builder.put("is_city", check);
                break;
            case 2:
                builder.put("is_stealthy", check);
                break;
            case 3:
                builder.put("is_disturb", check);
                break;
        }



        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSettingEdit(builder.build()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // The view gets the original type and value only on a success status, so
                        // its toggle stays as it was after a rejected edit or a network error.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.settingSuccess(type, check);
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
    public void getSelf() {
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // The module goes to bindSelf whatever its status, and network errors are
                        // ignored.
                        mView.bindSelf(userSelfModule);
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
