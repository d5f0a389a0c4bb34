package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.common.help_classes.config.BaseConfig;

/**
 * Permission-related settings stored under the "settings.permissions" key.
 */
public class SettingsPermissions extends BaseConfig {

    private static final String SETTINGS_PERMISSIONS_KEY = "settings.permissions";

    public SettingsPermissions(Context context) {
        super(context, SETTINGS_PERMISSIONS_KEY);
    }
}
