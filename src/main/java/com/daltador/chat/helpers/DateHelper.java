/*
 * Static helpers that format the current or a given date with device-locale SimpleDateFormat
 * instances built on each call. They also give a year difference, a same-day check and a
 * five-minute staleness check.
 */
package com.daltador.chat.helpers;

import com.daltador.alive.common.help_classes.DataCollectHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期处理类
 */
public class DateHelper {
    /**
     * 获取当前时间
     * @return String
     */
    public static String getTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
    }
    /**
     * 获取当前日期
     * @return String
     */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 获取当前日期和时间
     * @return String
     */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).format(new Date());
    }

    public static String getDateTime(String strFormat) {
        return new SimpleDateFormat(strFormat,Locale.getDefault()).format(new Date());
    }

    /**
     * 获取几天前/后的日期
     */
    public static String getDate(int diff) {
        Calendar calendar = Calendar.getInstance();
        // calendar.DATE is the static Calendar.DATE field; a diff of -1 gives the previous day and
        // 1 gives the next.
        calendar.add(calendar.DATE, diff);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * 时间转为字符串
     */
    public static String formatPM(Date date){
        // hh pads the hour to two digits and a adds the locale's AM/PM marker, so the output
        // follows the device language.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    /**
     * 时间转为字符串
     */
    public static String formatDay(String strDate){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            // The input must start with yyyy-MM-dd HH:mm:ss. If parsing fails, the original string
            // is returned as it was.
            date = sdf1.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            DataCollectHelper.getInstance().logCatchError(e);
            return strDate;
        }
        return sdf2.format(date);
    }

    /**
     * 返回日期的差
     *
     * @param date1
     * 			较早的时间
     * @param date2
     * 			较晚的时间
     * @return 相差年数
     */
    public static int getDiffYears(Date date1, Date date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // Counts whole years: two dates one year apart in the same month, with date1 on day 10 and
        // date2 on day 9, give 1 - 1 = 0.
        int result = calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
        // 判断月和日
        if (calendar1.get(Calendar.MONTH) > calendar2.get(Calendar.MONTH)
                || (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DATE) > calendar2.get(Calendar.DATE))) {
            result--;
        }
        return result;
    }

    /**
     * 判断两个时间是否为同一天
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // Compares the yyyy-MM-dd text of both dates in the default zone; the fixed locale keeps
        // that text independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return simpleDateFormat.format(date1).equals(simpleDateFormat.format(date2));
    }

    /**
     * @param dateStart 时间较大
     * @param dateEnd 时间较小
     *
     * @return 是否过期
     */
    public static boolean isTimeOld(long dateStart, long dateEnd) {
        final long WEIGHTS = 5 * 60 * 1000;
        // The absolute value makes the argument order irrelevant. A gap of exactly 300000 ms, five
        // minutes, already counts as old.
        return Math.abs(dateStart - dateEnd) >= WEIGHTS;
    }
}
