/*
 * Times a session start and reports its outcome and duration in milliseconds to one listener,
 * which is held through a SoftReference.
 */
package com.daltador.alive.servers.web.processors;

import java.lang.ref.SoftReference;

public class ProcessorSessionNotifier {
    private long _startTimeStartSession;
    /**
     * Shared by all instances. Once the listener has been collected, get returns null and reports
     * are skipped.
     */
    private static volatile SoftReference<IStartSessionListener> StartSessionListener
            = new SoftReference<IStartSessionListener>(null);

    public static void setListener(IStartSessionListener listener) {
        StartSessionListener = new SoftReference<>(listener);
    }

    public void startStartSession() {
        _startTimeStartSession = System.currentTimeMillis();
    }

    /**
     * Time is measured from the last startStartSession call. Without one the start is 0, so the
     * raw clock value is reported. The start is reset to 0 afterwards.
     */
    public void stopStartSession(boolean isSuccess) {
        IStartSessionListener listener = StartSessionListener.get();
        if (listener != null) {
            listener.onSessionStarted(isSuccess, System.currentTimeMillis()
                    - _startTimeStartSession);
        }
        _startTimeStartSession = 0;
    }

    //<editor-fold desc="USERS INTERFACE">
    public interface IStartSessionListener {

        void onSessionStarted(boolean result, long time);
    }
    //</editor-fold>
}
