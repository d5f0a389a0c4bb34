/*
 * Loads the account's commend history list page by page and hands each page to the view together
 * with the load type that asked for it. The request runs on the io scheduler, reports on the main
 * thread, and is tracked in a CompositeDisposable that subscribe creates and unsubscribe clears,
 * so subscribe must run before getList. setAccount can swap the account, and the next request then
 * uses the new account's id.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CommendToListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.CommendHistoryContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CommendHistoryPresenter implements CommendHistoryContract.Presenter {

    private IHPAccount mAccount;
    private CommendHistoryContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Page sent as pageindex; it is 0 until the first getList call.
     */
    private int mPageIndex;

    public CommendHistoryPresenter(CommendHistoryContract.View view,IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * Affects only later requests; a request already built keeps the uid it was sent with.
     */
    public void setAccount(IHPAccount account) {
        this.mAccount = account;
    }

    @Override
    public void getList(LoadType loadType) {

        // Refresh and initial load go back to page 1. Other types ask for the next page. The index
        // moves on before the response and steps back if a next-page request fails.
        if(loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH){
            mPageIndex = 1;
        }else {
            mPageIndex++;
        }

        // Kept so the error handler steps back only when no later call has moved the index.
        final int requestedPage = mPageIndex;
        RequestBody body = new RequestBodyBuilder()
                .put("pageindex",mPageIndex)
                .put("uid",mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).commendToList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommendToListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommendToListModule module) {
                        mView.bindList(module,loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed next-page request steps back. With mPageIndex at 4, a
                        // failed page 4 returns it to 3, so the next load-more retries page 4. A
                        // failed refresh leaves it at 1.
                        if(loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH
                                && mPageIndex == requestedPage){
                            mPageIndex = requestedPage - 1;
                        }
                        // On every failure the view receives null with the same load type it
                        // requested.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
