package com.daltador.alive.utils;

import java.io.File;

public class FileUtils {

    /**
     * Makes the directory with its missing parents; true when it exists afterwards.
     */
    public static boolean createDirectoryAtPath(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Deletes the file, or the directory with everything in it. Files that cannot be deleted are
     * skipped; nothing is thrown.
     */
    public static void deleteAllFilesSafely(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteAllFilesSafely(child);
                }
            }
        }
        try {
            file.delete();
        } catch (SecurityException ignored) {
        }
    }
}
