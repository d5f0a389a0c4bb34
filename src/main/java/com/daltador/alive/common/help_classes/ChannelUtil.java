package com.daltador.alive.common.help_classes;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel of this build, read once from the "CHANNEL" meta-data of the
 * application in the manifest. A build without it is the Google Play one.
 */
public class ChannelUtil {

    public static final String CHANNEL_GOOGLE = "google";
    private static final String KEY_CHANNEL = "CHANNEL";

    private static String _channel;

    private ChannelUtil() {
    }

    public static String getChannel() {
        return getChannel(ContextHelper.getApplicationContext());
    }

    public static synchronized String getChannel(Context context) {
        if (_channel == null) {
            _channel = readChannel(context);
        }
        return _channel;
    }

    public static boolean isGoogle() {
        return CHANNEL_GOOGLE.equalsIgnoreCase(getChannel());
    }

    private static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(KEY_CHANNEL);
            if (value != null && !StringHelper.isEmpty(value.toString())) {
                return value.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return CHANNEL_GOOGLE;
    }
}
