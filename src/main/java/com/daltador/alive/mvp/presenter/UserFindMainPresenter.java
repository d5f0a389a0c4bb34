/*
 * Loads the signed-in user's own profile and forwards panel-switch events to the view. getSelf
 * posts the account's user ID to the user API on an IO thread and hands the reply to the view on
 * the main thread. subscribe and unsubscribe follow the ON_CREATE and ON_DESTROY lifecycle events:
 * they register and unregister with the default EventBus, and unsubscribe also cancels any pending
 * request.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UserFindChangeEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.UserFindMainContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFindMainPresenter implements UserFindMainContract.Presenter {
    private UserFindMainContract.View mView;
    private IHPAccount mAccount;
    /**
     * Holds every pending request subscription so they can be disposed together. It is created in
     * the constructor rather than in subscribe, so getSelf works in any lifecycle state.
     */
    private CompositeDisposable mCompositeDisposable;

    public UserFindMainPresenter(UserFindMainContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        view.setPresenter(this);
    }

    /**
     * Runs on the main thread because it touches the view. Events only arrive between subscribe
     * and unsubscribe, while this presenter is registered with the EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(UserFindChangeEvent event) {
        mView.changePanel(event.getTag(), event.getArgs());
    }

    @Override
    public void getSelf() {
        // The request carries only the current account's user ID, under the key uid.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // A reply can arrive yet still report failure. That case and a transport
                        // error in onError both end in the same mView.onError call.
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            mView.bindSelf(userSelfModule);
                        }else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe(){
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe(){
        EventBus.getDefault().unregister(this);
        // clear disposes every pending getSelf request so no callback reaches the view after
        // destruction, and it leaves the container usable.
        mCompositeDisposable.clear();
    }
}
