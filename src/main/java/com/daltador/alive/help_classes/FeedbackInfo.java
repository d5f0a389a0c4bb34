/*
 * Tracks whether feedback is showing. When checked with the timer, the flag expires 3000 ms after
 * setShowing. Time comes from System.nanoTime, a monotonic clock that wall-clock changes do not
 * affect.
 */
package com.daltador.alive.help_classes;

import java.util.concurrent.TimeUnit;

/**
 * Feedback showing info
 */
public class FeedbackInfo {
    public static final int DELAY = 3000;

    private boolean _isShowing = false;
    private long _startShowing = 0;

    public boolean isShowing(boolean isCheckTimer) {
        if (_isShowing && isCheckTimer) {
            if (getCurrentMillis() - _startShowing >= DELAY) {
                _isShowing = false;
                _startShowing = 0;
            }
        }
        return _isShowing;
    }

    public void setShowing() {
        _isShowing = true;
        _startShowing = getCurrentMillis();
    }

    public long getShowingDelay() {
        // Remaining ms of the showing window. For example, 1200 ms after setShowing it returns
        // 1800, and after expiry the value is negative.
        return _startShowing + DELAY - getCurrentMillis();
    }

    private long getCurrentMillis() {
        return TimeUnit.MILLISECONDS.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }
}
