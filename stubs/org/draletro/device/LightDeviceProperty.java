// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
package org.draletro.device;

import android.os.Build;

public class LightDeviceProperty {

    public static class VERSION {
        public static final int SDK_INT = Build.VERSION.SDK_INT;
    }
}
