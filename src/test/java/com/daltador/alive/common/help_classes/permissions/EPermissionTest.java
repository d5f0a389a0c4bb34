package com.daltador.alive.common.help_classes.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The request code of a permission answer is turned back into its permission by EPermission.fromInt.
 */
public class EPermissionTest {

    @Test
    public void requestCodesMapBackToTheFirstPermissionWithThatCode() {
        assertEquals(EPermission.CAMERA, EPermission.fromInt(1002));
        assertEquals(EPermission.POST_NOTIFICATIONS, EPermission.fromInt(1012));
        // READ_MEDIA_OLD shares 1001 with STORAGE, which is declared first
        assertEquals(EPermission.STORAGE, EPermission.fromInt(1001));
        assertThrows(IllegalArgumentException.class, () -> EPermission.fromInt(999));
    }
}
