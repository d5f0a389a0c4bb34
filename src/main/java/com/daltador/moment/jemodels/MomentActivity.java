/*
 * Immutable record of a type, a count and a max-time string; only code in this package can
 * construct it.
 */
package com.daltador.moment.jemodels;

public class MomentActivity {

    public final int Type;
    public final int Count;
    public final String MaxTime;

    MomentActivity(int type, int count, String maxTime) {
        Type = type;
        Count = count;
        MaxTime = maxTime;
    }
}
