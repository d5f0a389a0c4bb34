// Stand-in for the video processor com.hw.videoprocessor (not served; R.java and VideoEffects.java of the package are in src): written from this app's calls; it encodes nothing.
package com.hw.videoprocessor.util;

import android.util.Log;

/**
 * Log helper of the video processor.
 */
public class CL {

    private static final String TAG = "VideoProcessor";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }
}
