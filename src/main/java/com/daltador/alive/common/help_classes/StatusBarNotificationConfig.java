package com.daltador.alive.common.help_classes;

import android.app.Activity;
import android.graphics.Color;

/**
 * How message notifications show in the status bar: sound, vibration, the LED, the small icon and
 * the activity a tap opens. Stored as JSON by SaveGlobalHelper.
 */
public class StatusBarNotificationConfig {

    public boolean ring = true;

    public boolean vibrate = true;

    /** The small icon resource; 0 uses the app icon. */
    public int notificationSmallIconId;

    public int ledARGB = Color.GREEN;

    public int ledOnMs = 1000;

    public int ledOffMs = 1500;

    /** True to fold the notifications of one conversation into one. */
    public boolean notificationFolded = true;

    public Class<? extends Activity> notificationEntrance = Activity.class;

    public int notificationColor;
}
