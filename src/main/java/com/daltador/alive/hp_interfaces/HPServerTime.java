/*
 * Keeps the latest server time; it starts at 0, and non-positive updates are ignored.
 */
package com.daltador.alive.hp_interfaces;

import java.util.concurrent.atomic.AtomicLong;

/**
 * thread-safe
 */
public class HPServerTime {
    private AtomicLong _time = new AtomicLong(0);

    public void updateServerTime(long time) {
        if (time > 0)
            _time.set(time);
    }

    public long getTime() {
        return _time.get();
    }
}
