package com.prirovel.mobile.verification;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks the runtime permissions the verification classes depend on.
 */
final class PermissionsUtil {

    private PermissionsUtil() {
    }

    /** The encrypted debug log is written to the public downloads folder. */
    static boolean hasDebugLoggingPermissions(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static boolean hasPhoneStatePermission(Context context) {
        return isGranted(context, Manifest.permission.READ_PHONE_STATE);
    }

    private static boolean isGranted(Context context, String permission) {
        return context != null
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
