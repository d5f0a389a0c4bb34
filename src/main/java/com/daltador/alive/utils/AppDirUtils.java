/*
 * Builds the app's storage paths: an app-specific home directory (external cache or internal
 * files), a fixed folder under the external storage root, and named subfolders created on demand.
 * It also turns strings or bytes into an MD5 hex digest. getGiftVideo chains getHomePath into
 * getThirdDirPath, so a failed lookup or directory creation comes back as an empty string rather
 * than an exception.
 */
package com.daltador.alive.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.daltador.alive.help_classes.ContextHelper;

import java.io.File;
import java.security.MessageDigest;

/**
 * 应用目录管理 <目录及子目录>
 */
public class AppDirUtils {

    public static final String SYSTEM_SEPARATOR = System.getProperty("file.separator");
    /**
     * This holds the external storage directory path, on which getExternalPath is built.
     */
    private static final String PATH_EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String DIR_HOME = "room";

    private static final String GIFT_VIDEO = "gift_video";


    public static String getHomePath() {
        return getHomePath(false);
    }

    public static String getHomePath(boolean cacheDir) {

        String appRootDir = "";
        appRootDir += getExternalFilesDir(cacheDir);
        return appRootDir;
    }

    private static String getExternalFilesDir(boolean cacheDir) {
        File dir = null;
        //在/sdcard/Android/data/package/目录下创建
        if (Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            //可以使用外部存储
            if (cacheDir) {
                try {
                    //获取Cache目录
                    dir = ContextHelper.getApplication().getExternalCacheDir();
                } catch (Exception e) {
                }

            } else {
                try {
                    dir = ContextHelper.getApplication().getFilesDir();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                //获取内部可行性目录
                dir = ContextHelper.getApplication().getFilesDir();
            } catch (Exception e) {
            }
        }
        if (dir == null) {
            return "";
        }
        return dir.getAbsolutePath();
    }


    public static String getExternalPath() {

        String appRootDir = "";
        appRootDir += PATH_EXTERNAL_ROOT;
        appRootDir += SYSTEM_SEPARATOR + DIR_HOME;

        return appRootDir;
    }

    /**
     * The name is appended only when it is non-empty. The path is returned only if FileUtils
     * reports the directory as created, otherwise empty. An empty parent gives a root-level
     * result, e.g. "" with "gift_video" becomes "/gift_video".
     */
    public static String getThirdDirPath(String parent, String name) {
        StringBuilder targetPath = new StringBuilder();
        targetPath.append(parent);
        if (!TextUtils.isEmpty(name)) {
            targetPath.append(SYSTEM_SEPARATOR);
            targetPath.append(name);
        }

        if (FileUtils.createDirectoryAtPath(targetPath.toString())) {
            return targetPath.toString();
        } else {
            return "";
        }
    }

    public static String getGiftVideo() {
        return getThirdDirPath(getHomePath(), GIFT_VIDEO);
    }


    /**
     * 获取md5
     */
    public static String getMD5(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // getBytes uses the platform default charset, so non-ASCII input hashes according to that
        // charset.
        return getMD5(url.getBytes());
    }

    /**
     * 获取md5
     */
    public static String getMD5(byte[] input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            byte[] digestbuff = messageDigest.digest();
            return getString(digestbuff);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Each signed byte is shifted into 0..255 and padded to two lowercase hex digits: -1 becomes
     * 255 and then "ff", and 10 becomes "0a". A 16-byte MD5 digest therefore gives 32 characters.
     */
    private static String getString(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                int v = b[i];
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
