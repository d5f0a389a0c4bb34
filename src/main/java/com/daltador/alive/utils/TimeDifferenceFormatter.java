/*
 * Turns a UTC timestamp string into a short label relative to the device's current day: a time for
 * today, a localized yesterday prefix plus the time, a weekday name within the past week, or a
 * dotted date otherwise. formatTimeDifference parses the string, shifts it to the system zone and
 * tests these cases in order. isSameDay compares calendar dates only. Input that cannot be parsed
 * comes back unchanged.
 */
package com.daltador.alive.utils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.ChronoUnit;

public class TimeDifferenceFormatter {
  /**
   * The input carries no zone and no fraction, so a value with trailing milliseconds or a T
   * separator fails to parse and is returned as given.
   */
  private static final DateTimeFormatter INPUT_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  public static String formatTimeDifference(String utcDateline) {
    if (utcDateline == null || utcDateline.isEmpty()) {
      return "";
    }

    try {
      // Parse UTC date string
      LocalDateTime utcLocalDateTime = LocalDateTime.parse(utcDateline, INPUT_FORMATTER);
      ZonedDateTime utcDateTime = utcLocalDateTime.atZone(ZoneOffset.UTC);

      // Convert to local time
      ZoneId localZone = ZoneId.systemDefault();
      // Day boundaries are judged in local time: 22:30 UTC in a UTC+8 zone becomes 06:30 the next
      // day, so a string dated yesterday in UTC can show as today.
      ZonedDateTime localDateTime = utcDateTime.withZoneSameInstant(localZone);
      ZonedDateTime now = ZonedDateTime.now(localZone);

      // 今天：只显示时间 "HH:mm"
      if (isSameDay(localDateTime, now)) {
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
        return localDateTime.format(timeFormatter);
      }

      // 昨天：显示 str_yesterday + "HH:mm"
      if (isSameDay(localDateTime, now.minusDays(1))) {
        DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
        // The yesterday string is joined to the time with no separator added.
        return ContextHelper.getString(R.string.str_yesterday) + localDateTime.format(timeFormatter);
      }

      // 两天前到6天前：显示星期
      long daysDiff = ChronoUnit.DAYS.between(localDateTime.toLocalDate(), now.toLocalDate());
      if (daysDiff >= 2 && daysDiff < 7) {
        return localDateTime.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
      }

      // 超过一周：
      // 同年：显示 "M.d."（不足两位的月/日不补零）
      // 不同年：显示 "yyyy.M.d"
      if (localDateTime.getYear() == now.getYear()) {
        DateTimeFormatter sameYearFormatter = DateTimeFormatter.ofPattern("M.d.", Locale.getDefault());
        return localDateTime.format(sameYearFormatter);
      } else {
        DateTimeFormatter diffYearFormatter = DateTimeFormatter.ofPattern("yyyy.M.d", Locale.getDefault());
        return localDateTime.format(diffYearFormatter);
      }

    } catch (Exception e) {
      e.printStackTrace();
      return utcDateline;
    }
  }

  private static boolean isSameDay(ZonedDateTime time1, ZonedDateTime time2) {
    if (time1 == null || time2 == null) {
      return false;
    }
    return time1.toLocalDate().isEqual(time2.toLocalDate());
  }
}
