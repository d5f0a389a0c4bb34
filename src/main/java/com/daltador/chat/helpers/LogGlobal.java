/*
 * Static logging front end over one LogHelper. logTag passes messages through a tag filter and
 * sends them to the console, and sends lines tagged N or E to a file as well; log(String) prefixes
 * the caller found on the stack. logClass filters by the calling class instead, using show and
 * hide lists.
 */
package com.daltador.chat.helpers;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class LogGlobal {
  public static final String NORMAL = "N";
  public static final String ERROR = "E";
  private static ArrayList<String> mTags = new ArrayList<String>();
  private static boolean mShowAllTags = false; // 是否显示所有tag的打印
  private static boolean mShowAllClasses = false; // 是否显示所有Classes的打印
  private static boolean LOG_FILE_NORMAL = true; // 是否将打印信息记录到文件
  private static boolean LOG_FILE_ERROR = true; // 是否将打印信息记录到文件

  // ---------- 以下代码用于自动获取调用方的类名、方法-----------
  private static LogHelper mLog = new LogHelper();
  private static String mClassName = LogGlobal.class.getName();
  private static ArrayList<String> mMethods = new ArrayList<String>();
  private static ArrayList<String> mShowClassNames = new ArrayList<String>();

  private static ArrayList<String> mHideClassNames = new ArrayList<String>();

  static {
    // This block runs after mMethods is assigned, because static initializers go in textual order;
    // placed above that field, it would find the list null.
    for (Method method : LogGlobal.class.getDeclaredMethods()) {
      mMethods.add(method.getName());
    }
  }

  // ---------- 以上代码用于自动获取调用方的类名、方法-----------
  public static void setLog(String tag, String msg) {
    mLog.setLog(tag, msg);
  }

  public static void init(LogHelper.LogType type) {

  }

  /**
   * 输出日志信息
   */
  public static void log(String msg) {
    // Only this method adds the caller prefix; logError and log(tag, msg) pass the text through
    // unchanged.
    msg = getCaller() + msg;
    logTag(NORMAL, msg);
  }

  /**
   * 输出错误日志信息
   */
  public static void logError(String msg) {
    logTag(ERROR, msg);
  }

  private static String getCaller() {
    String ret = "";

    StackTraceElement[] traces = Thread.currentThread().getStackTrace();
    if (traces != null && traces.length > 4) {
      // The fixed index 4 depends on the exact call chain from log(String) into getCaller; calling
      // getCaller at any other depth names the wrong frame.
      ret = traces[4].getClassName() + "." + traces[4].getMethodName() + "(" + traces[4].getLineNumber() + ")--";

    }

    return ret;
  }

  /**
   * 输出日志信息， tag是附加到输出信息前的标签
   */
  public static void log(String tag, String msg) {
    logTag(tag, msg);
  }

  /**
   * 设置打印此tag的信息
   */
  public static void addShowTag(String tag) {
    mTags.add(tag);
  }


  private static void logTag(String tag, String msg) {
    // An empty tag falls back to N, and an empty or null message becomes an empty string.
    if (TextUtils.isEmpty(tag)) {
      tag = NORMAL;
    }

    if (TextUtils.isEmpty(msg)) {
      msg = "";
    }

    // Nothing is written unless the tag was added with addShowTag or mShowAllTags is set. A shown
    // tag always goes to the console, and also to a file when it is N or E.
    if (mShowAllTags || mTags.contains(tag)) {
      mLog.log(tag, msg, LogHelper.LogType.CONSOLE);
      if (LOG_FILE_NORMAL && NORMAL.equals(tag)) {
        mLog.log(tag, msg, LogHelper.LogType.FILE);
      }
      if (LOG_FILE_ERROR && ERROR.equals(tag)) {
        mLog.log(tag, msg, LogHelper.LogType.FILE);
      }
    }
  }

  /**
   * 允许所有Class
   */
  public static void allowAllClass() {
    mShowAllClasses = true;
  }

  // 添加允许打印此类/只允许打印此类，一旦添加则不能打印其他未添加的类
  public static void addShowClasss(Class<?> clazz) {
    mShowClassNames.add(clazz.getName());
  }

  // 添加不允许打印此类
  public static void addHideClasss(Class<?> clazz) {
    mHideClassNames.add(clazz.getName());
  }

  /**
   * 获取不含包名的类名
   */
  public static String getSimpleClassName(String className) {
    if (className != null) {
      int pos = className.lastIndexOf('.');
      if (pos >= 0) {
        // Keeps the text after the last dot, so pkg.sub.Outer$Inner gives Outer$Inner; a name
        // without a dot, or null, comes back as it was.
        className = className.substring(pos + 1, className.length());
      }
    }
    return className;
  }


  public static void logClass(String msg) {
    // Does nothing unless allowAllClass was called or at least one class was added with
    // addShowClasss.
    if (msg != null && (mShowAllClasses || mShowClassNames.size() > 0)) {
      StackTraceElement[] stackTraceElements = (new Throwable()).getStackTrace();
      for (StackTraceElement stackTraceElement : stackTraceElements) {
        // Frames are skipped by class name and by any method name declared in this class, so an
        // outside method whose name matches one of these, such as log, is skipped as well.
        if (!mClassName.equals(stackTraceElement.getClassName()) && !mMethods.contains(stackTraceElement
            .getMethodName())) {
          String className = stackTraceElement.getClassName();
          if (mShowAllClasses || mShowClassNames.contains(className)) {
            // The hide list takes precedence over both the show list and allowAllClass.
            if (!mHideClassNames.contains(className)) {
              String tag = getSimpleClassName(className) + ":" + stackTraceElement.getMethodName();
              mLog.log(tag, msg, LogHelper.LogType.CONSOLE);
            }
          }
          // 只处理第一个外部调用方
          break;
        }
      }
    }
  }


}
