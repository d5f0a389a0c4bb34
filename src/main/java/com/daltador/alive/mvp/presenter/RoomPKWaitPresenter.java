/*
 * Counts down while waiting for the other side to answer a PK invite. It shows the remaining
 * seconds, and once the limit passes it shows a toast and tells the view the wait has timed out.
 * The timer's Disposable sits in a CompositeDisposable cleared at ON_DESTROY, so destroying the
 * owner stops the countdown.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.mvp.contract.RoomPkWaitContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 等待对方接受pk 申请
 * 如果超时，界面消除并提示用户
 */
public class RoomPKWaitPresenter implements RoomPkWaitContract.Presenter {
    private RoomPkWaitContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private Disposable mTimer;

    public RoomPKWaitPresenter(RoomPkWaitContract.View view){
        mView = view;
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
    public void startTimer(final int limit) {
        // doOnSubscribe shows the limit at once, and each tick n then shows limit minus n. With
        // limit 5, the display reads 5, then 5, 4, 3, 2, 1 on ticks 0 to 4, and tick 5, after six
        // seconds, times out.
        Disposable disposable = mTimer = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> mView.bindTimer(String.valueOf(limit)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong >= limit){
                            // Disposed before the toast and the view call so that no further tick
                            // arrives after the timeout.
                            mTimer.dispose();
                            ContextHelper.showToast(R.string.pk_match_reject, Toast.LENGTH_LONG);
                            mView.bindTimeOut();
                        } else {
                            mView.bindTimer(String.valueOf(limit - aLong));
                        }
                    }
                }, LogWriter::e);
        mCompositeDisposable.add(disposable);
    }
}
