/*
 * Ties the POST_NOTIFICATIONS kind to Android's POST_NOTIFICATIONS manifest string. The class
 * stays abstract, so only a subclass can be instantiated.
 */
package com.daltador.alive.common.help_classes.permissions;

import android.Manifest;

public abstract class PermissionNotle  extends Permission
{

    @Override
    public EPermission getType() {
        return EPermission.POST_NOTIFICATIONS;
    }



    @Override
    public String getKey() {
        return Manifest.permission.POST_NOTIFICATIONS;
    }
}
