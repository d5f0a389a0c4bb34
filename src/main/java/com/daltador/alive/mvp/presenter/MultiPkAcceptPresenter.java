/*
 * Answers a multi-party PK request with agree or refuse, and can run a one-second countdown that
 * refuses on its own when it reaches its limit. mType picks between two endpoint pairs. A value of
 * 2 sends the peer id as invite_uid to the invite endpoints, and any other value sends it as
 * apply_uid to the apply endpoints. refuse() stops the countdown before sending, so the timer
 * cannot refuse again after a manual refusal. All requests and the timer share one
 * CompositeDisposable that is cleared on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.MultiPkAcceptContract;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

public class MultiPkAcceptPresenter implements MultiPkAcceptContract.Presenter {

    private MultiPkAcceptContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * 2 selects the invite endpoints; every other value selects the apply endpoints.
     */
    private int mType;
    private String mUid;
    /**
     * Id of the other party, sent as invite_uid or apply_uid depending on mType.
     */
    private int mInviteUid;
    /**
     * The running countdown, or null before startObserver is first called; a value that is not
     * disposed means a countdown is active.
     */
    private Disposable mTimer;

    public MultiPkAcceptPresenter(MultiPkAcceptContract.View view, String uid, int inviteUid, int type) {
        mView = view;
        mUid = uid;
        mType = type;
        mInviteUid = inviteUid;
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
    public void agree() {
        Observable<EmptyModule> observable;

        if (mType == 2) {
            RequestBody requestBody = new RequestBodyBuilder().
                    put("uid", mUid).
                    put("invite_uid", mInviteUid).
                    build();

            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKInviteAgree(requestBody);
        } else {
            RequestBody requestBody = new RequestBodyBuilder().
                    put("uid", mUid).
                    put("apply_uid", mInviteUid).
                    build();

            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKApplyAgree(requestBody);
        }

        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // A non-success reply is reported through bindError, while a transport
                        // error reaches neither callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.bindAgree();
                        } else {
                            mView.bindError();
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

        // Disposing the countdown first keeps it from calling refuse a second time. When refuse is
        // called from the timer's own tick, this disposes the running subscription, so no further
        // ticks arrive.
        if (mTimer != null && !mTimer.isDisposed())
            mTimer.dispose();

        Observable<EmptyModule> observable;

        if (mType == 2) {
            RequestBody requestBody = new RequestBodyBuilder().
                    put("uid", mUid).
                    put("invite_uid", mInviteUid).
                    build();

            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKInviteReject(requestBody);
        } else {
            RequestBody requestBody = new RequestBodyBuilder().
                    put("uid", mUid).
                    put("apply_uid", mInviteUid).
                    build();

            observable = RetrofitNetwork.retrofitAPI.create(API.LiveApi.class).multiPKApplyReject(requestBody);
        }

        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            mView.bindRefuse();
                        } else {
                            mView.bindError();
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
    public void startObserver(final int limit) {
        // While a countdown is running, repeated calls leave it alone instead of restarting it or
        // stacking timers. Once it is disposed by refuse or ON_DESTROY, a new one can be started.
        if (mTimer != null && !mTimer.isDisposed())
            return;

        // interval emits 0 after the first second, then 1, 2 and so on. With limit 10 the view
        // shows 10 on subscribe, 10 again at one second (tick 0), 9 at two seconds, and so on down
        // to 1 at ten seconds. At eleven seconds tick 10 meets the limit, refuse() runs and the
        // view shows 0.
        mTimer = Flowable.interval(1, TimeUnit.SECONDS).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shows the full limit at once rather than waiting a second for the first
                        // tick.
                        mView.bindObserver(limit);
                    }
                }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (aLong >= limit) {
                    refuse();
                    mView.bindObserver(0);
                } else {
                    mView.bindObserver((int) (limit - aLong));
                }
            }
        },LogWriter::e);

        // Adding the timer to the composite lets ON_DESTROY stop it along with any pending
        // request.
        mCompositeDisposable.add(mTimer);
    }
}
