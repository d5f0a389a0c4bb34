/*
 * Loads a fixed set of native libraries, either from a caller-given directory or by name from the
 * default library path. setLibPathAndLoad sets a shared static flag and then loads;
 * setLibraryPathAndLoad reads that flag and loads by name only when setLibPathAndLoad has not run
 * yet.
 */
package org.draletro.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class XmagicLibHelper {

    private static final String TAG = XmagicLibHelper.class.getSimpleName();
    private static final String ENTERPRISE_COMBO_TYPE = "BASIC";
    /**
     * Set before any load is attempted, so it stays true even when loading fails.
     */
    private static boolean mLibPathSet;

    // Loads the library from the given directory first, then falls back to the system library path.
    private static boolean loadLib(String libDir, String name) {
        Log.w(TAG, "loadLib: path=" + libDir + ",libName=" + name);
        boolean success = false;
        try {
            // Builds a file path such as "/data/libs/" plus "pag" giving "/data/libs/libpag.so",
            // so libDir must already end with a separator.
            System.load(libDir + "lib" + name + ".so");
            success = true;
            Log.w(TAG, "loadLib: try 1 success");
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "loadLib try 1: error=" + e.toString());
            try {
                System.loadLibrary(name);
                success = true;
                Log.w(TAG, "loadLib: try 2 success");
            } catch (UnsatisfiedLinkError e_) {
                Log.w(TAG, "loadLib try 2: error=" + e_.toString());
            }
        }
        return success;
    }

    public static boolean setLibPathAndLoad(String libDir) {
        mLibPathSet = true;
        Log.w(TAG, "setLibPath: path=" + libDir);
        // A null or empty directory loads only light-sdk by name, skipping the other libraries.
        if (TextUtils.isEmpty(libDir)) {
            try {
                System.loadLibrary("light-sdk");
                Log.w(TAG, "setLibPathAndLoad,light-sdk,success");
                return true;
            } catch (UnsatisfiedLinkError e) {
                Log.e(TAG, "setLibPathAndLoad,light-sdk,error=" + e.toString());
                return false;
            }
        }
        if (!libDir.endsWith(File.separator)) {
            libDir += File.separator;
        }
        // Its result is ignored, so its failure does not stop loading; tecodec, pag and light-sdk,
        // in that order, each return false on failure, leaving earlier libraries loaded.
        loadLib(libDir,"YTCommonXMagic");
        if (!loadLib(libDir, "tecodec")) {
            return false;
        }
        String[] libNames = new String[]{"pag", "light-sdk"};
        for (String name : libNames) {
            if (!loadLib(libDir, name)) {
                return false;
            }
        }
        return true;
    }

    public static boolean setLibraryPathAndLoad() {
        Log.w(TAG, "XmagicLibHelper constructor，" + " mLibPathSet=" + mLibPathSet);
        // Once the flag is set, later calls return true without loading anything.
        if (!mLibPathSet) return setLibPathAndLoad(null);
        return true;
    }
}
