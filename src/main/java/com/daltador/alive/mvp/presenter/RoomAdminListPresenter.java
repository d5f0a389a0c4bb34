/*
 * Lists the room administrators of one party page by page and removes an administrator on request.
 * The account and party id are fixed at construction and sent with every request. Both calls run
 * on an IO thread and report back to the view on the main thread. The composite exists from the
 * constructor, so requests can start before any lifecycle event; ON_DESTROY clears it.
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
import com.daltador.alive.mvp.contract.RoomAdminListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomAdminListPresenter implements RoomAdminListContract.Presenter {

    private RoomAdminListContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Party whose admins are listed and removed; sent as party_id in both requests.
     */
    private int mPartyId;
    /**
     * Page counter for getList: 1 after TYPE_REFRESH or TYPE_NONE, otherwise one past the previous
     * request.
     */
    private int mPageIndex;

    public RoomAdminListPresenter(RoomAdminListContract.View view, IHPAccount account, int partyId) {
        mView = view;
        mAccount = account;
        mPartyId = partyId;
        // Built here so getList and del work as soon as the presenter exists; subscribe()
        // therefore has nothing to do.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void getList(LoadType type) {
        // For example, a refresh sends page 1 and the next two loads send pages 2 and 3.
        if(type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE){
            mPageIndex = 1;
        }else{
            mPageIndex++;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageIndex)
                .put("party_id", mPartyId)
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomAdminList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BlockListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BlockListModule object) {
                        mView.bindList(object,type);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view still gets a call, with a null list and the original
                        // type, so bindList must accept null. mPageIndex keeps its advanced value.
                        mView.bindList(null, type);
                    }

                    @Override
                    public void onComplete() {

                    }

        });
    }

    /**
     * Sends the admin to remove as to_uid, together with the caller's uid and the party id. index
     * never goes to the server; it only tells the view which row to drop.
     */
    @Override
    public void del(int uid, final int index) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid",  mAccount.getProfile().getUserID())
                .put("to_uid", uid)
                .put("party_id", mPartyId)
                .put("uid",  mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomAdminDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule object) {
                        // Called for any response that arrives, with no status check; failures
                        // reach onError and the view is not told.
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

    /**
     * Empty because the constructor already created the composite.
     */
    @Override
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes pending list and delete requests, so their callbacks stop reaching the
        // view.
        mCompositeDisposable.clear();
    }
}
