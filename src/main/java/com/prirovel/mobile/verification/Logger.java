package com.prirovel.mobile.verification;

import android.content.Context;

/**
 * Logger used by the verification classes. The short forms d/e are the ones an adapter writes;
 * debug/error are the long names the HTTP clients call, and go to the same place.
 */
interface Logger {

    void d(String tag, String message);

    void d(String tag, String message, Throwable cause);

    void e(String tag, String message);

    void e(String tag, String message, Throwable cause);

    void flush(Context context);

    void setEnabled(Boolean enabled);

    default void debug(String tag, String message) {
        d(tag, message);
    }

    default void debug(String tag, String message, Throwable cause) {
        d(tag, message, cause);
    }

    default void error(String tag, String message) {
        e(tag, message);
    }

    default void error(String tag, String message, Throwable cause) {
        e(tag, message, cause);
    }
}
