/*
 * Loads one page of the PK invite centre: the type given at creation picks which endpoint list()
 * calls, and the result is cached in mList and bound to the view. The factory registers the
 * presenter with the owner's Lifecycle, so ON_DESTROY clears the pending request without extra
 * wiring. An empty result shows the error view only when nothing has been shown yet; otherwise the
 * last list stays.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.mvp.contract.LivePKInviteCenterConstract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class LivePKInviteCenterListPresenter implements LivePKInviteCenterConstract.Pager.Presenter {

    private CompositeDisposable mCompositeDisposable;
    private LivePKInviteCenterConstract.Pager.View mView;
    private String mUid;
    /**
     * Selects the endpoint: 0 uses pkInviteAllList, 1 uses pkInviteList; any other value makes
     * list() return without a request.
     */
    private int type;
    /**
     * The view is given this same list object, and later loads clear and refill it in place.
     */
    private List<LivePKInviteListModule.ListBean> mList = new ArrayList<>();

    /**
     * The only way to build the presenter, since the constructor is private.
     */
    public static LivePKInviteCenterListPresenter bindView(LifecycleOwner lifecycleOwner, LivePKInviteCenterConstract.Pager.View view, String uid, int type) {
        return new LivePKInviteCenterListPresenter(lifecycleOwner, view, uid, type);
    }

    private LivePKInviteCenterListPresenter(LifecycleOwner lifecycleOwner, LivePKInviteCenterConstract.Pager.View view, String uid, int type) {
        this.mView = view;
        this.mUid = uid;
        this.type = type;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
        // addObserver brings the observer up to the owner's current state, so if the owner is
        // already created, subscribe runs right here; all fields are set before this line for that
        // reason.
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        this.mCompositeDisposable.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    public void list() {

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mUid)
                .build();

        Observable<LivePKInviteListModule> observable = null;
        API.LiveApi api = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class);
        if (this.type == 0) {
            observable = api.pkInviteAllList(requestBody);
        } else if (this.type == 1) {
            observable = api.pkInviteList(requestBody);
        }

        if (observable == null) {
            return;
        }

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivePKInviteListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LivePKInviteListModule module) {

                        if (HttpStatusHelp.isSuccess(module)) {

                            // Example: a first load returning nothing calls onError; if a later
                            // load returns nothing after three items were shown, those three stay
                            // bound and no error is shown.
                            if (!module.getList().isEmpty()) {

                                mList.clear();

                                mList.addAll(module.getList());
                                mView.bindList(mList);

                            } else {

                                // 数据是空的话显示 空视图
                                if (mList.isEmpty()) {
                                    mView.onError();
                                }
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures show the error view even when an earlier list is on
                        // screen.
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
