/*
 * Static helpers for date strings in yyyy-MM-dd HH:mm:ss form. Two of them pad a string to
 * millisecond precision and hand it, with a pattern, to ChatTime's UI instance. Others parse a
 * string to epoch milliseconds or compute a whole-day difference, and formatSeconds renders a
 * seconds count as mm:ss.
 */
package com.daltador.alive.utils;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {

  public static String getLocalTime(String dateline) {
    if (TextUtils.isEmpty(dateline)) {
      return "";
    }
    String dateFormat = "yyyy-MM-dd";
    // A 10-character date gets midnight appended and keeps the date-only pattern; a 19-character
    // date-time gets .000 and switches to the date-time pattern; any other length passes through
    // unchanged with the date-only pattern.
    if (dateline.length() == 10) {
      dateline = dateline + " 00:00:00.000";
    } else if (dateline.length() == 19) {
      dateline = dateline + ".000";
      dateFormat = "yyyy-MM-dd HH:mm:ss";
    }
    return ChatTime.getUiInstance().formatLocalDate(dateline, dateFormat);
  }

  public static long getLocalTimeMillis(String dateline) {
    try {
      SimpleDateFormat format = StringHelper.createFormat("yyyy-MM-dd HH:mm:ss");
      return format.parse(dateline).getTime();
    } catch (ParseException e) {
      // A parse failure yields 0, the same value as the epoch itself.
      return 0;
    }
  }
  public static String getLocalTimeNoYear(String dateline) {
    if (TextUtils.isEmpty(dateline)) {
      return "";
    }
    String dateFormat = "HH:mm:ss";
    if (dateline.length() == 10) {
      dateline = dateline + " 00:00:00.000";
    } else if (dateline.length() == 19) {
      dateline = dateline + ".000";
    }
    return ChatTime.getUiInstance().formatLocalDate(dateline, dateFormat);
  }

  public static long getParseTime(String time1, String time2) {
    if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)) {
      return 0;
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    try {
      Date d1 = sdf.parse(time1);
      Date d2 = sdf.parse(time2);
      long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
      // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1;
      // empty or unparseable input also gives 0.
      return diff / 1000 / 60 / 60 / 24;
    } catch (Exception e) {
      return 0;
    }
  }


  public static String formatSeconds(int timeInSeconds) {
    // Minutes are not wrapped into hours: 3725 seconds gives 62:05.
    int minutes = timeInSeconds / 60;
    int seconds = timeInSeconds % 60;

    String strMinute = String.format("%02d", minutes);
    String strSecond = String.format("%02d", seconds);

    return strMinute + ":" + strSecond;
  }
}
