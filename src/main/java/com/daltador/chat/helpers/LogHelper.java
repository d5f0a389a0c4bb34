/*
 * Writes log lines either to the Android console or to dated text files under the app's external
 * files directory, as LogType chooses on each call.
 */
package com.daltador.chat.helpers;

import android.text.TextUtils;
import android.util.Log;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.log.LogUtils;

import java.io.File;
import java.io.FileWriter;

public class LogHelper {
  public final String LOG_FILE = "myLog";
  public static final String LOG_NORMAL = "log_normal";
  public static final String LOG_ERROR = "log_error";

  private String mLogDir = null;

  public enum LogType {
    NULL, CONSOLE, FILE
  }
  

  public void setLog(String tag, String msg) {

  }

  /**
   * A null message is dropped, and the NULL type writes nothing.
   */
  public void log(String tag, String msg, LogType type) {
    if (msg == null) {
      return;
    }
  
    switch (type) {
      case NULL:
        break;
      case CONSOLE:
        logConsole(tag, msg);
        break;
      case FILE:
        logFile(tag, msg);
        break;
      default:
        break;
    }
  }

  private synchronized void logFile(String tag, String msg) {
    // Files are daily. Tag E writes to log_error plus today's yyyy-MM-dd plus .txt, and any other
    // tag writes to log_normal plus the date.
    String strfileName = LogGlobal.ERROR.equals(tag) ? LOG_ERROR + DateHelper.getDate() + ".txt" : LOG_NORMAL + DateHelper
        .getDate() + ".txt";
    
    String strLogInfo = DateHelper.getDateTime() + " " + tag + " " + msg + "\n";
    // getExternalFilesDir may return null when storage is unavailable; the directory is then left
    // null and nothing is written.
    File logDir = ContextHelper.getApplicationContext().getExternalFilesDir(null);
    mLogDir = logDir != null ? logDir.getAbsolutePath() + "/" : null;
    if (!TextUtils.isEmpty(mLogDir)) {
      try {
        // The file is opened in append mode, so each call adds one line. The same line is then
        // also appended to log_error.txt whatever the tag; any exception ends the write and is
        // logged and reported.
        FileWriter fw = new FileWriter(mLogDir + strfileName, true);
        fw.write(strLogInfo);
        fw.close();
        
        fw = new FileWriter(mLogDir + LOG_ERROR + ".txt", true);
        fw.write(strLogInfo);
        fw.close();
        
      } catch(Exception e) {
        LogUtils.d("IMHelp",e.getMessage());
        DataCollectHelper.getInstance().logCatchError(e);
      }
    }
  }

  private synchronized void logConsole(String tag, String msg) {
    // Every line is logged under the tag myLog; only tag E uses error level, and all others use
    // info.
    switch (tag) {
      case LogGlobal.NORMAL:
        Log.i(LOG_FILE, msg);
        break;
      case LogGlobal.ERROR:
        Log.e(LOG_FILE, msg);
        break;
      default:
        Log.i(LOG_FILE, msg);
        break;
    }
  }
}
