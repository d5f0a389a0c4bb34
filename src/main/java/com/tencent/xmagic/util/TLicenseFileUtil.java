/*
 * Helpers that move whole files between memory and storage, as UTF-8 strings or raw bytes. Each
 * opens a stream, does one read or write, and closes the stream in finally. Errors are logged or
 * ignored rather than thrown, so callers get an empty string, null or nothing back.
 */
package com.tencent.xmagic.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TLicenseFileUtil {

    public static String readAssetFile(Context context, String filename) {
        String result = "";

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(filename);
            // Sizes the buffer from available() and reads once; if that read returns 0 or -1,
            // result stays the empty string.
            byte[] buffer = new byte[inputStream.available()];
            int bytes = inputStream.read(buffer);
            if (bytes > 0) {
                result = new String(buffer, "utf-8");
            }
        } catch (IOException e) {
            Log.e("FileUtil", "read asset file failed.", e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return result;
    }


    public static String readFile(String fileName){
        File f = new File(fileName);
        // A missing path gives null, unlike a failed read, which gives the empty string.
        if (!f.exists()){
            Log.e("FileUtil", "TLicenseFileUtil: readFile is not exists");
            return null;
        }
        String result = "";
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(f);
            // Buffer length comes from the file length cast to int, and the whole buffer is
            // decoded as UTF-8 after one read.
            byte[] buffer = new byte[(int) f.length()];
            stream.read(buffer);
            result = new String(buffer, "utf-8");
        } catch (Exception e) {

        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }
        return result;
    }


    public static void writeFile(String path, byte[] data) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            file = new File(path);
            // Creates or truncates the file at path; bytes go through a buffering wrapper.
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(data);
        } catch (Exception e) {
            Log.e("FileUtil", "write file failed.", e);
        } finally {
            try {
                // Closing the buffered stream flushes its pending bytes into fos before fos itself
                // is closed.
                if (bos != null) {
                    bos.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
