package com.daltador.alive.ui.view.live.video;

/**
 * Logging sink with a tag/message pair for info and error levels, plus a single-string error
 * report.
 */
public interface ILogger {
    void postError(String str);
    void i(String str, String str2);
    void e(String str, String str2);
}
