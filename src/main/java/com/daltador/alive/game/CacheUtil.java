/*
 * Caches URL content as files under web_cache in the app's cache directory, one file per URL named
 * by urlToFilename. init creates the directory and must run before the other methods, which use
 * cacheDir. getCache serves a stored file or downloads it first. checkCache empties and recreates
 * the whole directory.
 */
package com.daltador.alive.game;

import android.content.Context;
import android.util.Log;

import com.daltador.alive.common.help_classes.DirHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;

public class CacheUtil {

    private int gameid = 0;
    private String cacheName = "web_cache";
    private File cacheDir = null;
    private Context mContext = null;

    public void init(Context context){
        this.mContext = context;

        gameid = gameid;
        cacheDir = new File(mContext.getCacheDir(), cacheName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
            cacheDir.setWritable(true);
        }
    }

    public void checkCache(String gameVer, int newgameid){
        // Contents are cleared before the delete because File.delete fails on a non-empty
        // directory.
        DirHelper.clearDirectory(cacheDir.getPath());
        cacheDir.delete();
        cacheDir.mkdirs();
        cacheDir.setWritable(true);
    }
    public void deleteCache(int gameid){

    }
    public InputStream getCache(String strURL) {
        String strURL2 = strURL.toString();
        String strFilename = urlToFilename(strURL);
        File cacheFile = new File(cacheDir, strFilename);
        // On a miss the URL is streamed into the cache file in 1024-byte chunks, then that file is
        // reopened for the caller. On any failure the partial file is deleted and null returned,
        // so the next call downloads again.
        if (!cacheFile.exists()) {
            Log.d("Save Cache : ", strURL.toString());
            try {
                InputStream inputStream = new URL(strURL2).openStream();
                File cachedFile = new File(cacheDir, strFilename);
                FileOutputStream outputStream = new FileOutputStream(cachedFile);
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.close();
                inputStream.close();
                return new FileInputStream(cacheFile);
            } catch (Exception e) {
                cacheFile.delete();
                return null;
            }
        } else {
            Log.d("Get Cache : ", strURL.toString());
            try {
                // A hit never touches the network; null comes back only if the stored file cannot
                // be opened.
                return new FileInputStream(cacheFile);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static String urlToFilename(String url) {
        try {
            // SHA-256 gives 32 bytes, each written as two lowercase hex digits, so every name is
            // 64 characters; if hashing fails, the decimal String.hashCode, possibly with a
            // leading minus, is used instead.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(url.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                hexString.append(String.format("%02x", b));
            }

            return hexString.toString();

        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
