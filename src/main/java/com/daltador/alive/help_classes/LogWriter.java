/*
 * Provides one shared logger, INSTANCE, which implements both ILogWriter and IAppLogger, plus
 * static shortcuts that forward to it. Error calls go through eW, local error calls through the
 * private eLocal(String, Throwable), and debug calls through dW and debugW. An empty string or
 * null fills in any missing text or throwable along the way.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.log.ILogWriter;
import com.daltador.chat.interfaces.IAppLogger;

import java.io.File;

public class LogWriter implements ILogWriter, IAppLogger {
    /**
     * Every static method in the class calls through this single instance.
     */
    public static final LogWriter INSTANCE = new LogWriter();
    private static final String TAG = "HPSocial";

    private void configureInstance(String fullFileName) {
    }

    @Override
    public void eW(Throwable throwable) {
        eW("", throwable);
    }

    /**
     * The one-argument interface method routes through the static eL, so all local errors end in
     * eLocal with an empty message.
     */
    @Override
    public void eLocal(Throwable throwable) {
        eL(throwable);
    }

    public static void e(Throwable throwable) {
        INSTANCE.eW(throwable);
    }

    public static void e(String text) {
        INSTANCE.eW(text, null);
    }

    public static void e(String text, Throwable throwable) {
        INSTANCE.eW(text, throwable);
    }

    @Override
    public void eW(String text, Throwable throwable) {
    }

    public static void eL(String errorMessage, Throwable e) {
        INSTANCE.eLocal(errorMessage, e);
    }

    public static void eL(String text) {
        INSTANCE.eLocal(text, null);
    }

    public static void eL(Throwable e) {
        INSTANCE.eLocal("", e);
    }

    private void eLocal(String message, Throwable e) {
    }

    public static void d(String message) {
        INSTANCE.dW(message);
    }

    @Override
    public void dW(String message) {
    }

    public static void debug(String message) {
        INSTANCE.debugW(message);
    }

    @Override
    public void debugW(String message) {
    }

    public static void configure(String fullFileName) {
        INSTANCE.configureInstance(fullFileName);
    }

    /**
     * The file is deleted only if something exists at the given path.
     */
    public static void removeLogFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    public static void dHttp(String message) {
    }

    /**
     * Logs the HTTP message only when enabled (the developer setting for HTTP logs).
     */
    public static void dHttp(boolean enabled, String message) {
        // When enabled is false the message is dropped before it reaches dHttp(String).
        if (enabled) dHttp(message);
    }
}
