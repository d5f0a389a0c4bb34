/*
 * Drives the prompt for an incoming mic or video-chat invite in a live room. The view supplies the
 * invite through setData and the room's live uid through setLiveUid. accept and refuse then build
 * a request from the current user's uid, the inviter's uid and the live uid, and send it to a
 * voice endpoint for type 0 or a video endpoint otherwise. A ten-second countdown started by
 * startObserver feeds the view. A successful accept or refuse stops it, and so does ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.MicInviteContract;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class MicInvitePresenter implements MicInviteContract.Presenter {
    private MicInviteContract.View mView;
    private IHPAccount mAccount;

    private CompositeDisposable mCompositeDisposable;

    private ChatRoomData mChatRoomData;
    private int mLiveUid;

    /**
     * Length of the countdown in seconds; it is both the first number shown and the tick count at
     * which the countdown ends.
     */
    private static final long TIME_MAX = 10;

    /**
     * Handle of the running countdown; null or disposed means none is running, which is what lets
     * startObserver begin a new one.
     */
    private Disposable mDisposableTimer;

    public MicInvitePresenter(MicInviteContract.View baseView, IHPAccount account) {
        this.mView = baseView;
        this.mAccount = account;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        releaseTimer();
        mCompositeDisposable.clear();
    }

    @Override
    public void refuse(int type) {
        // Reads the inviter from mChatRoomData, so setData must have been called with an invite
        // carrying a sender before refuse or accept.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("invite_uid", mChatRoomData.getSend().getUid())
                .put("live_uid", mLiveUid)
                .build();
        Observable<EmptyModule> observable;
        // Type 0 picks the voice-invite endpoint; any other value picks the video-chat one.
        if (type == 0) {
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .liveVoiceInviteReject(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .videoChatInviteReject(requestBody);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A reply without success status leaves the countdown running and the view
                        // unchanged.
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            releaseTimer();
                            mView.dealSuccess();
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

    /**
     * Does nothing when no countdown is live, so it can be called from both the success paths and
     * unsubscribe.
     */
    private void releaseTimer() {
        if (mDisposableTimer != null && !mDisposableTimer.isDisposed()) {
            mDisposableTimer.dispose();
            mDisposableTimer = null;
        }
    }

    @Override
    public void accept(int type) {
        // Same request body as refuse; only the endpoints differ.
        RequestBody requestBody = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID())
                .put("invite_uid", mChatRoomData.getSend().getUid())
                .put("live_uid", mLiveUid)
                .build();
        Observable<EmptyModule> observable;
        if (type == 0) {
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .liveVoiceInviteAgree(requestBody);
        } else {
            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                    .videoChatInviteAgree(requestBody);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            releaseTimer();
                            mView.dealSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the countdown keeps going and the view is not
                        // told.
                        LogWriter.e(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void startObserver() {
        // A second call while a countdown runs is ignored, so timers never stack.
        if (mDisposableTimer == null || mDisposableTimer.isDisposed()) {
            mDisposableTimer = Flowable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(subscription -> mView.bindTimer(TIME_MAX))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // Ticks count from 0: tick 0 shows 10 and tick 9 shows 1. Tick 10 reaches
                        // TIME_MAX, shows 0 and ends the countdown, so the display hits 0 about
                        // eleven seconds after starting.
                        if (aLong >= TIME_MAX) {
                            mView.bindTimer(0);
                            mDisposableTimer.dispose();
                        } else {
                            mView.bindTimer(TIME_MAX - aLong);
                        }
                    }, LogWriter::e);

            // Joining the composite means clear in unsubscribe also stops it.
            mCompositeDisposable.add(mDisposableTimer);
        }
    }

    @Override
    public ChatRoomData getData() {
        return mChatRoomData;
    }

    @Override
    public void setData(ChatRoomData beanData) {
        this.mChatRoomData = beanData;
    }

    @Override
    public void setLiveUid(int liveUid) {
        this.mLiveUid = liveUid;
    }

    @Override
    public void setView(MicInviteContract.View baseView) {
        // Swaps in a new view and registers this presenter with it; invite data, live uid and a
        // running countdown are kept, and later ticks go to the new view.
        this.mView = baseView;
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }
}
