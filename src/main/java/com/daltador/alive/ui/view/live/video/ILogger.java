/*
 * Declares logging callbacks: tagged info and error messages, plus a single-string error post.
 */
package com.daltador.alive.ui.view.live.video;

public interface ILogger {
    void postError(String str);
    void i(String tag, String message);
    void e(String tag, String message);
}
