package com.daltador.alive.common.help_classes;

import android.os.Build;

/**
 * The phone facts the login requests send: the system version and the phone model.
 */
public class PhoneStateUtil {

    private PhoneStateUtil() {
    }

    /**
     * The Android version, e.g. "13".
     */
    public static String getDeviceSystem() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The phone model, e.g. "Pixel 7".
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }
}
