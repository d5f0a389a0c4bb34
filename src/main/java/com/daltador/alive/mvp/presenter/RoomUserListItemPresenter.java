/*
 * Loads the list of members in one party room for the room's user-list screen. getSelf first
 * fetches the viewer's own profile and, only if that succeeds, fetches the party user list and
 * binds both results together. getList fetches the list alone. Every failure path, whether a
 * network error or an unsuccessful status in either step, ends in view.onError. Subscriptions
 * collect in a CompositeDisposable that is created in the constructor and cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.RoomUserListItemContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RoomUserListItemPresenter implements RoomUserListItemContract.Presenter {

    private CompositeDisposable mCompositeDisposable;

    /**
     * Supplies the viewer's user ID sent as uid in both requests.
     */
    private IHPAccount mAccount;

    private RoomUserListItemContract.View mView;

    /**
     * Party whose members are listed, sent as party_id.
     */
    private int mPartyId;

    /**
     * Creates the composite here rather than in subscribe, so requests can be issued before any
     * lifecycle event, and hands itself to the view.
     */
    public RoomUserListItemPresenter(RoomUserListItemContract.View view, IHPAccount account,int partyId) {
        mView = view;
        mAccount = account;
        mPartyId = partyId;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void getSelf() {
        // First step of a two-request chain: fetch the viewer's profile.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID()).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            // The profile is kept in a final local so the nested list observer can
                            // pass it to bindList together with the list.
                            final UserSelfModule module = userSelfModule;
                            RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                                    .put("party_id", mPartyId).build();
                            // The list request starts only after the profile succeeds, so the two
                            // calls run one after the other and the view never gets a list without
                            // the profile.
                            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserList(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<LiveUserListModule>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            mCompositeDisposable.add(d);
                                        }

                                        @Override
                                        public void onNext(LiveUserListModule liveUserListModule) {
                                            if (HttpStatusHelp.isSuccess(liveUserListModule)) {
                                                mView.bindList(module, liveUserListModule);
                                            } else {
                                                // An unsuccessful list status is reported the same
                                                // way as a network failure.
                                                mView.onError();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            mView.onError();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                        } else {
                            // If the profile step fails, the list is never requested.
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getList() {
        // Fetches only the member list, for example for a refresh where the profile is not needed.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
                .put("party_id",mPartyId).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).partyUserList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveUserListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(LiveUserListModule liveUserListModule) {
                        if (HttpStatusHelp.isSuccess(liveUserListModule)) {
                            mView.bindList(liveUserListModule);
                        } else {
                            mView.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Cancels any profile or list request still in flight, so no bindList or onError reaches a
        // destroyed view.
        mCompositeDisposable.clear();
    }
}
