/*
 * Routes each Logger call to the static DebugLogger, so all adapters share one buffer: d calls log
 * at DEBUG, e calls at ERROR, and flush and setEnabled pass straight through.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

/**
 * Adapter for the debug logger
 */
final class LoggerAdapter implements Logger {

    LoggerAdapter(final String logTag) {
        // Clears the shared buffer unless this tag equals the last one set, so a new tag starts an
        // empty log.
        DebugLogger.setTag(logTag);
    }

    @Override
    public final void d(String tag, String message) {
        DebugLogger.debug(tag, message);
    }

    @Override
    public final void d(String tag, String message, Throwable cause) {
        DebugLogger.debug(tag, message, cause);
    }

    @Override
    public final void e(String tag, String message) {
        DebugLogger.error(tag, message);
    }

    @Override
    public final void e(String tag, String message, Throwable cause) {
        DebugLogger.error(tag, message, cause);
    }

    @Override
    public final void flush(final Context context) {
        DebugLogger.flush(context);
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        DebugLogger.setEnabled(enabled);
    }
}
