// Stand-in for the effect engine's logging (org.draletro.utils): writes to android.util.Log at or above
// the minimum priority, and forwards each record to the logger set, if any.
package org.draletro.utils;

import android.util.Log;

public class LightLogUtil {

    private static int sMinPriority = Log.INFO;
    private static ILightLogger sLogger;

    public static void init() {
    }

    public static void setMinPriority(int priority) {
        sMinPriority = priority;
    }

    public static void setLightLogger(ILightLogger logger) {
        sLogger = logger;
    }

    /** Records are written at once; there is nothing buffered to flush. */
    public static void flush() {
    }

    public static void destroy() {
        sLogger = null;
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (priority < sMinPriority) {
            return;
        }
        Log.println(priority, tag, msg == null ? "null" : msg);
        ILightLogger logger = sLogger;
        if (logger != null) {
            logger.log(priority, tag, msg);
        }
    }
}
