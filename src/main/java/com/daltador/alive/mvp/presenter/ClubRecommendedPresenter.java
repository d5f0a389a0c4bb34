/*
 * Loads the recommended club list for the signed-in user and follows or unfollows clubs, sending
 * each reply to the view on the main thread. Both requests put the user's id, taken from the
 * account profile, into the body. ON_CREATE builds the disposable container and must come before
 * getClubRecommend, whose subscription is added to it, and ON_DESTROY clears it. Follow requests
 * are not tracked by the container. Errors are ignored in both requests.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubRecommendedContract;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ClubRecommendedPresenter implements ClubRecommendedContract.Presenter {
    private ClubRecommendedContract.View    mView;
    private IHPAccount                      mAccount;
    /**
     * Null until subscribe runs; getClubRecommend depends on it.
     */
    private CompositeDisposable             mDisposable;

    /**
     * Registers with the view at once, so the view holds a presenter before lifecycle events
     * arrive.
     */
    public ClubRecommendedPresenter(ClubRecommendedContract.View mView, IHPAccount mAccount) {
        this.mView = mView;
        this.mAccount = mAccount;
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
     * The request only carries the uid; loadType does not change what is fetched and is handed
     * back with the reply so the view can decide how to apply it.
     */
    @Override
    public void getClubRecommend(LoadType loadType) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubRecommendList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubRecommendModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubRecommendModule clubRecommendModule) {
                        mView.dealRecommend(clubRecommendModule, loadType);
                    }

                    // Failures are dropped, so a pending refresh or load in the view gets no
                    // reply.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * isFollow is the current state: true calls the delete endpoint and false the add endpoint,
     * and position is passed back so the view can update that item.
     */
    @Override
    public void followClub(boolean isFollow, int click_family_id, int position) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", click_family_id)
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        Observable<EmptyModule> observable;
        if(isFollow) {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowDel(requestBody);
        }
        else {
            observable = RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubFollowAdd(requestBody);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    // Not added to mDisposable, so clearing on destroy does not cancel a follow in
                    // flight.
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
