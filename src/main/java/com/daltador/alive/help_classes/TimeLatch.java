/*
 * Reports whether more than a given number of milliseconds has passed since the previous check,
 * timed with System.nanoTime.
 */
package com.daltador.alive.help_classes;

import java.util.concurrent.TimeUnit;

public class TimeLatch {

    public static final long DEFAULT_DELAY = 3 * 1000;
    private final long _delay;
    private long _timeStamp = 0;

    public TimeLatch(long delay) {
        _delay = delay;
    }

    public TimeLatch() {
        this(DEFAULT_DELAY);
    }

    /**
     * Every call resets the stamp, expired or not: with the 3000 ms default, after a call at 0 s,
     * calls at 2 s and 4 s both return false.
     */
    public boolean isExpired() {
        long timeNanos = System.nanoTime();

        boolean expired = timeNanos > _timeStamp + TimeUnit.NANOSECONDS.convert(_delay, TimeUnit.MILLISECONDS);
        _timeStamp = timeNanos;
        return expired;
    }
}
