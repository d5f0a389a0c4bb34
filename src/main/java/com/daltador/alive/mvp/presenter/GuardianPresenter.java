/*
 * Loads the guardian list of a live room, identified by liveUid, on behalf of the logged-in user,
 * whose ID is read from HPAccountManager at request time. On create the presenter registers with
 * the default EventBus, so each posted UpdateGuardianEvent reloads the list on the main thread. On
 * destroy it unregisters and clears pending requests. Every load ends with mView.bindFinally,
 * whether it succeeded, failed or was cancelled, while bindList receives only successful
 * responses.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.entities.event.UpdateGuardianEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.GuardianContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuardianPresenter implements GuardianContract.Presenter {
    private CompositeDisposable mCompositeDisposable;
    private GuardianContract.View mView;
    /**
     * ID of the live host, sent as "live_uid"; it is fixed for the lifetime of the presenter.
     */
    private int liveUid;

    public GuardianPresenter(GuardianContract.View view, int liveUid) {
        this.mView = view;
        this.liveUid = liveUid;
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Without this registration onUpdateGuardian never fires; it is undone in unsubscribe.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering before clearing means no further event can start a new request while
        // pending ones are cancelled.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    /**
     * Runs on the main thread for each UpdateGuardianEvent. The event's content is ignored, and
     * the whole list is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGuardian(UpdateGuardianEvent guardianEvent) {
        getList();
    }

    @Override
    public void getList() {
        // The account is looked up through HPAccountManager on every call, so the ID is that of
        // the account current at request time.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .put("live_uid", liveUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).getGuardList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.bindFinally();
                    }
                })
                .subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule guardianListModule) {
                        // A non-success response skips bindList but still reaches bindFinally.
                        if (HttpStatusHelp.isSuccess(guardianListModule)) {
                            mView.bindList(guardianListModule);
                        }
                    }

                    // Errors produce no bindList call; the doFinally action above is the only view
                    // callback in this case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
