/*
 * Runs a one-second countdown for the club policy screen and passes each remaining value to the
 * view on the main thread. ON_CREATE must create the container before startTimer is called, and
 * ON_DESTROY clears it, which stops a running countdown.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.mvp.contract.ClubPolicyContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ClubPolicyPresenter implements ClubPolicyContract.Presenter {

    private ClubPolicyContract.View     mView;
    private CompositeDisposable         mCompositeDisposable;
    public ClubPolicyPresenter(ClubPolicyContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    // Counts down from 10 seconds, ticking once per second
    @Override
    public void startTimer() {
        // Shows 10 at once, because interval first emits after one second.
        mView.dealTimer(10L);
        mCompositeDisposable.add(Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Ticks 0 to 10 show 10 down to 0, so 10 appears twice: at start and after one
                    // second. Tick 11, at twelve seconds, clears the container and ends the timer.
                    if (aLong > 10L) {
                        mCompositeDisposable.clear();
                    } else {
                        mView.dealTimer(10L - aLong);
                    }
                })
        );
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
