/*
 * Uncaught-exception handler that appends a text crash report to the error log file and then hands
 * the exception to the previous default handler. The constructor reads the app's version name and
 * code once. bindReporter installs a chaining instance as the process-wide default. A report is
 * written only while external storage is mounted. It holds the time, the version, the thread, and
 * every throwable in the cause chain with its stack trace.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExceptionHelper implements Thread.UncaughtExceptionHandler {

	private final DateFormat formatter = new SimpleDateFormat("dd.MM.yy HH:mm");
    private String versionName = "0";
    private int versionCode = 0;
    private final Thread.UncaughtExceptionHandler previousHandler;

    private ExceptionHelper(Context context, boolean chainHandlers) {

    	PackageManager manager = context.getPackageManager();

    	PackageInfo info;
    	// If the package lookup fails, the defaults "0" and 0 appear in the report.
    	try {
    		info = manager.getPackageInfo(context.getPackageName(), 0);
    		versionName = info.versionName;
    		versionCode = info.versionCode;
    	} catch (PackageManager.NameNotFoundException e) {
    	}

    	// The previous handler is captured at construction time. reportOnlyHandler leaves it null,
    	// so that instance stops after writing the report.
    	if(chainHandlers) {
    		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    	} else {
    		previousHandler = null;
    	}
    }

    static ExceptionHelper inContext(Context context) {
		return new ExceptionHelper(context, true);
	}

    static ExceptionHelper reportOnlyHandler(Context context) {
		return new ExceptionHelper(context, false);
	}

    /**
     * Calling this twice chains the second handler in front of the first, so each crash is then
     * reported twice.
     */
    public static void bindReporter(Context context) {
		Thread.setDefaultUncaughtExceptionHandler(inContext(context));
	}

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        String state = Environment.getExternalStorageState();
        Date now = new Date(System.currentTimeMillis());

        if (Environment.MEDIA_MOUNTED.equals(state)) {

        	StringBuilder report = new StringBuilder();

        	report.append("\n\n\n");
        	report.append(formatter.format(now));
        	report.append("\n");

        	report.append(String.format("Version: %s (%d)\n", versionName, versionCode));
        	report.append(thread.toString());
        	report.append("\n");

        	processThrowable(exception, report);
        	addRecord(report.toString());

			LogWriter.e(report.toString(), exception);
        }

        // Chaining lets the platform's default handling, such as ending the process, still run
        // after the report is written.
        if(previousHandler != null) {
        	previousHandler.uncaughtException(thread, exception);
        }
    }

	/**
	 * Appends to the error log file, creating its parent directory when needed. Write errors are
	 * swallowed, so the caller gets no signal of failure.
	 */
	public static void addRecord(String data) {

		File reportFile = new File(PathHelper.getErrorLogPath());
		File reportsDir = reportFile.getParentFile();

		if ((reportsDir.isDirectory() || reportsDir.mkdirs())) {
			FileWriter writer = null;
			try {
				writer = new FileWriter(reportFile, true);
				writer.write(data);
			} catch (IOException e) {
			} finally {
				try {
					if (writer != null)
						writer.close();
				} catch (IOException e) {
				}
			}
		}
	}

    /**
     * Recurses through getCause and appends one block per throwable. A null throwable ends the
     * chain.
     */
    public static void processThrowable(Throwable exception, StringBuilder report) {
    	if(exception == null) {
    		return;
    	}

    	StackTraceElement[] trace = exception.getStackTrace();

    	report.append("Exception: ");
    	report.append(exception.getClass().getName());
    	report.append("\n");
    	report.append("Message: ");
    	report.append(exception.getMessage());
    	report.append("\n");

    	report.append("Stacktrace:");
    	report.append("\n");

    	for(StackTraceElement e : trace) {
    		report.append("at ");
    		report.append(e.toString());

            // Appends the line number again in a separate suffix. It is negative when the line is
            // unknown.
            report.append(String.format("(line: %s)", String.valueOf(e.getLineNumber())));

    		report.append("\n");
    	}

    	processThrowable(exception.getCause(), report);
    }
}
