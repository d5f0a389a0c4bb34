/*
 * Answers an incoming PK request and counts down the time left to answer it. Accepting and
 * refusing each send the current user's id, the requester's uid and the party id, all read from
 * the ChatRoomData, and the view is told only when the response status is a success. startTimer
 * shows the remaining seconds, and when the limit is reached it stops itself and calls
 * onRefuseSuccess without sending any request. All Disposables, the timer included, sit in one
 * CompositeDisposable cleared at ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.RoomPkAcceptContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

/**
 * 接受pk 申请
 */
public class RoomPKAcceptPresenter implements RoomPkAcceptContract.Presenter {
    private RoomPkAcceptContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;
    /**
     * Source of the requester (getSend) and the party (getUser_party) for both requests; it is
     * also handed back by getData.
     */
    private ChatRoomData mChatRoomData;
    /**
     * Countdown length in seconds.
     */
    private int mLimit;
    /**
     * Separate handle to the timer so its own tick callback can stop it.
     */
    private Disposable mTimer;

    public RoomPKAcceptPresenter(RoomPkAcceptContract.View view, IHPAccount account, ChatRoomData data, int limit){
        mView = view;
        this.mAccount = account;
        this.mChatRoomData = data;
        this.mLimit = limit;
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
        mCompositeDisposable.clear();
    }

    @Override
    public void accept() {
        // The requester's uid goes under "apply_uid" to identify which request is being answered.
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("apply_uid",mChatRoomData.getSend().getUid())
                .put("party_id",mChatRoomData.getUser_party().getId())
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomPkInviteAgree(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            mView.onAcceptSuccess();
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
    public void refuse() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid",mAccount.getProfile().getUserID())
                .put("apply_uid",mChatRoomData.getSend().getUid())
                .put("party_id",mChatRoomData.getUser_party().getId())
                .build();
        // Same body as accept, sent to the reject endpoint.
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .roomPkInviteReject(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)){
                            mView.onRefuseSuccess();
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
    public void startTimer() {
        // interval emits 0, 1, 2 and so on, one second apart, with the first tick after one
        // second, and doOnSubscribe shows the full limit right away. With mLimit 10, the display
        // reads 10, then 10, 9 and so on down to 1 on ticks 0 to 9, and tick 10 at eleven seconds
        // ends the countdown. mTimer is assigned when subscribe returns, which is before the first
        // tick, so the callback sees it set.
        Disposable disposable = mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> mView.bindTimer(String.format(ContextHelper.getString(R.string.countdown_format), mLimit)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Running out of time is handed to the view the same way as a successful
                        // refusal.
                        if (aLong >= mLimit){
                            // Disposed first so that no further tick reaches the view.
                            mTimer.dispose();
                            mView.onRefuseSuccess();
                        } else {
                            mView.bindTimer(String.format(ContextHelper.getString(R.string.countdown_format), mLimit - aLong));
                        }
                    }
                }, LogWriter::e);
        // Added to the composite so that ON_DESTROY also stops a running countdown.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public ChatRoomData getData() {
        return mChatRoomData;
    }
}
