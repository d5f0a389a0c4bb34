/*
 * Callback for one permission check, reporting whether it was granted and whether further asking
 * is blocked.
 */
package com.daltador.alive.common.help_classes.permissions;

public interface IPermissionListener {

    void onPermissionChecked(EPermission i__permission, boolean i__isGranted, boolean i__isNeverAskAgain);

}
