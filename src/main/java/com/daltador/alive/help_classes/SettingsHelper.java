/*
 * Lazily created static holder that hands out one SettingsUtils, built and loaded on first
 * request, and keeps a Context set through setContext.
 */
package com.daltador.alive.help_classes;

import android.content.Context;

public class SettingsHelper {

    private static SettingsHelper _instance;
    private SettingsUtils _settingsUtils;
    private Context _context;

    public static SettingsUtils getSettingsUtils() {
        // The first call creates SettingsUtils and calls load before returning it; later calls
        // reuse that same loaded object.
        if (getInstance()._settingsUtils == null) {
            getInstance()._settingsUtils = new SettingsUtils();
            getInstance()._settingsUtils.load();
        }
        return getInstance()._settingsUtils;
    }


    public static SettingsHelper getInstance() {
        if (_instance == null)
            _instance = new SettingsHelper();
        return _instance;
    }

    public static void setContext(Context context) {
        getInstance()._context = context;
    }
}
