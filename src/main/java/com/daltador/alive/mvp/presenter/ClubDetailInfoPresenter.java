/*
 * Sends the three membership actions shown on a club detail screen: deleting an application,
 * cancelling an application and leaving a club. Each action posts the club id, the current user's
 * id and type 2 through the shared Retrofit user API. When HttpStatusHelp reports success, an
 * UpdateClubJoinEvent goes out on the default EventBus, so any subscriber can reload join state.
 * Replies are never handed to the view, and the disposable container is created in the constructor
 * and cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.event.UpdateClubJoinEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.ClubDetailInfoContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ClubDetailInfoPresenter implements ClubDetailInfoContract.Presenter {

    private ClubDetailInfoContract.View mView;
    private IHPAccount mAccount;
    private CompositeDisposable mCompositeDisposable;

    public ClubDetailInfoPresenter( ClubDetailInfoContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        // Unlike the other club presenters, the container exists from construction, so it is valid
        // even before the ON_CREATE callback. None of the three requests below adds its
        // subscription to it.
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * This needs no setup, because the container was already created in the constructor and there
     * is no EventBus registration.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @Override
    public void applyDel(int id, int applyId) {
        // Here id is sent as the club id and applyId as the application record id. applyCancel
        // builds an identical body and differs only in the endpoint it calls.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .put("id", applyId)
                .put("type", 2).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApplyDel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            // The view is not notified directly. Refreshing depends entirely on
                            // whoever handles UpdateClubJoinEvent, and nothing is posted on
                            // failure.
                            EventBus.getDefault().post(new UpdateClubJoinEvent());
                        }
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
    public void applyCancel(int id, int applyId) {
        // The fields are the same as in applyDel, but they go to clubApplyCancel.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .put("id", applyId)
                .put("type", 2).build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApplyCancel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            EventBus.getDefault().post(new UpdateClubJoinEvent());
                        }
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
    public void exitClub(int id, int applyId) {
        // applyId is accepted but not sent. Leaving identifies the membership by club id and user
        // id, with type 2.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("family_id", id)
                .put("uid", mAccount.getProfile().getUserID())
                .put("type", 2).build();

        // This is the same clubApply call used to join a club with type 1, so type 2 in the body
        // is all that makes this request an exit.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).clubApply(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ClubAddModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClubAddModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            EventBus.getDefault().post(new UpdateClubJoinEvent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Clearing disposes anything added to the container. The container is reusable afterwards
        // because clear, unlike dispose, does not close it.
        mCompositeDisposable.clear();
    }
}
