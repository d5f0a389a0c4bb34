/*
 * Installs itself as both the touch listener and the click listener of a view, and forwards
 * pressed and released visual states and clicks to an ITouchableDecorator. At each ACTION_DOWN an
 * optional locker decides whether the whole gesture is handled. A locked gesture is consumed and
 * ignored. State changes are de-duplicated, so the decorator sees only transitions. A press that
 * moved, lasted at least 300 ms and was released inside the view is clicked directly, and the view
 * is then sent a cancel.
 */
package com.daltador.alive.help_classes;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.daltador.alive.common.help_classes.ViewHelper;

/**
 * Driver touch to view
 */

public class DriverTouchableDecorator implements View.OnTouchListener, View.OnClickListener {
    public interface ILocker {
        boolean isCanAction();
    }

    /**
     * Minimum press length in ms for the moved-press click path in ACTION_UP.
     */
    private static final int CLICK_DELAY_DURATION = 300;
    private View _view;
    private ITouchableDecorator.ETouchState _currentState = ITouchableDecorator.ETouchState.NORMAL;
    private ITouchableDecorator _decorator;
    /**
     * Decided once per gesture at ACTION_DOWN and reused for the MOVE, UP and CANCEL events that
     * follow.
     */
    private boolean _isCanAction;
    private long _startTouch;
    private boolean _isMove;
    private ILocker _locker;

    public DriverTouchableDecorator(View view, ITouchableDecorator decorator) {
        _view = view;
        _decorator = decorator;
        // Replaces any touch or click listener the view already had.
        _view.setOnTouchListener(this);
        _view.setOnClickListener(this);
    }

    public DriverTouchableDecorator setLocker(ILocker locker) {
        _locker = locker;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            _isCanAction = true;
            if (_locker != null) {
                _isCanAction = _locker.isCanAction();
            }
        }

        // Returning true consumes the event. A locked gesture therefore changes no state and never
        // reaches the view's own handling, including its click.
        if (!_isCanAction) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sendTouchStateChanged(ITouchableDecorator.ETouchState.TOUCHED);
                _startTouch = System.currentTimeMillis();
                _isMove = false;
                break;
            case MotionEvent.ACTION_UP:
                sendTouchStateChanged(ITouchableDecorator.ETouchState.NORMAL);
                // Example: press at t=0, move, then release inside the view at t=350. Since 350 ≥
                // 300, the click happens here. A release at t=200 falls through to return false.
                if(_isMove && System.currentTimeMillis() - _startTouch >= CLICK_DELAY_DURATION) {
                    _isMove = false;
                    _startTouch = 0;

                    // Raw screen coordinates are compared with the view's on-screen rectangle,
                    // edges included.
                    Rect rect = ViewHelper.getViewRectOnScreen(v);
                    if (event.getRawX() >= rect.left && event.getRawY() >= rect.top
                            && event.getRawX() <= rect.right && event.getRawY() <= rect.bottom) {
                        v.performClick();
                        // The view is sent a cancel instead of the up, so it does not click again.
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        v.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                sendTouchStateChanged(ITouchableDecorator.ETouchState.NORMAL);
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the view's bounds shows the normal state, and coming back inside shows
                // touched. The move is then passed to the view's own handler, and its result is
                // returned.
                Rect rect = ViewHelper.getViewRectOnScreen(v);
                if (event.getRawX() >= rect.left && event.getRawY() >= rect.top
                        && event.getRawX() <= rect.right && event.getRawY() <= rect.bottom) {
                    sendTouchStateChanged(ITouchableDecorator.ETouchState.TOUCHED);
                }
                else {
                    sendTouchStateChanged(ITouchableDecorator.ETouchState.NORMAL);
                }

                _isMove = true;
                return v.onTouchEvent(event);
        }

        // Returning false lets Android hand DOWN, UP and CANCEL to the view's onTouchEvent. That
        // is how ordinary clicks are produced and reach onClick.
        return false;
    }

    private void sendTouchStateChanged(ITouchableDecorator.ETouchState touchState) {
        // _currentState starts as NORMAL, and a repeated state is not sent to the decorator again.
        if (_currentState == touchState) {
            return;
        }
        _currentState = touchState;
        _decorator.onTouchStateChanged(touchState);
    }

    @Override
    public void onClick(View v) {
        _decorator.onClick(v);
    }
}
