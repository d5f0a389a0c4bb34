/*
 * Loads the VIP subscription order list for a given user id and hands it, together with the
 * requested load type, to the view. The CompositeDisposable is created in subscribe, so the
 * ON_CREATE lifecycle event must run before getList or unsubscribe is called. Errors are passed to
 * the view as a null module with the same load type.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserVipSubscribeListModule;
import com.daltador.alive.mvp.contract.SubscriptionVipHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class SubscriptionVipHistoryPresenter implements SubscriptionVipHistoryContract.Presenter {


    private CompositeDisposable mCompositeDisposable;

    private SubscriptionVipHistoryContract.View mView;
    private int mPageIndex;

    public SubscriptionVipHistoryPresenter(SubscriptionVipHistoryContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // A fresh container is made on each ON_CREATE; before this point the field is null.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Relies on subscribe having run first, since the container only exists after ON_CREATE.
        mCompositeDisposable.clear();

    }

    @Override
    public void getList(final LoadType type, String user_id) {



        // Only the user id is sent, with no page number. A refresh and a load-more therefore fetch
        // the same data, and only the view uses the type to decide how to apply it.
        RequestBody body = new RequestBodyBuilder()
                .put("uid",user_id)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .ordersRoleSubscribeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserVipSubscribeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);

                    }

                    @Override
                    public void onNext(UserVipSubscribeListModule module) {
                       // Every reply goes to the view without a success check, so the view must
                       // handle a failed status itself.
                       mView.bindList(module,type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view receives null with the original type, so bindList
                        // must accept a null module.
                        mView.bindList(null, type);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
