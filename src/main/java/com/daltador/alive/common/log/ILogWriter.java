/*
 * Declares write methods for debug text and for errors with throwables.
 */
package com.daltador.alive.common.log;

public interface ILogWriter {
    void dW(String info);
    void debugW(String info);

    void eW(Throwable throwable);

    void eW(String info, Throwable throwable);
}
