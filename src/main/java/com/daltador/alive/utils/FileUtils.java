package com.daltador.alive.utils;

import java.io.File;

public class FileUtils {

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
