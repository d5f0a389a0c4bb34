// Stand-in for the effect engine (org.draletro) that the Xmagic wrapper drives. The native light-sdk engine
// is not rebuilt here; this plain stand-in lets the wrapper run and applies no effect.
// The engine's table of phone models is absent; the level is worked out from memory and cores.
package org.draletro.device;

import android.app.ActivityManager;
import android.content.Context;

public class OfflineConfig {

    private static String sAssetsPath;
    private static String sReason = "unknown";

    public static void setAssetsPath(String path) {
        sAssetsPath = path;
    }

    /** 1 (very low) to 5 (high). */
    public static int getPhonePerfLevel(Context context) {
        long totalMem = 0;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            totalMem = info.totalMem;
        }
        int cores = Runtime.getRuntime().availableProcessors();
        long gb = totalMem / (1024L * 1024L * 1024L);
        int level;
        if (gb >= 8 && cores >= 8) {
            level = 5;
        } else if (gb >= 6 && cores >= 8) {
            level = 4;
        } else if (gb >= 4) {
            level = 3;
        } else if (gb >= 2) {
            level = 2;
        } else {
            level = 1;
        }
        sReason = "memory " + gb + " GB, " + cores + " cores";
        return level;
    }

    public static String getPhonePerfLevelReason() {
        return sReason;
    }
}
