/*
 * Loads the noble list in two chained requests. First comes the signed-in user's own record, whose
 * gold value is stored in HPChatContextHelper; only after that succeeds is the noble list
 * requested and handed to the view. A NobleUpdateEvent on EventBus rebinds the view with the
 * user's noble data carried by the event. Both request stages add their subscriptions to one
 * CompositeDisposable, so ON_DESTROY cancels whichever stage is pending and also removes the
 * EventBus registration made on ON_CREATE.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.NobleCenterContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NobleCenterPresenter implements NobleCenterContract.Presenter {

    private NobleCenterContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public NobleCenterPresenter(NobleCenterContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * No threadMode is given, so EventBus uses its default POSTING mode and calls this method on
     * the thread that posted the event; the view call below runs on that same thread.
     */
    @Subscribe
    public void onUpdateNoble(NobleUpdateEvent event) {
        mView.bind(event.getSelf().getUser_noble());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getList() {
        RequestBody requestBodySelf = new RequestBodyBuilder().
                put("uid",mAccount.getProfile().getUserID()).
                build();

        // The first stage supplies the gold balance; the noble list itself comes from the nested
        // request inside onNext.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBodySelf).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        // If the self record fails this check or the request errors, the noble
                        // list is never requested and the view gets no callback.
                        if (HttpStatusHelp.isSuccess(userSelfModule)){

                            // Stored before the second request starts, so the value is already set
                            // by the time bindList runs on the main thread.
                            HPChatContextHelper.getInstance().setCurrentGold(userSelfModule.getSelf().getGold());

                            RequestBody requestBody = new RequestBodyBuilder().
                                    put("uid",mAccount.getProfile().getUserID()).
                                    build();
                            // Issued from onNext on the main thread, it subscribes on a fresh
                            // thread from Schedulers.newThread and reports back on the main
                            // thread.
                            RetrofitNetwork.retrofitAPI.create(API.NobleApi.class).getList(requestBody).
                                    subscribeOn(Schedulers.newThread()).
                                    observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(new Observer<NobleListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // Joining the same composite lets ON_DESTROY cancel
                                            // this second stage even after the first one has
                                            // finished.
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(NobleListModule nobleListModule) {
                                            // A noble list reply that fails the check is dropped
                                            // without any view callback.
                                            if (HttpStatusHelp.isSuccess(nobleListModule)) {
                                                mView.bindList(nobleListModule);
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

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
