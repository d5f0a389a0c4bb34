// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro.device;

import android.os.Build;

import java.util.UUID;

public class DeviceInstance {

    private static final DeviceInstance INSTANCE = new DeviceInstance();

    private final String deviceId = UUID.randomUUID().toString();

    public static DeviceInstance getInstance() {
        return INSTANCE;
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** An id made for this process; no hardware id is read. */
    public String getDeviceId() {
        return deviceId;
    }
}
