/*
 * Sends a request for the current user to join one club, and fetches the user's own data, passing
 * each server reply to the view on the main thread. The lifecycle owner drives setup and teardown:
 * ON_CREATE creates the disposable container and registers on EventBus, and ON_DESTROY unregisters
 * and clears it. Each request is built with RequestBodyBuilder, runs on the IO scheduler and is
 * observed on the Android main thread. A certification event received while registered tells the
 * view to refresh its certification state.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateCertificationEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubApplyContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubApplyPresenter implements ClubApplyContract.Presenter {

    private ClubApplyContract.View mView;
    private IHPAccount mAccount;
    /**
     * Created in subscribe, not in the constructor, so applyClub must not run before the ON_CREATE
     * callback or onSubscribe will fail to add its disposable.
     */
    private CompositeDisposable mCompositeDisposable;
    private int mClubId;

    public ClubApplyPresenter( ClubApplyContract.View view, IHPAccount account, int clubId) {
        mView = view;
        mView.setPresenter(this);
        mAccount = account;
        mClubId = clubId;
        mView.setPresenter(this);
    }

    /**
     * EventBus delivers this on the main thread only between subscribe and unsubscribe. The
     * event's contents are ignored and the view always receives 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCertification(UpdateCertificationEvent event) {
        mView.updateCertification(1);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void applyClub(String name, int gender) {

        // The club id comes from the constructor and type is 1. ClubDetailInfoPresenter.exitClub
        // posts to the same clubApply call with type 2.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", mClubId)
                .put("uid", mAccount.getProfile().getUserID())
                .put("truename", name)
                .put("gender", gender)
                .put("type", 1)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to the container lets unsubscribe cancel a join
                        // request still in flight when the screen is destroyed.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ClubAddModule emptyModule) {
                        // The reply is handed over unchecked, so bindApply must decide for itself
                        // whether the join succeeded.
                        mView.bindApply(emptyModule);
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
    public void getSelf() {

        // Only the uid is sent, and the reply goes directly to dealSelf on the main thread.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        mView.dealSelf(userSelfModule);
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
