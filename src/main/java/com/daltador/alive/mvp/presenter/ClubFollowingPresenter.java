/*
 * Loads the clubs that the signed-in account follows, one page at a time, and follows or unfollows
 * a single club. Each result goes back to the view on the main thread. The constructor links the
 * presenter to its view. ON_CREATE builds the CompositeDisposable, and the list request adds its
 * subscription to it, so subscribe must run before getClubFollowing is called. The page index is
 * the one piece of state kept between calls: refreshes reset it, load-more calls advance it, and a
 * failed load-more moves it back.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubFollowListModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubFollowingContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubFollowingPresenter implements ClubFollowingContract.Presenter{

    private ClubFollowingContract.View mView;
    private CompositeDisposable mDisposable;
    private IHPAccount mAccount;
    /**
     * The 1-based page last requested. It stays 0 until the first call. Example: a refresh sets it
     * to 1 and a load-more sets it to 2; if that load-more fails, it returns to 1.
     */
    private int mPageindex;
    /**
     * Only stores the view and account and registers with the view. mDisposable stays null until
     * subscribe runs.
     */
    public ClubFollowingPresenter(ClubFollowingContract.View view, IHPAccount account) {
        this.mView = view;
        mAccount = account;
        view.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Disposes any list request still running, so its callbacks no longer reach the view.
        // clear leaves the container usable.
        mDisposable.clear();
    }

    @Override
    public void getClubFollowing(LoadType loadType) {
        // TYPE_NONE is handled like a refresh, so the first load also starts at page 1. Every
        // other load type counts as load-more.
        if(loadType == LoadType.TYPE_REFRESH || loadType == LoadType.TYPE_NONE) {
            mPageindex = 1;
        }else {
            // The index rises before the response arrives; a failed load-more lowers it again so
            // the same page is requested on the next call.
            mPageindex += 1;
        }
        // The server picks the page from uid and pageindex. The index has already been updated
        // above, so this request uses the new value.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("pageindex", mPageindex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubFollowLit(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubFollowListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets unsubscribe cancel a page request that
                        // is still running.
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubFollowListModule clubFollowListModule) {
                        mView.dealFollowing(clubFollowListModule, loadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same test as the increment above, so only a load-more is rolled
                        // back. Refresh and none keep page 1.
                        if(loadType != LoadType.TYPE_REFRESH && loadType != LoadType.TYPE_NONE) {
                            mPageindex -= 1;
                        }
                        // Passing null with the original load type lets the view tell a failure
                        // apart from a result and end the matching loading state.
                        mView.dealFollowing(null, loadType);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void followClub(boolean isFollow, int id, final int position) {
        RequestBody body = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        Observable<EmptyModule> observable;
        if(isFollow) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(body);
        }else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(body);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealFollow(emptyModule, position);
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
