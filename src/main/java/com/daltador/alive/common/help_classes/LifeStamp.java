/*
 * Tracks a running interval with a grace period: start returns a nanoTime stamp, stop ends the run
 * only when given that stamp, and isAlive holds while running or for the delay afterward.
 */
package com.daltador.alive.common.help_classes;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class LifeStamp {
    public LifeStamp() {
        this(0);
    }

    public LifeStamp(long delay) {
        _delay = new AtomicLong(TimeUnit.NANOSECONDS.convert(delay, TimeUnit.MILLISECONDS));
    }

    public long start() {
        final long ts = System.nanoTime();
        _timeStamp.set(ts);
        _stopped.set(false);
        return ts;
    }

    public void stop(long stamp) {
        if (_stopped.get()) return;
        final long ts = System.nanoTime();
        // If start ran again after this stamp was issued, compareAndSet fails and the newer run
        // stays alive.
        _stopped.set(_timeStamp.compareAndSet(stamp, ts));
    }

    public void setDelay(long delayMS) {
        _delay.set(TimeUnit.NANOSECONDS.convert(delayMS, TimeUnit.MILLISECONDS));
    }

    public boolean isAlive() {
        // Example: with a 500 ms delay and a stop at time t, isAlive stays true until t plus 500
        // ms.
        return !_stopped.get() || ((System.nanoTime() - _timeStamp.get()) < _delay.get());
    }

    private AtomicLong _timeStamp = new AtomicLong(0);
    private AtomicBoolean _stopped = new AtomicBoolean(true);
    private final AtomicLong _delay;
}
