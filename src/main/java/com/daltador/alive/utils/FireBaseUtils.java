package com.daltador.alive.utils;

import android.util.Log;

/**
 * Stand-in for the Firebase analytics events: the analytics service is not part of this build, so
 * each event is only written to the log under the tag "FireBase".
 */
public class FireBaseUtils {

    private static final String TAG = "FireBase";

    public static void _appLaunch() {
        logEvent("app_launch", null);
    }

    public static void _registerSuccess() {
        logEvent("register_success", null);
    }

    public static void _user_in_room_min_5() {
        logEvent("user_in_room_min_5", null);
    }

    public static void _user_in_room_min_10() {
        logEvent("user_in_room_min_10", null);
    }

    public static void _user_in_room_min_15() {
        logEvent("user_in_room_min_15", null);
    }

    /**
     * @param value    the price in currency units (not micros)
     * @param currency the ISO 4217 currency code
     */
    public static void _purchase(String orderId, double value, String currency) {
        logEvent("purchase", "transaction_id=" + orderId + ", value=" + value + ", currency=" + currency);
    }

    private static void logEvent(String name, String params) {
        Log.i(TAG, params == null ? name : name + " {" + params + "}");
    }
}
