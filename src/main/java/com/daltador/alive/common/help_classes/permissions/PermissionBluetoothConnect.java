/*
 * Ties the BLUETOOTH_CONNECT kind to Android's BLUETOOTH_CONNECT manifest string. The class stays
 * abstract, so only a subclass can be instantiated.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionBluetoothConnect extends Permission
{

    @Override
    public EPermission getType() {
        return EPermission.BLUETOOTH_CONNECT;
    }

    @Override
    public String getKey() {
        return Manifest.permission.BLUETOOTH_CONNECT;
    }
}
