/*
 * Static facade that forwards error and debug messages to an IAppLogger. init must run before any
 * other call, because every method dereferences the stored logger.
 */
package com.daltador.chat.api_client;

import com.daltador.chat.interfaces.IAppLogger;

public class LogWriter {
    private static IAppLogger _logger;

    private LogWriter() {
    }

    public static void init(IAppLogger logger) {
        _logger = logger;
    }

    public static void e(Throwable th) {
        _logger.eW(th);
    }

    /**
     * Passes a null throwable so the message-only overload shares eW with the others.
     */
    public static void e(String text) {
        _logger.eW(text, null);
    }

    public static void e(String text, Throwable th) {
        _logger.eW(text, th);
    }

    /**
     * Unlike the other error methods, this one routes to eLocal.
     */
    public static void eL(Throwable th) {
        _logger.eLocal(th);
    }

    public static void eW(String text, Throwable th) {
        _logger.eW(text, th);
    }

    public static void dW(String text) {
        _logger.dW(text);
    }

    public static void debugW(String text) {
        _logger.debugW(text);
    }
}
