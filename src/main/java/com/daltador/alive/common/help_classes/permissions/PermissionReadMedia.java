/*
 * Ties the READ_MEDIA kind to Android's READ_MEDIA_IMAGES manifest string.
 */
package com.daltador.alive.common.help_classes.permissions;

import static android.Manifest.permission.READ_MEDIA_IMAGES;

public abstract class PermissionReadMedia  extends Permission
{

    @Override
    public EPermission getType() {
        return EPermission.READ_MEDIA;
    }



    /**
     * Only the images permission is returned as the key for this kind.
     */
    @Override
    public String getKey() {
        return READ_MEDIA_IMAGES;
    }
}
