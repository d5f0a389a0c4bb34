/*
 * Callbacks through which a test reports log entries, messages, start and stop.
 */
package com.daltador.alive.analytics;

public interface IAutomatedTestsListener {

    void fetchLogEntry(ITestEntry entry);

    void fetchLogMessage(String message);

    void onStarted();

    void onStopped();
}
