// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro;

public class CameraConfig {

    public enum DeviceCameraOrientation {
        ROTATION_0,
        ROTATION_90,
        ROTATION_180,
        ROTATION_270
    }
}
