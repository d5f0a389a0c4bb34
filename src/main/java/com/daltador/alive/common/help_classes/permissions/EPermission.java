/*
 * Gives each permission kind a fixed integer code and looks a kind up by its code. Codes are not
 * unique: READ_MEDIA_OLD reuses STORAGE's 1001.
 */
package com.daltador.alive.common.help_classes.permissions;

public enum EPermission {
    STORAGE(1001) ,
    CAMERA(1002),
    RECORD_AUDIO(1003),
    ACCOUNTS(1004),
    READ_CONTACTS(1005),
    SMS(1006),
    PHONE(1007),
    LOCATION(1008),
    INSTALL(1009),
    BLUETOOTH_CONNECT(1010),
    READ_MEDIA(1011),
    POST_NOTIFICATIONS(1012),
    READ_MEDIA_OLD(1001);


    public final int value;

    EPermission(int value) {
        this.value = value;
    }

    public static EPermission fromInt(int value) {
        EPermission eventType = null;
        EPermission[] enums = EPermission.values();
        // The scan follows declaration order and stops at the first match, so fromInt(1001)
        // returns STORAGE and never READ_MEDIA_OLD. A code with no match, such as 999, throws
        // IllegalArgumentException rather than returning null.
        for (EPermission enumValue : enums) {
            if (enumValue.value == value) {
                eventType = enumValue;
                break;
            }
        }
        if (eventType == null) {
            throw new IllegalArgumentException("EPermission - fromInt");
        }
        return eventType;
    }

}
