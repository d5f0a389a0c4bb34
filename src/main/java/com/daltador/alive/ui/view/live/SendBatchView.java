/*
 * Turns touches into a single click or repeated long-press callbacks. A one-finger down starts an
 * RxJava interval that first ticks after 300ms and then every 200ms on the main thread, and each
 * tick clears isClick and calls doAction(true). An up with isClick still true calls
 * doAction(false), and either up or cancel disposes the timer.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SendBatchView extends FrameLayout {
    private static final int LONG_PERIOD = 200;
    private static final int LONG_PRESS_TIME = 300;
    /**
     * Stays true until the first long-press tick, so a press that outlasts 300ms never also counts
     * as a click.
     */
    boolean isClick = true;
    private Disposable mDisposable;
    private static final int MOHUFANWEI = 10;
    int lastX = 0;
    int lastY = 0;

    private IActionListener mListener;

    public SendBatchView(Context context) {
        this(context, null);
    }

    public SendBatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendBatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float mX = event.getX();
        float mY = event.getY();

        // The cell size comes from integer division of the width before the float conversion, e.g.
        // a width of 105 gives 10.
        float cellwidth = getWidth() / MOHUFANWEI;
        float cellheight = cellwidth;

        int tempMax = (int) (mY / cellwidth);
        int tempMay = (int) (mX / cellheight);


        // Only a single-pointer down starts the timer.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            isClick = true;
            createTimer();
        }
        // A cancel stops the timer but never counts as a click.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isClick && event.getAction() == MotionEvent.ACTION_UP) {
                doClick();
            }
            cancelTimer();
        }
        lastX = tempMax;
        lastY = tempMay;
        // Consuming every event keeps the rest of the gesture, including the up, coming to this
        // view.
        return true;
    }

    private void createTimer() {
        // Does nothing while a live timer exists, so repeated downs do not stack timers.
        if (mDisposable == null || mDisposable.isDisposed())
            mDisposable = Flowable
                    .interval(LONG_PRESS_TIME, LONG_PERIOD, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        isClick = false;
                        doLongPress();
                    });
    }

    private void cancelTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void setActionListener(IActionListener listener) {
        this.mListener = listener;
    }

    public interface IActionListener {
        void doAction(boolean isLongClick);
    }

    private void doLongPress() {
        doAction(true);
    }

    /**
     * Without a listener, clicks and long presses are dropped.
     */
    private void doAction(boolean isLongClick) {
        if (mListener != null) {
            mListener.doAction(isLongClick);
        }
    }

    private void doClick() {
        doAction(false);
    }
}
