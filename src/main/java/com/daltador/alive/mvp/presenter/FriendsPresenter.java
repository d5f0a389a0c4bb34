/*
 * Loads the user's friends list page by page and hands each page to the view. getFriends picks the
 * page number from the load type, posts it with the user ID, and passes the reply and the same
 * load type to dealFriends. A failed load-more rolls the page counter back. The
 * CompositeDisposable is made in subscribe on ON_CREATE and cleared on ON_DESTROY, so subscribe
 * must run before the first getFriends.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.FriendsContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class FriendsPresenter implements FriendsContract.Presenter {

    private FriendsContract.View mView;
    private CompositeDisposable mDisposable;
    private IHPAccount mAccount;
    /**
     * 1-based number of the page last asked for.
     */
    private int mPageIndex;

    public FriendsPresenter(FriendsContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // A new container is made on each ON_CREATE; until then mDisposable is null.
        mDisposable = new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Cancels in-flight page loads; the page counter keeps its value.
        mDisposable.clear();
    }


    @Override
    public void getFriends(LoadType loadType) {
        // Refresh and first load restart at page 1, and any other load type asks for the next
        // page. Example: refresh gives 1, then two load-mores give 2 and 3.
        if (loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageIndex = 1;
        } else {
            ++mPageIndex;
        }
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .friendsList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendsModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(FriendsModule clubRecommendModule) {
                        // Passing loadType on tells the view which kind of load this page answers.
                        mView.dealFriends(clubRecommendModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failed page was not loaded, so the next load asks for it again.
                        if (loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            --mPageIndex;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
