/*
 * Drives a room PK panel by running a once-per-second countdown from a LiveMikeInfo duration and
 * by posting a request that ends the PK. The constructor binds the presenter to its view. Every
 * timer and request subscription goes into one composite, which is cleared on ON_DESTROY. The
 * running timer is also kept in mTimerDisposable, so startCountDown does nothing while one runs
 * and releaseTime can stop it early. All results reach the view on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.RoomPKPanelContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class RoomPkPanelPresenter implements RoomPKPanelContract.Presenter {

    private RoomPKPanelContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private RoomModule mModule;

    private IHPAccount mAccount;

    /**
     * The countdown now running. Null or disposed means none runs, which is the only case in which
     * startCountDown starts another.
     */
    private Disposable mTimerDisposable;

    public RoomPkPanelPresenter(RoomPKPanelContract.View view, IHPAccount account, RoomModule module) {
        mView = view;
        mModule = module;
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
        mCompositeDisposable.clear();
    }

    @Override
    public void startCountDown(LiveMikeInfo info) {
        // This guard keeps repeated calls from stacking timers, since a second interval would call
        // bindTime twice per second.
        if (mTimerDisposable == null || mTimerDisposable.isDisposed()) {
            // interval emits 0, 1, 2 and so on, with the first tick after one second. The
            // remaining seconds are duration minus tick, times 1000 for milliseconds. For a
            // duration of 3, ticks 0, 1 and 2 show 3, 2 and 1 seconds, and tick 3 ends the
            // countdown.
            mTimerDisposable = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(
                            subscription ->
                                    String.format(ContextHelper.getString(R.string.countdown_format), DateTimeHelper.toReadable((info.getDuration()) * 1000, true)))
                    .subscribe(aLong -> {
                        // Less than or equal, not equal, so a duration already at or below zero
                        // ends on the first tick.
                        if (info.getDuration() - aLong <= 0) {
                            mView.bindTime("", false);
                            releaseTime();
                        } else {
                            mView.bindTime(DateTimeHelper.toReadable((info.getDuration() - aLong) * 1000, true), true);
                        }
                    }, LogWriter::e);
            // Kept in the composite as well, so ON_DESTROY stops the timer even if releaseTime is
            // never called.
            mCompositeDisposable.add(mTimerDisposable);
        }
    }

    @Override
    public void endPk(int partyID, LiveMikeInfo id) {
        // The request carries the current user's id, the PK id taken from the LiveMikeInfo, and
        // the party id given by the caller.
        RequestBody body = new RequestBodyBuilder().put("uid", mAccount.getProfile().getUserID()).put("pk_id", id.getId())
                .put("party_id",partyID).build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class).roomPkEnd(body)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyModule>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onNext(EmptyModule module) {
                // The view hears only of a success. A failed status or a network error produces no
                // view call.
                if (HttpStatusHelp.isSuccess(module)) {
                    mView.onEndSuccess();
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
    public RoomModule getModule() {
        return mModule;
    }

    /**
     * Nulling the field after disposing lets the next startCountDown pass its guard and start a
     * fresh timer.
     */
    public void releaseTime() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
            mTimerDisposable = null;
        }
    }

}
