package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.mvp.contract.GuardianEffectContract;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Times the guardian top-up effect: the view is told once the effect's display time is over.
 */
public class GuardianEffectPresenter implements GuardianEffectContract.Presenter {

    /**
     * How long the effect stays on screen, in seconds.
     */
    private static final int EFFECT_SECONDS = 3;

    private GuardianEffectContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    public GuardianEffectPresenter(GuardianEffectContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * A second call starts another timer; the first still fires.
     */
    @Override
    public void startTimer() {
        mCompositeDisposable.add(Observable.timer(EFFECT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> mView.onTimerEnd(), throwable -> {
                }));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    /**
     * Cancels a pending timer, so a destroyed view is not called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
