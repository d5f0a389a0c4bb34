/*
 * Loads the member list of one party room page by page and lets the current user kick a member or
 * grant or revoke room admin. Each action builds a request body from the signed-in user's id and
 * the party id, runs the call off the main thread, and reports the result to the view on the main
 * thread. Every request's Disposable goes into one CompositeDisposable, which is cleared at
 * ON_DESTROY so pending callbacks stop reaching the view. getList keeps the page counter between
 * calls: a refresh restarts it, other loads advance it, and a failed load moves it back.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserPartyMemberListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomMemberListContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 直播间成员列表
 */
public class RoomMemberListPresenter implements RoomMemberListContract.Presenter {
    private RoomMemberListContract.View mView;
    /**
     * Holds the Disposables of in-flight requests until unsubscribe clears them.
     */
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    private int mPartyId;
    /**
     * Last page number requested; it stays 0 until the first getList, which always asks for page 1
     * or higher.
     */
    private int mPageIndex;

    public RoomMemberListPresenter(RoomMemberListContract.View view, IHPAccount account, int partyId){
        this.mView = view;
        this.mAccount = account;
        this.mPartyId = partyId;
        mCompositeDisposable = new CompositeDisposable();
        // Handing itself to the view comes last, once every field is set, so calls coming back
        // from the view find a ready presenter.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // clear disposes the pending calls but, unlike dispose, leaves the container open to later
        // additions.
        mCompositeDisposable.clear();
    }

    @Override
    public void getList(LoadType loadType) {
        // REFRESH and NONE restart at page 1, and every other load type advances the counter:
        // after pages 1 and 2 have loaded, the next such load asks for page 3.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            ++ mPageIndex;
        }
        // Captured so onError can tell whether a later getList has moved the counter since this
        // request was made.
        final int requestedPage = mPageIndex;
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("pageindex",mPageIndex)
                .put("party_id",mPartyId)
                .build();

        // The request runs on the io scheduler, and its callbacks come back on the main thread
        // where the view may be touched.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyMemberList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserPartyMemberListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserPartyMemberListModule module) {
                        // loadType is passed through unchanged, so the view handles the page
                        // according to how it was requested.
                        mView.bindList(module,loadType);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load gives its page back, so the next load asks for it again.
                        if (mPageIndex == requestedPage && requestedPage > 1) {
                            // The counter goes back only if no later call has changed it and the
                            // page is above 1. For example, a failed page 3 leaves the counter at
                            // 2, so the next load asks for 3 again; a failed page 1 stays at 1.
                            mPageIndex = requestedPage - 1;
                        }
                        // A null module is how the view learns that the load failed, so bindList
                        // has to accept null.
                        mView.bindList(null, loadType);
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Asks the server to remove member uid from the party; index is never sent and is only handed
     * back to the view to pick the row.
     */
    @Override
    public void del(int uid,int index) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("to_uid",uid)
                .put("party_id",mPartyId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .partyMemberKick(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Runs for any parsed response, since no status check is made here.
                        mView.bindDel(index);
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Grants room admin to uid; on a response, index is passed to bindAddAdmin so the view can
     * update that row.
     */
    @Override
    public void addAdmin(int uid, int index) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", uid)
                .put("party_id", mPartyId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomAdminAdd(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.bindAddAdmin(index);
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Revokes room admin from uid, with index returned to bindRemoveAdmin in the same way.
     */
    @Override
    public void removeAdmin(int uid, int index) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("to_uid", uid)
                .put("party_id", mPartyId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomAdminDel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.bindRemoveAdmin(index);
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
