// Stand-in for the effect engine's logging (org.draletro.utils): a receiver of log records.
package org.draletro.utils;

public interface ILightLogger {

    void log(int priority, String tag, String msg);

    void log(int priority, String tag, String msg, Throwable throwable);
}
