/*
 * Sends a PK invitation to a user chosen from a list and can cancel an invitation, reporting
 * outcomes to the view. The constructor is private, so instances come from the static
 * bindPresenter factory, and construction registers the presenter with the view. Each request runs
 * on the io scheduler, is observed on the main thread, and is tracked in a CompositeDisposable
 * that unsubscribe clears on ON_DESTROY. invite reports both success and failure. stopInvite
 * reports only a successful cancel.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.mvp.contract.LivePKInviteCenterConstract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LivePkInviteCenterPresenter implements LivePKInviteCenterConstract.Presenter {
    private LivePKInviteCenterConstract.View mView;
    /**
     * The inviting user's id, sent as uid by invite; stopInvite does not use it.
     */
    private String mUid;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Private so that callers must go through bindPresenter.
     */
    private LivePkInviteCenterPresenter(LivePKInviteCenterConstract.View view,String uid) {
        mView = view;
        mUid = uid;
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    /**
     * Builds the presenter and, through the constructor, attaches it to the given view in one
     * step.
     */
    public static LivePkInviteCenterPresenter bindPresenter(LivePKInviteCenterConstract.View view,String uid){
        return new LivePkInviteCenterPresenter(view,uid);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        if (mCompositeDisposable != null){
            mCompositeDisposable.clear();
        }
    }


    //invite_uid
    //uid
    @Override
    public void invite(LivePKInviteListModule.ListBean.UserBean user) {
        // The inviter is this presenter's uid and the invitee is the list row's user. The same
        // user object is handed back to inviteSuccess, so the view knows which row the result
        // belongs to.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid",mUid)
                .put("invite_uid",user.getUid())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInvite(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule invitePkModule) {
                        // A response with a non-success status and a transport error in onError
                        // both end in inviteError. This lets the view leave its pending state on
                        // any failed outcome.
                        if (HttpStatusHelp.isSuccess(invitePkModule)){
                            mView.inviteSuccess(user);
                        }else {
                            mView.inviteError();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.inviteError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void loadTag() {
    }


    @Override
    public void stopInvite(String uid,String inviteUid) {
        // Unlike invite, both ids come from the caller rather than from mUid, so the caller must
        // supply the uid of the side sending the cancel.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid",uid)
                .put("invite_uid",inviteUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkInviteCancel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onNext(EmptyModule invitePkModule) {
                        if (HttpStatusHelp.isSuccess(invitePkModule)){
                            // stopWaiting(false) is called only on success. A failed status or a
                            // network error produces no callback.
                            mView.stopWaiting(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
