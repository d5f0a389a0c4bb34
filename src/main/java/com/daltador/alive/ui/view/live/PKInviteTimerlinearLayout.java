/*
 * A horizontal strip holding an image and a countdown label that implements PKInviteTimer with an
 * RxJava interval. startTimer stops any earlier run, then ticks once per second on the main
 * thread. Each tick counts mCountDown from the given time down to 0, updates the label and
 * notifies every listener; the label hides at 0. reset disposes the subscription and hides the
 * label, and isTiming reports whether the subscription is still live.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class PKInviteTimerlinearLayout extends LinearLayout implements PKInviteTimer {

    private ImageView ivPk;
    private TextView tvWaiting;

    private Disposable mTimer;
    /**
     * The starting value from startTimer, kept so each tick can subtract its index from it.
     */
    private long during;
    /**
     * Remaining value; reset leaves it at its last value, so getCurrentTime still returns it
     * afterwards.
     */
    private long mCountDown;
    /**
     * A set, so adding the same listener twice notifies it once per tick; notification order is
     * not defined.
     */
    private HashSet<TimerListener> timerListeners = new HashSet<>();

    public PKInviteTimerlinearLayout(Context context) {
        this(context, null);
    }

    public PKInviteTimerlinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKInviteTimerlinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ivPk = new ImageView(context);
        // The image is fixed at 25 × 15dp.
        LayoutParams lp = new LayoutParams((int) My.Device.dpToPx(25), (int) My.Device.dpToPx(15));
        ivPk.setLayoutParams(lp);
        ivPk.setBackgroundResource(R.drawable.ic_pk_txt);
        addView(ivPk);

        tvWaiting = new TextView(context);
        LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvLp.setMargins((int) My.Device.dpToPx(6), 0, 0, 0);
        tvWaiting.setLayoutParams(tvLp);
        tvWaiting.setTextSize(12);
        tvWaiting.setSingleLine();
        tvWaiting.setTextColor(Color.WHITE);
        // The label stays hidden until a countdown starts.
        tvWaiting.setVisibility(GONE);
        addView(tvWaiting);
    }

    @Override
    public void startTimer(long time) {
        // Stopping the previous subscription first keeps two intervals from ticking together.
        reset();
        during = time;
        mCountDown = time;
        if (tvWaiting != null) {
            tvWaiting.setVisibility(VISIBLE);
        }
        // intervalRange emits 0 to during, the first at once and then one per second; time 10
        // gives 11 ticks showing 10 down to 0 over about 10 seconds. Errors are passed to
        // LogWriter.e.
        mTimer = Flowable.intervalRange(0, during + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // With during 10, tick index 3 gives 7 remaining.
                        mCountDown = during - aLong;
                        updateCallingTime(mCountDown);
                        // The label is updated with 0 and then hidden on the same tick.
                        if (mCountDown == 0) {
                            if (null != tvWaiting) {
                                tvWaiting.setVisibility(GONE);
                            }
                        }
                        // Listeners run on the main thread because of observeOn.
                        for (TimerListener listener : timerListeners) {
                            if (null != listener) {
                                listener.onTime(mCountDown);
                            }
                        }
                    }
                }, LogWriter::e);
    }

    @Override
    public long getCurrentTime() {
        return mCountDown;
    }

    @Override
    public void reset() {
        if (mTimer != null && !mTimer.isDisposed()) {
            mTimer.dispose();
        }
        // Hides the label even when no timer was running.
        if (tvWaiting != null) {
            tvWaiting.setVisibility(GONE);
        }
    }


    @Override
    public void addTimerListener(TimerListener timerListener) {
        if (null != timerListener) {
            timerListeners.add(timerListener);
        }
    }

    @Override
    public void removeTimerListener(TimerListener timerListener) {
        if (null != timerListener) {
            timerListeners.remove(timerListener);
        }
    }

    @Override
    public boolean isTiming() {
        return null != mTimer && !mTimer.isDisposed();
    }

    public void updateCallingTime(long time) {
        // isShown needs this view and all its ancestors visible, so ticks while the strip is
        // hidden leave the text unchanged.
        if (null != tvWaiting && tvWaiting.isShown()) {
            tvWaiting.setText(String.format(ContextHelper.getString(R.string.pk_invite_wait_time), String.valueOf(time)));
        }
    }

}
