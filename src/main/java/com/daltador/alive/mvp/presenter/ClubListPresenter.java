/*
 * Loads club data for the signed-in user's club list screen and passes each successful reply to
 * the view on the main thread. Every request sends the user's id, taken from the account's
 * profile, to the user API. Lifecycle callbacks set the order of work: ON_CREATE builds the
 * disposable container and registers with EventBus, each ON_RESUME reloads the recommendations,
 * and ON_DESTROY unregisters and clears the tracked requests. Club list update events from the bus
 * trigger a fresh request for the user's own info. Errors are swallowed in every request, so the
 * view is only called for replies that arrive.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateClubListEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubListContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubListPresenter implements ClubListContract.Presenter {

    /**
     * Receives every reply; set once in the constructor.
     */
    private ClubListContract.View   mView;
    /**
     * Supplies the user id placed in every request body.
     */
    private IHPAccount              mAccount;
    /**
     * Holds the getInfo and getRecommend subscriptions so that unsubscribe can cancel them; it is
     * null until subscribe runs.
     */
    private CompositeDisposable     mDisposable;

    /**
     * Hands itself to the view through setPresenter, so the view can call back before any
     * lifecycle event fires.
     */
    public ClubListPresenter(ClubListContract.View mView, IHPAccount mAccount) {
        this.mView = mView;
        this.mAccount = mAccount;
        this.mView.setPresenter(this);
    }

    /**
     * Must run before any request that adds to mDisposable, because onSubscribe calls add on it
     * and it is null until here.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on every resume, including the first one after create, so the recommendations are
     * fetched again each time the screen returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        getRecommend();
    }

    /**
     * clear disposes the tracked requests but leaves the container usable; followClub and
     * familyCheck never add theirs, so their replies can still reach the view.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mDisposable.clear();
    }

    /**
     * Types 1, 2 and 3 all reload the user's info, and any other type is ignored; delivery is on
     * the main thread, so the view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClubList(UpdateClubListEvent event) {
        switch (event.getType()) {
            case 1:
            case 3:
                getInfo();
                break;
            case 2:
                getInfo();
                break;
        }
    }

    /**
     * Sends only the uid, and the reply goes to dealInfo on the main thread.
     */
    @Override
    public void getInfo() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        mView.dealInfo(userSelfModule);
                    }

                    // The failure is dropped and the view is not told.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same recommendation endpoint as ClubRecommendedPresenter; the result goes to
     * dealRecommend.
     */
    @Override
    public void getRecommend() {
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
     * isFollow is the current state: true sends the unfollow request and false the follow request.
     * position is passed through unchanged so the view can update that row.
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
                    // This subscription is not added to mDisposable, so unsubscribe cannot cancel
                    // it.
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

    /**
     * Sends type 1 with the uid and splits the reply into four fields for checkFamily: the apply
     * value, family name, family id and family apply id.
     */
    @Override
    public void familyCheck() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("type", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userFamilyCheck(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserSelfModule familyCheckModule) {
                        mView.checkFamily(familyCheckModule.getApply(), familyCheckModule.getFamily_name(),familyCheckModule.getFamily_id(), familyCheckModule.getFamily_apply_id());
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
