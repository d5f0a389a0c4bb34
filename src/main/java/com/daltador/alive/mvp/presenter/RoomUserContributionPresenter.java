/*
 * Loads the contribution-rank tags for one party and hands them to its view. loadTag takes the
 * self user ID and the party ID from the RoomModule given at construction, runs the request on an
 * IO thread and delivers the result on the main thread. unsubscribe, run on ON_DESTROY, cancels
 * pending requests through the shared container. The module is set once and exposed through
 * getModule, with no setter.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveRankTagModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.contract.RoomUserContributionContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomUserContributionPresenter implements RoomUserContributionContract.Presenter {

    /**
     * Source of both request IDs; getSelf and getUser_party must be non-null when loadTag runs.
     */
    private RoomModule mModule;
    private CompositeDisposable mCompositeDisposable;
    private RoomUserContributionContract.View mContributionView;

    public RoomUserContributionPresenter(RoomModule module, RoomUserContributionContract.View contributionView) {
        mModule = module;
        mCompositeDisposable = new CompositeDisposable();
        mContributionView = contributionView;
        mContributionView.setPresenter(this);
    }

    @Override
    public void loadTag() {
        RequestBody bodyParams = new RequestBodyBuilder()
                .put("uid", mModule.getSelf().getUid())
                .put("party_id", mModule.getUser_party().getId())
                .build();
        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .partyRankTag(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveRankTagModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveRankTagModule liveRankTagModule) {
                        // The tag module goes to the view without a status check.
                        mContributionView.initTag(liveRankTagModule);
                    }

                    // Failures are dropped: the view receives no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels any tag request still in flight, so initTag cannot run after ON_DESTROY.
        mCompositeDisposable.clear();
    }

    @Override
    public RoomModule getModule() {
        return mModule;
    }
}
