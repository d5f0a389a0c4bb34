/*
 * Loads the user's paged consumption order history. The account arrives through setAccount, and
 * the CompositeDisposable is created in subscribe at ON_CREATE, so both must happen before
 * getList. getList sets mPageIndex to 1 on a refresh or first load and increments it otherwise. It
 * then posts page and uid and passes each response, with its load type, to the view's bindList.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.UserOrdersOtherListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomConsumeHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomConsumeHistoryPresenter implements RoomConsumeHistoryContract.Presenter {

    private IHPAccount mAccount;
    private RoomConsumeHistoryContract.View mView;
    /**
     * Null until subscribe runs, and both getList and unsubscribe use it.
     */
    private CompositeDisposable mCompositeDisposable;
    private int mPageIndex;

    public RoomConsumeHistoryPresenter(RoomConsumeHistoryContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Created here rather than in the constructor, so each ON_CREATE replaces the previous
        // container with a new one.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void setAccount(IHPAccount account) {
        // The account is read on every getList, so a changed account applies from the next request
        // onward.
        this.mAccount = account;
    }

    @Override
    public void getList(final LoadType loadType) {
        // Example: after a refresh at page 1, two load-more calls request pages 2 and 3.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            this.mPageIndex = 1;
        } else {
            this.mPageIndex++;
        }

        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", this.mPageIndex)
                .put("uid", this.mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .ordersOtherList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserOrdersOtherListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserOrdersOtherListModule userOrdersOtherListModule) {
                        // The module goes to the view with its load type and without any status
                        // check.
                        mView.bindList(userOrdersOtherListModule, loadType);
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
