package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions and reports each answer to the listener given with the request.
 * The request code of a permission is its EPermission value.
 */
public class PermissionExecutor {
    private final Context _context;
    private final SparseArray<Request> _requests = new SparseArray<>();

    private static class Request {
        final EPermission permission;
        final IPermissionListener listener;

        Request(EPermission permission, IPermissionListener listener) {
            this.permission = permission;
            this.listener = listener;
        }
    }

    public PermissionExecutor(Context context) {
        _context = context;
    }

    private static Permission create(EPermission type) {
        switch (type) {
            case BLUETOOTH_CONNECT:
                return new PermissionBluetoothConnect() {};
            case READ_MEDIA:
                return new PermissionReadMedia() {};
            case POST_NOTIFICATIONS:
                return new PermissionNotle() {};
            default:
                return new Permission() {
                    @Override
                    public EPermission getType() {
                        return type;
                    }

                    @Override
                    public String getKey() {
                        return keyOf(type);
                    }
                };
        }
    }

    private static String keyOf(EPermission type) {
        switch (type) {
            case STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            case CAMERA:
                return Manifest.permission.CAMERA;
            case RECORD_AUDIO:
                return Manifest.permission.RECORD_AUDIO;
            case ACCOUNTS:
                return Manifest.permission.GET_ACCOUNTS;
            case READ_CONTACTS:
                return Manifest.permission.READ_CONTACTS;
            case SMS:
                return Manifest.permission.RECEIVE_SMS;
            case PHONE:
                return Manifest.permission.READ_PHONE_STATE;
            case LOCATION:
                return Manifest.permission.ACCESS_FINE_LOCATION;
            case INSTALL:
                return Manifest.permission.REQUEST_INSTALL_PACKAGES;
            default:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    }

    public boolean isPermissionGranted(EPermission type) {
        return ContextCompat.checkSelfPermission(_context, create(type).getKey()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports at once when the permission is held; otherwise asks the activity for it and reports
     * from onRequestPermissionsResult. Without an activity nothing can be asked, and it reports denied.
     */
    public void checkPermission(Activity activity, EPermission type, IPermissionListener listener) {
        if (isPermissionGranted(type)) {
            listener.onPermissionChecked(type, true, false);
            return;
        }
        if (activity == null) {
            listener.onPermissionChecked(type, false, false);
            return;
        }
        _requests.put(type.value, new Request(type, listener));
        ActivityCompat.requestPermissions(activity, new String[]{create(type).getKey()}, type.value);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Request request = _requests.get(requestCode);
        if (request == null) {
            return;
        }
        _requests.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        boolean neverAskAgain = !granted && permissions.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]);
        request.listener.onPermissionChecked(request.permission, granted, neverAskAgain);
    }
}
