package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;

/**
 * Reports the result of checking several permissions at once.
 */
public interface IMultiplyPermissionListener extends IPermissionListener {
    /**
     * Вызызвается, когда производится проверка разрешений
     *
     * @param permissions Проверяемые разрешения
     * @param isGrants Массив, значение элемента которого указывает на то, выдано ли разрешение
     * @param all True, если все разрешения выданы, false - если нет
     */
    void onPermissionsChecked(final EPermission[] permissions, final Boolean[] isGrants, boolean all);
}
