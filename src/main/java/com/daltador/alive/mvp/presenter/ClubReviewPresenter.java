/*
 * Lists club applications page by page and approves or declines them, one at a time or all at
 * once, sending each reply to the view on the main thread. A type set in the constructor is sent
 * with every list request, and the signed-in user's id goes into every body. The page counter is
 * advanced before a list request and stepped back if that load-more request fails. ON_CREATE must
 * come before any request, because each one adds its subscription to the container built there,
 * and ON_DESTROY clears it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubReviewContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubReviewPresenter implements ClubReviewContract.Presenter {
    private ClubReviewContract.View mView;

    private IHPAccount mAccount;
    private CompositeDisposable mDisposable;

    /**
     * 1-based page number of the last list request; it starts at 0 until the first getList call.
     */
    private int mPageindex;
    /**
     * Sent as type in list requests only; applyAll always sends 1.
     */
    private int mType;

    public ClubReviewPresenter(ClubReviewContract.View mView, IHPAccount account, int type) {
        this.mView = mView;
        this.mAccount = account;
        this.mType = type;

        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mDisposable.clear();
    }

    /**
     * A refresh or none load starts again at page 1, and any other load type asks for the next
     * page. The same LoadType goes back to the view with the reply.
     */
    @Override
    public void getList(LoadType type) {
        if (type == LoadType.TYPE_REFRESH || type == LoadType.TYPE_NONE)
            mPageindex = 1;
        else mPageindex++;

        RequestBody requestBody = new RequestBodyBuilder()
                .put("type", mType)
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageindex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApplyList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubApplysModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubApplysModule liveSettleModule) {
                        mView.dealList(liveSettleModule, type);
                    }

                    // Only a load-more request is rolled back. For example, if page 3 fails the
                    // counter returns to 2, so the next load more asks for page 3 again.
                    @Override
                    public void onError(Throwable e) {
                        if (type != LoadType.TYPE_REFRESH && type != LoadType.TYPE_NONE)
                            mPageindex--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * id names the application and position the row the view updates from the reply.
     */
    @Override
    public void approve(int id, int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApprove(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealApprove(emptyModule, position);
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
     * Same body as approve, sent to the decline endpoint.
     */
    @Override
    public void decline(int id, int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewDecline(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealDecline(emptyModule, position);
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
     * type is fixed at 1 here, whatever mType was given.
     */
    @Override
    public void applyAll() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("type", 1)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubReviewApproveAll(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealApplyAll(emptyModule);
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
