package com.prirovel.mobile.verification;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 
 * Container used to save preferences.
 */
final class AppPreferences {

    SharedPreferences prefs;

    AppPreferences (final Context context) {

        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final PackageManager packageManager = context.getPackageManager();

        // Preferences are stored in a file named after the app's visible label. A different label
        // gives a different preference store.
        CharSequence c = applicationInfo.loadLabel(packageManager);
        String stringId = c.toString();

        this.prefs = context.getSharedPreferences(stringId, Context.MODE_PRIVATE);
    }
}
