package com.prirovel.mobile.verification;

/**
 * Simple stop-watch class.
 *
 *
 * @private
 */
final class Stopwatch {
    long startNanos = 0;

    /** Constructs a {@link Stopwatch} object. */
    Stopwatch() {}

    /**
     * Gets the elapsed wall clock time, in milliseconds, since {@link #startNanos}.
     * 
     * @return The elapsed wall clock time, in milliseconds, since {@link #startNanos}. 
     */
    final long elapsedMillis() {

        // The nanosecond difference is divided by 1E06 and truncated toward zero. For example,
        // 2,999,999 ns gives 2 ms.
        return (long)((System.nanoTime() - this.startNanos) / 1E06);
    }
}
