/*
 * Loads pages of the current user's member order history and gives each page, with its load type,
 * to the view. getList derives the page number from the load type, takes the user id from
 * HPAccountManager, runs the request on an IO thread and delivers the response on the main thread.
 * The composite that tracks requests is built on ON_CREATE, so subscribe must precede getList;
 * ON_DESTROY clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.RoomMemberOrdersListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomAddMemberContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomAddMemberHistoryPresenter implements RoomAddMemberContract.Presenter {

    private RoomAddMemberContract.View mView;
    /**
     * Stored by setAccount, but the request reads the user id from HPAccountManager instead.
     */
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Last page requested. It is reset to 1 by TYPE_NONE or TYPE_REFRESH and otherwise advanced
     * before each request.
     */
    private int mPageIndex;

    public RoomAddMemberHistoryPresenter(RoomAddMemberContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void setAccount(IHPAccount account) {
        this.mAccount = account;
    }


    @Override
    public void getList(final LoadType type) {
        // A refresh sends page 1. Any other type sends the next page: after pages 1 and 2, a
        // load-more sends 3.
        if(type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH){
            mPageIndex = 1;
        }else{
            ++mPageIndex;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("pageindex", mPageIndex)
                .put("uid", HPAccountManager.getHPAccount().getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .memberOrdersList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoomMemberOrdersListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Needs the composite from subscribe(); it tracks this request so
                        // unsubscribe can cancel it.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoomMemberOrdersListModule object) {
                        mView.bindList(object,type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only later-page loads undo their increment on failure, so a failed page
                        // 3 puts the counter back to 2 and the next load-more retries 3. The view
                        // gets no call on failure.
                        if(type != LoadType.TYPE_NONE && type != LoadType.TYPE_REFRESH){
                            --mPageIndex;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
