/*
 * Presents the paged block list of one party room and removes entries from it. getList keeps a
 * page counter in mPageIndex that restarts at 1 on refresh or first load and advances on other
 * load types, posts uid, page and party id, and hands each response to the view's bindList. del
 * posts the blocked user's id and reports the removed list position through bindDel. Both requests
 * run on the IO scheduler, deliver on the main thread, and register their Disposable in a shared
 * CompositeDisposable that unsubscribe clears.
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
import com.daltador.alive.mvp.contract.RoomBlockListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomBlockListPresenter implements RoomBlockListContract.Presenter {

    private IHPAccount mAccount;
    private RoomBlockListContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Last page requested; it starts at 0 and only means something after a first getList with
     * TYPE_REFRESH or TYPE_NONE.
     */
    private int mPageIndex;
    private int mPartyId;

    public RoomBlockListPresenter(RoomBlockListContract.View mView, IHPAccount account, int party_id) {
        this.mView = mView;
        this.mAccount = account;
        this.mPartyId = party_id;
        this.mCompositeDisposable = new CompositeDisposable();
        // The view is handed this presenter only after every field is set, so a call it makes
        // straight away finds a ready presenter.
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes every request still in flight but leaves the container usable, so later
        // getList or del calls can still register with it.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(final LoadType loadType) {
        // Example: a refresh sets page 1, and two load-more calls after it request pages 2 and 3.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            this.mPageIndex++;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .put("pageindex", this.mPageIndex)
                .put("party_id", this.mPartyId)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomBlackList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlockListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BlockListModule blockListModule) {
                        mView.bindList(blockListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps the counter back, so if page 3 fails the next
                        // load-more asks for page 3 again rather than skipping to 4; refresh needs
                        // no rollback since it restarts at 1.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mPageIndex--;
                        }
                        // A null module marks the failure, and loadType tells the view which kind
                        // of load failed.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void del(int blackUserID, final int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", this.mAccount.getProfile().getUserID())
                .put("black_uid", blackUserID)
                .put("party_id", this.mPartyId)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomBlackDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // position is the value passed to del, captured by the closure and
                        // returned unchanged once the server replies.
                        mView.bindDel(position);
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
