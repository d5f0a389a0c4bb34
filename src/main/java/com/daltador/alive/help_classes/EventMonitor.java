/*
 * Forwards int events to a listener. A changed value is sent at once, while repeats of the same
 * value are limited to one per filter interval. A repeat that comes too early posts a runnable
 * that resends the last value after the interval. Every new call cancels any pending resend first.
 * The no-argument Handler is bound to the constructing thread's looper.
 */
package com.daltador.alive.help_classes;

import android.os.Handler;

/**
 * Sending Events with filtering
 */
public class EventMonitor {
    public interface IEventMonitorListener {
        void sendEvent(int state);
    }

    private final Handler _handler = new Handler();
    private final Runnable _runnable = new Runnable() {
        public void run() {
            sendEvent(_lastEvent);
        }
    };

    private final IEventMonitorListener _listener;
    private final long _filterInterval;
    private int _lastEvent;
    private long _sendEventTime;

    public EventMonitor(IEventMonitorListener listener, long filterInterval) {
        _listener = listener;
        _filterInterval = filterInterval;
    }

    public void sendEvent(int connectionStatus) {

        _handler.removeCallbacks(_runnable);

        if (_listener == null) {
            return;
        }

        boolean isSkipSame = false;
        // _lastEvent starts at 0, so a first event of 0 takes the repeat path. Because
        // _sendEventTime is 0 as well, the delta is large and the event is sent.
        if (_lastEvent != connectionStatus) {
            _lastEvent = connectionStatus;
            isSkipSame = false;
        } else {
            isSkipSame = true;
        }

        if (isSkipSame) {
            // Example with an interval of 1000: value 5 is sent at t=0. Another 5 at t=400 is
            // deferred and resent at t=1400, where the delta of 1400 > 1000 lets it through.
            long delta = System.currentTimeMillis() - _sendEventTime;
            if (delta > _filterInterval) {
                _listener.sendEvent(connectionStatus);
                _sendEventTime = System.currentTimeMillis();
            } else {
                _handler.postDelayed(_runnable, _filterInterval);
            }
        }

        if (isSkipSame) {
            return;
        }

        _listener.sendEvent(connectionStatus);
        _sendEventTime = System.currentTimeMillis();
    }
}
