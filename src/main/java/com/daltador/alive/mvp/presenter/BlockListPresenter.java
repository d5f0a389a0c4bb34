/*
 * Pages through the account's block list and removes users from it. getList and mPageIndex work
 * together: a refresh or first load resets to page 1, any other load type advances one page, and a
 * failed advance is rolled back. Results and deletions go straight to the view, and every request
 * disposable joins one composite that ON_DESTROY clears.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.BlockListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class BlockListPresenter implements BlockListContract.Presenter {

    private BlockListContract.View mView;
    private IHPAccount mAccount;
    /**
     * Last page requested, counted from 1; read again by the rollback in onError.
     */
    private int mPageIndex;
    private CompositeDisposable mCompositeDisposable;

    public BlockListPresenter(BlockListContract.View view, IHPAccount account) {
        this.mView = view;
        this.mAccount = account;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @Override
    public void getList(LoadType loadType) {
        // TYPE_NONE counts as a first load, so it also starts from page 1.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            // Advances before the request. A failed page-load steps it back, so the next call
            // asks for the same page again.
            mPageIndex++;
        }
        // Pinned per call so a late failure can tell whether a newer call has since moved the
        // counter.
        final int requestedPage = mPageIndex;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageIndex)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlockListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BlockListModule blockListModule) {
                        // The load type is passed back with the page, so the view knows which kind
                        // of load produced it.
                        mView.bindList(blockListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only if no later call moved the page. Example: pages 1 and 2
                        // are loaded, a load-more asks for 3 and fails while mPageIndex is still
                        // 3, so it becomes 2. If a refresh had reset it to 1 meanwhile, 1 != 3 and
                        // nothing changes. Page 1 is never stepped down to 0.
                        if (requestedPage > 1 && mPageIndex == requestedPage) {
                            mPageIndex = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void del(int uid, int index) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("black_uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .blackDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.bindDel(index);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Disposes in-flight list and delete calls so no result reaches a destroyed view.
        mCompositeDisposable.clear();
    }

    @Override
    public void subscribe() {

    }
}
