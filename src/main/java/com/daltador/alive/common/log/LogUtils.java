package com.daltador.alive.common.log;

import android.util.Log;

import com.daltador.alive.common.BuildConfig;

/**
 * Thin wrapper over android.util.Log. Debug and info lines are written only in debug builds;
 * errors are always written.
 */
public class LogUtils {

    private static final boolean LOG_ENABLED = BuildConfig.DEBUG;

    private LogUtils() {
    }

    public static void d(String tag, String message) {
        if (LOG_ENABLED) Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        if (LOG_ENABLED) Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
