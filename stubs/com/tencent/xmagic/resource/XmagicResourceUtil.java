// Stand-in for the absent part of the Tencent Xmagic SDK (com.tencent.xmagic): resource helpers. Model
// files are copied for real; adding bundles to the engine's light assets needs the absent engine and is
// refused.
package com.tencent.xmagic.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.tencent.xmagic.listener.AddBundleToLightAssetsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class XmagicResourceUtil {

    static final int OK = 0;
    static final int ERROR_INVALID_PARAMS = -1;
    static final int ERROR_COPY_FAILED = -2;
    static final int ERROR_ENGINE_ABSENT = -3;

    private static String sResourceDir;

    public static void setResourceDir(String dir) {
        sResourceDir = dir;
    }

    /** Bundles the engine should load at start; the engine is absent, so there are none. */
    public static Map<String, String> readBundleMap(String resDir) {
        return new HashMap<>();
    }

    public static void addBundlesToLightAssets(Map<String, String> bundles, String rootDir,
                                               AddBundleToLightAssetsListener listener) {
        if (listener != null) {
            listener.onResult(ERROR_ENGINE_ABSENT, "effect engine not available");
        }
    }

    /** Copies the AI model folder from src into dst (dst defaults to the resource folder). */
    public static int copyAiModeFiles(String src, String dst) {
        if (TextUtils.isEmpty(dst)) {
            dst = sResourceDir;
        }
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || !new File(src).exists()) {
            return ERROR_INVALID_PARAMS;
        }
        try {
            copy(new File(src), new File(dst));
            return OK;
        } catch (IOException e) {
            return ERROR_COPY_FAILED;
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            String[] names = from.list();
            if (names != null) {
                for (String name : names) {
                    copy(new File(from, name), new File(to, name));
                }
            }
            return;
        }
        try (InputStream in = new FileInputStream(from)) {
            write(in, to);
        }
    }

    /** Copies the AI model folder from the app's assets into the resource folder. */
    public static int copyAiModeFilesFromAssets(Context context, String assetsPath) {
        if (context == null || TextUtils.isEmpty(assetsPath) || TextUtils.isEmpty(sResourceDir)) {
            return ERROR_INVALID_PARAMS;
        }
        try {
            copyAsset(context.getAssets(), assetsPath, new File(sResourceDir, new File(assetsPath).getName()));
            return OK;
        } catch (IOException e) {
            return ERROR_COPY_FAILED;
        }
    }

    private static void copyAsset(AssetManager assets, String path, File to) throws IOException {
        String[] names = assets.list(path);
        if (names != null && names.length > 0) {
            to.mkdirs();
            for (String name : names) {
                copyAsset(assets, path + "/" + name, new File(to, name));
            }
            return;
        }
        try (InputStream in = assets.open(path)) {
            write(in, to);
        }
    }

    private static void write(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
