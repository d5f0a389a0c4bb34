/*
 * Drives the club search screen: it reloads the recommended clubs on every resume, follows or
 * unfollows a club, and runs a paged keyword search. Each request is built with RequestBodyBuilder
 * and sent through RetrofitNetwork on the io scheduler. Results come back on the main thread and
 * go straight to the view. The composite disposable is created on ON_CREATE and cleared on
 * ON_DESTROY, so subscribe must run before any request method, since every onSubscribe adds to it.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubSearchContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubSearchPresenter implements ClubSearchContract.Presenter {
    /**
     * Receives every result; the constructor registers this presenter with it.
     */
    private ClubSearchContract.View mView;
    /**
     * Supplies the profile user ID sent as uid in every request body.
     */
    private IHPAccount mAccount;

    /**
     * Null until subscribe runs; each request's subscription is added here so that destroy can
     * cancel it.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Page counter: 1 after a refresh or first load, one higher per further load. It is sent as
     * pageindex in the search request body.
     */
    private int mPageIndex;

    /**
     * The search request in flight; a new search disposes it, so only the latest one answers.
     */
    private Disposable mListDisposable;

    /**
     * Hands itself to the view through setPresenter, so the view can call back before any
     * lifecycle event fires.
     */
    public ClubSearchPresenter(ClubSearchContract.View mView,IHPAccount account) {
        this.mView = mView;
        this.mAccount=account;
        mView.setPresenter(this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // A fresh container is made on each create, and the destroy callback clears it.
        mCompositeDisposable =new CompositeDisposable();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // clear disposes every tracked request, so no callback reaches the view after destroy, and
        // the container can still be used.
        mCompositeDisposable.clear();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Recommendations are fetched again on every resume, not only the first one.
        getRecommend();
    }

    @Override
    public void getRecommend() {
        // The only parameter in this body is the user ID.
        RequestBody body=new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubRecommendList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that unsubscribe cancels the call.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubRecommendModule clubRecommendModule) {
                        mView.dealRecommend(clubRecommendModule);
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
     * isFollow is the club's current state: true sends clubFollowDel and false sends
     * clubFollowAdd, both with the same family_id and uid body. The position is not sent; it is
     * handed back to dealFollow so the view knows which row the result belongs to.
     */
    @Override
    public void followClub(boolean isFollow,int clubId,final int position) {
        RequestBody body=new RequestBodyBuilder()
                .put("family_id",clubId)
                .put("uid",mAccount.getProfile().getUserID())
                .build();

        Observable<EmptyModule> observable;
        // For example, isFollow true with clubId 12 removes the follow for club 12.
        if (isFollow){
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(body);
        }else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(body);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        mView.dealFollow(emptyModule,position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getList(final LoadType loadType,String keyWord) {
        // Refresh and TYPE_NONE start again at page 1, and any other type moves to the next page.
        // For example, refresh, load-more, load-more sends pageindex 1, 2, 3.
        if (loadType == LoadType.TYPE_REFRESH||loadType==LoadType.TYPE_NONE){
            mPageIndex = 1;
        }else {
            mPageIndex++;
        }
        // Cancels the previous search before the new one is sent, so a slow earlier reply can't
        // overwrite newer results.
        if (mListDisposable != null) mListDisposable.dispose();
        RequestBody body=new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("keyword",keyWord)
                .put("pageindex",mPageIndex)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .clubSearch(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubSearchModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that the next getList can cancel this call, and also tracked in
                        // the composite so that destroy cancels it.
                        mListDisposable = d;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubSearchModule clubSearchModule) {
                        // loadType is passed through unchanged, so the view can tell a refresh
                        // from a further page.
                        mView.dealList(clubSearchModule,loadType);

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
