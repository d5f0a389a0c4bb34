/*
 * Countdown contract: start from a value, read the remaining value, stop, check whether running,
 * and register listeners that receive each remaining value.
 */
package com.daltador.alive.ui.view.live;

public interface PKInviteTimer {

    void startTimer(long time);

    long getCurrentTime();

    void reset();

    void addTimerListener(TimerListener timerListener);

    void removeTimerListener(TimerListener timerListener);

    boolean isTiming();


    interface TimerListener {
        void onTime(long time);
    }

}
