/*
 * Static handlers for two notification-click intents; both method bodies are empty, so calling
 * them has no effect.
 */
package com.daltador.alive.help_classes;

import android.content.Intent;

public class JPushNotifyHelper {

    public static void onLiveNotifyClick(Intent intent) {
    }

    public static void onMomentNotifyClick(Intent intent) {
    }
}
