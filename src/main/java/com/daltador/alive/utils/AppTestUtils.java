/*
 * Keeps the application and the default uncaught-exception handler captured when the class loads.
 * A private routine writes a throwable's stack trace, headed by device brand, model and Android
 * release, into a timestamped log in the cache directory's crash folder.
 */
package com.daltador.alive.utils;

import android.app.Application;
import android.os.Build;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppTestUtils {
    static Application application;
    //获取应用默认的异常捕获的Thread.UncaughtExceptionHandler
    static Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static void start(Application context) {
    }

    /**
     * 保存错误信息到文件中
     */
    private static void saveCrashInfoToFile(Throwable ex) {
        String cachePath = application.getCacheDir().getPath() + "/crash/";
        File dir = new File(cachePath);
        // mkdir creates only the last level, so it relies on the cache directory already existing.
        if (!dir.exists())
            dir.mkdir();
        // The timestamp has one-second resolution, so two reports in the same second go to the
        // same file name.
        String time = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault()).format(new Date());
        String fileName = "crash_" + time + ".log";
        File logFile = new File(cachePath + fileName);
        try {
            FileWriter fileWriter = new FileWriter(logFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            PrintWriter printWriter = new PrintWriter(bufferedWriter);
            ex.printStackTrace(printWriter);
            printWriter.flush();
            bufferedWriter.flush();
            fileWriter.flush();
            // Closing the PrintWriter also closes the writers it wraps, so the later close calls
            // have no further effect.
            printWriter.close();
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // FileWriter opens without append, so this second pass truncates the file. The file ends
        // up holding the header and trace written here.
        try {
            FileWriter fileWriter = new FileWriter(logFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            PrintWriter printWriter = new PrintWriter(bufferedWriter);
            printWriter.println("\uff1a");
            printWriter.println("\uff1a" + Build.BRAND);
            printWriter.println("\uff1a" + Build.MODEL);
            printWriter.println("\uff1a" + Build.VERSION.RELEASE);
            printWriter.println();
            printWriter.println("\uff1a");
            ex.printStackTrace(printWriter);
            printWriter.flush();
            bufferedWriter.flush();
            fileWriter.flush();
            printWriter.close();
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
