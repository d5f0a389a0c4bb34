/*
 * Maps the time elapsed since binding began to a coarse progress state.
 */
package com.daltador.alive.servers.api_financial_account;

import java.util.concurrent.TimeUnit;

public class FinAccountBindingState {
    public static final int WAITING = 1;
    public static final int ACTIVATING = 2;
    public static final int LOADING = 3;
    public static final int FINALIZING = 4;
    public static final int DONE = 5;
    public static final int TIMEOUT = 6;

    private final int _state;

    FinAccountBindingState(int state) {
        _state = state;
    }

    public int getState() {
        return _state;
    }

    boolean isTimeout() {
        return _state == TIMEOUT;
    }

    /**
     * The timestamp must come from System.nanoTime(). Under 10 s gives ACTIVATING, under 20 s
     * gives LOADING, over 90 s gives TIMEOUT, and 20 to 90 s gives FINALIZING. For example, 15 s
     * is LOADING, exactly 90 s is still FINALIZING because the check is strict, and 95 s is
     * TIMEOUT.
     */
    static FinAccountBindingState create(long timestamp) {
        int state;

        long nanoTime = System.nanoTime();
        long diffNano = nanoTime - timestamp;
        if (diffNano < TimeUnit.SECONDS.toNanos(10)) {
            state = ACTIVATING;
        } else if (diffNano < TimeUnit.SECONDS.toNanos(20)) {
            state = LOADING;
        } else if (diffNano > TimeUnit.SECONDS.toNanos(90)) {
            state = TIMEOUT;
        } else {
            state = FINALIZING;
        }
        return new FinAccountBindingState(state);
    }
}
