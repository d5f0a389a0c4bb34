/*
 * Sends the user's accept or refuse answer to a room mic invitation through the user API, and
 * drives a one-second countdown on the view. The constructor binds the view and account and hands
 * itself to the view through setPresenter. Both requests run on the io scheduler and report back
 * on the main thread. Every subscription, the countdown included, goes into one
 * CompositeDisposable that unsubscribe clears on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.RoomInviteAcceptContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class RoomInviteAcceptPresenter implements RoomInviteAcceptContract.Presenter{
    private RoomInviteAcceptContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Kept apart from the composite so startObserver can tell whether a countdown is running and
     * endObserver can stop just that one.
     */
    private Disposable mInviteCountDown;   //上麦邀请倒计时
    private IHPAccount mAccount;

    public RoomInviteAcceptPresenter(RoomInviteAcceptContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Clearing disposes the countdown too but leaves mInviteCountDown set; startObserver's
        // isDisposed check still lets a later countdown start.
        mCompositeDisposable.clear();
    }

    @Override
    public void accept(int roomID, int yourId) {
        // The body carries roomID as party_id, yourId as apply_uid and the signed-in user's ID as
        // uid; refuse builds the same body.
        RequestBody body = new RequestBodyBuilder()
                .put("party_id", roomID)
                .put("apply_uid", yourId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomMicInviteAgree(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here lets unsubscribe cancel a request still in flight when
                        // the screen is destroyed.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        // The response goes to the view as received, and bindAccept decides what
                        // to do with it.
                        mView.bindAccept(module);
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
    public void refuse(int roomID, int yourId) {
        RequestBody body = new RequestBodyBuilder()
                .put("party_id", roomID)
                .put("apply_uid", yourId)
                .put("uid", mAccount.getProfile().getUserID())
                .build();

        RetrofitNetwork.retrofitAPI
                .create(API.UserApi.class)
                .roomMicInviteRefuse(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule module) {
                        //module check
                        HttpStatusHelp.isSuccess(module);

                        mView.bindRefuse();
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
    public void startObserver(int cd) {
        // Starts a countdown only when none is running; a call while one is active is ignored,
        // even with a different cd.
        if (mInviteCountDown == null || mInviteCountDown.isDisposed()) {
            mInviteCountDown = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> mView.bindCountDown(cd))
                    .subscribe(l -> {
                        // Tick l counts 0, 1, 2 and so on from the first second. With cd = 10 the
                        // view shows 10, then 10, 9 down to 1, then 0 at l = 10 and stops, about
                        // 11 seconds after start. A cd of 0 or less ends on the first tick.
                        if (cd <= l) {
                            mView.bindCountDown(0L);
                            endObserver();
                        } else {
                            mView.bindCountDown(cd -l);
                        }
                    }, LogWriter::e);
            mCompositeDisposable.add(mInviteCountDown);
        }
    }

    public void endObserver() {
        // Nulling the field after dispose marks the countdown as gone so the next startObserver
        // call creates a new one; calling this when nothing runs does nothing.
        if (mInviteCountDown!=null && !mInviteCountDown.isDisposed()){
            mInviteCountDown.dispose();
            mInviteCountDown = null;
        }
    }
}
