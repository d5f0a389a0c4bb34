/*
 * Fetches the current user's guardian list through guardFromList and hands the view only responses
 * that pass HttpStatusHelp.isSuccess. Between ON_CREATE and ON_DESTROY the presenter is registered
 * with the default EventBus, and each UpdateGuardianEvent triggers a fresh load on the main
 * thread. The request runs on the io scheduler and reports back on the main thread. Its
 * subscription goes into a CompositeDisposable that is cleared on destroy. Failures are ignored,
 * so the view receives nothing for them.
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
import com.daltador.alive.mvp.contract.GuardianToContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuardianToPresenter implements GuardianToContract.Presenter {
    /**
     * Created in the constructor, so getList can run before ON_CREATE; registration with EventBus,
     * however, happens only on create.
     */
    private CompositeDisposable mCompositeDisposable;
    private GuardianToContract.View mView;

    public GuardianToPresenter(GuardianToContract.View view) {
        this.mView = view;
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Without this, UpdateGuardianEvent posts never reach this presenter; the registration is
        // removed in unsubscribe.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread for every UpdateGuardianEvent. The event's content is not read, and
     * the full list is requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGuardian(UpdateGuardianEvent guardianEvent) {
        getList();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Pending requests are cancelled before the presenter stops receiving events.
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).guardFromList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GuardianListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(GuardianListModule guardianListModule) {
                        // Only success responses are bound, and any other status is dropped
                        // without notice.
                        if (HttpStatusHelp.isSuccess(guardianListModule))
                            mView.bindList(guardianListModule);
                    }

                    // Errors end here with no view callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
