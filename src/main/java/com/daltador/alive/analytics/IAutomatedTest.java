/*
 * Declares control of one automated test: data with four texts and a low, medium or high
 * intensity, run, cancel and status, a chainable listener setter, and a session-start hook.
 */
package com.daltador.alive.analytics;

public interface IAutomatedTest {

    int INTENSITY_LOW = -1;
    int INTENSITY_MEDIUM = 0;
    int INTENSITY_HIGH = 1;

    boolean isRunning();
    void setData(String text1, String text2, String text3, String text4, int intensity);
    void cancel();
    void run();
    IAutomatedTest setListener(IAutomatedTestsListener listener);

    void onSessionStarted(boolean isNew, long order);
}
