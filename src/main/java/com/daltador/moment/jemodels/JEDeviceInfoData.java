/*
 * Builds a JSON entry describing the running app and device. The package-private constructor
 * writes the app version, two constants and a device-type bit mask under short keys.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.serialization.JsonEntry;

public class JEDeviceInfoData extends JsonEntry {

    private static final int ANDROID=2;
    private static final int APP_TYPE=0;

    JEDeviceInfoData() {
        put("v", My.Application.getVersion());
        put("ostp", ANDROID);
        put("dtp", getDeviceType());
        put("app", APP_TYPE);
    }

    /**
     * Combines flags: tablet kinds set bit 1, phone kinds bit 2 and an emulator bit 4. A phone
     * emulator gives 2|4 = 6, and an unrecognised real device gives 0.
     */
    private int getDeviceType() {
        int value = 0;
        My.EDeviceType deviceType = My.Device.getDeviceType();
        if (deviceType == My.EDeviceType.TABLET || deviceType == My.EDeviceType.TABLET_HD) {
            value |= 1;
        }
        if (deviceType == My.EDeviceType.PHONE || deviceType == My.EDeviceType.PHONE_HD) {
            value |= 2;
        }
        if (My.Device.isEmulator()) {
            value |= 4;
        }
        return value;
    }
}
