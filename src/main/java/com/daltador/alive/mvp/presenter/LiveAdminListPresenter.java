package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.LiveAdminListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Presenter for a live room's admin list. It pages through managerList and removes admins with
 * managerDel, always for the streamer fixed at construction.
 */
public class LiveAdminListPresenter implements LiveAdminListContract.Presenter {

    private LiveAdminListContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    private int mLiveUid;
    private int mPageIndex;

    public LiveAdminListPresenter(LiveAdminListContract.View view, IHPAccount account, int liveUid) {
        mView = view;
        mAccount = account;
        mLiveUid = liveUid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * TYPE_REFRESH and TYPE_NONE restart at page 1; other types ask for the next page.
     */
    @Override
    public void getList(LoadType type) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            mPageIndex++;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("live_uid", mLiveUid)
                .put("pageindex", mPageIndex)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .managerList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveAdminListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveAdminListModule module) {
                        mView.bindList(module, type);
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
     * Removes user uid as an admin of this room; position goes back to the view on success.
     */
    @Override
    public void del(int uid, final int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", uid)
                .put("live_uid", mLiveUid)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.LiveApi.class)
                .managerDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            mView.bindDel(position);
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
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
