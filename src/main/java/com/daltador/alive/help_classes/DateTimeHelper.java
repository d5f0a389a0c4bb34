/*
 * Converts between Date objects, epoch milliseconds and text: fixed-pattern formatting and
 * parsing, relative "last seen" labels, chat timestamps and zero-padded durations. Every member is
 * static, and formatters and calendars are created inside each call and never cached, so calls
 * share no mutable state. The millisecond constants SECOND through YEAR drive the unit arithmetic,
 * and the relative labels take their wording from string resources through ContextHelper. The
 * chat-facing methods measure against ChatTime.getServerTime(), while the string-parsing helpers
 * and the calendar checks use the device clock. Parse and format failures are absorbed, and the
 * caller gets null, an empty string, zero, the input unchanged or an offline label, depending on
 * the method.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.daltador.alive.R;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.helpers.ChatTime;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateTimeHelper {
    //region CONST
    public static final String FORMAT_DURATION_FULL = "hh:mm:ss";
    public static final String FORMAT_DURATION_SMALL = "mm:ss";

    /**
     * The trailing Z is quoted, so it is literal text: parsing with this mask reads the time in
     * the default zone and ignores any offset.
     */
    private static final String DATE_TIME_MASK = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String DATE_TIME_DAY = "yyyy-MM-dd";
    private static final String DATE_MASK_MEDIUM = "dd MMMM yyyy";
    private static final String DATE_MASK_SHORT = "dd MMMM";
    public static final String DATE_MASK_TIME_TIMER = "mm:ss";
    public static final String DATE_MASK_TIME = "dd | HH:mm:ss";
    public static final String DATE_MASK_TIME2 = "HH:mm:ss";

    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    public static final int HOURS_IN_DAY = 24;

    /**
     * Millisecond units for the arithmetic below; for example, DAY is 1000 * 60 * 60 * 24 =
     * 86,400,000.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    /**
     * Default threshold, in minutes, below which getLastSeen answers "moment ago" instead of a
     * minute count.
     */
    private static final int DEFAULT_MINUTES_COUNT = 2;
    public static final long WEEK = DAY * 7;
    /**
     * An average month in milliseconds: 365 / 12 days times 86,400,000 is 2.628E9. It is a double,
     * so getLastSeen truncates diff / MONTH back to a whole count.
     */
    public static final double MONTH = 2.628E09;
    public static final long YEAR = DAY * 365;
    //endregion

    //region public
    public static String dateToString(Date date) {
        return dateToString(date, DATE_TIME_MASK);
    }

    public static String dateToStringUS(Date date) {
        return dateToStringUS(date, DATE_TIME_MASK);
    }

    public static String dateToStringUSDay(Date date) {
        return dateToStringUS(date, DATE_TIME_DAY);
    }

    public static Date stringToDate(String data) {
        return stringToDate(data, DATE_TIME_MASK);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, showing hours only when non-zero; for
     * example, 3,725,000 ms gives "1:02:05". With withHoursLeadingZero, minutes are padded to two
     * digits.
     */
    public static String toReadable(long duration, boolean withHoursLeadingZero) {
        int hours = (int)(duration / HOUR);
        int min = (int)(duration % HOUR / MINUTE);
        int sec = (int)(duration % MINUTE / SECOND);

        if (hours > 0) {
            return String.format("%s:%02d:%02d", hours, min, sec);//6:09:12
        }
        else if (withHoursLeadingZero) {
            return String.format("%02d:%02d", min, sec);//06:55
        }
        else {
            return String.format("%s:%02d", min, sec);//4:30
        }
    }

    /**
     * Uses the default locale, so month names and digits follow the device; any exception raised
     * while formatting yields "".
     */
    public static String dateToString(Date date, String dateTimeFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat);
        try {
            return dateFormat.format(date);
        } catch (Exception e){
            return "";
        }

    }

    /**
     * Locale.US keeps digits and month names fixed regardless of device language, which suits text
     * sent to or compared with other systems.
     */
    public static String dateToStringUS(Date date, String dateTimeFormat) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.US);
        try {
            return dateFormat.format(date);
        } catch (Exception e){
            return "";
        }

    }

    /**
     * Null or empty input and any parse failure both return null, so callers must null-check the
     * result.
     */
    public static Date stringToDate(String data, String format) {
        if (!TextUtils.isEmpty(data)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            try {
                return dateFormat.parse(data);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * TimeUnit saturates at Long.MIN_VALUE or Long.MAX_VALUE instead of overflowing.
     */
    public static long minToNanos(long min) {
        return TimeUnit.MINUTES.toNanos(min);
    }
    public static long millisToNanos(long millis) {
        return TimeUnit.MILLISECONDS.toNanos(millis);
    }
    public static long nanosToMillis(long nanos) {
        return TimeUnit.NANOSECONDS.toMillis(nanos);
    }


    /**
     * Counts whole years, age-style: the raw year gap is reduced by one when last falls earlier in
     * the calendar year than first. For example, month 5 day 10 to month 5 day 9, twenty years on,
     * gives 20 - 1 = 19.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Builds the chat "last seen" text against server time by the first matching rule: at least
     * one whole 365-day year, then 14 days or more as weeks, then the same calendar day as a local
     * clock time, and otherwise hours or days. The past date must not be null.
     */
    public static String getLastSeenChat(Date past) {
        String result = "";
        Date now = ChatTime.getServerTime();

        long diff = now.getTime() - past.getTime(); //in ms
        long years = diff / YEAR;
        long days = diff / DAY;
        if (years > 0) {
            result = String.format(ContextHelper.getString(years > 1 ? R.string.years : R.string.year), years);
        } else if (days >= 14) {
            long weeks = diff / WEEK;
            if(weeks < 2)
                weeks = 2;
            result = String.format(ContextHelper.getString(R.string.weeks), weeks);
        } else if (ChatTime.isSameDay(now, past)) {
            result = ChatTime.getUiInstance().toMessageTimeLocalFormat(past);
        } else {
            // Hours are rounded rather than truncated. At 23 h 40 min this gives 24, which fails
            // the under-a-day test, so the days branch runs with days 0 raised to 1.
            long hours = Math.round(diff / (double)HOUR);
            if (hours < (DAY/HOUR)) {
                if (hours == 0) hours = 1;
                result = String.format(ContextHelper.getString(hours > 1 ? R.string.hours : R.string.hour), hours);
            } else {
                if (days == 0) days = 1;
                result = String.format(ContextHelper.getString(days > 1? R.string.days : R.string.day), days);
            }
        }
        return result;
    }

    public static String getLastSeen(Date now, Date past) {
        return getLastSeen(now, past, DEFAULT_MINUTES_COUNT);
    }

    /**
     * Reports only the largest whole unit, checked from years down to minutes. For example, 45
     * days is 1 month (45 / 30.42 truncates to 1) and 10 days is 1 week. Anything under an hour
     * with fewer minutes than maxDiffInMinutes, including a negative gap, gives "moment ago".
     * Counts are passed as strings and formatted with Locale.ENGLISH.
     */
    public static String getLastSeen(Date now, Date past, int maxDiffInMinutes) {
        long diff = now.getTime() - past.getTime(); //in ms
        long years = diff / YEAR;
        long months = (long)(diff / MONTH);
        long weeks = diff / WEEK;
        long days = diff / DAY;
        long hours = diff / HOUR;
        long minutes = diff / MINUTE;

        if (years > 0) {
            if (years == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.year_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.years_ago), String.valueOf(years));
            }
        } else if (months > 0) {
            if (months == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.month_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.months_ago), String.valueOf(months));
            }
        } else if (weeks > 0) {
            if (weeks == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.week_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.weeks_ago), String.valueOf(weeks));
            }
        } else if (days > 0) {
            if (days == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.day_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.days_ago), String.valueOf(days));
            }
        } else if (hours > 0) {
            if (hours == 1) {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.hour_ago), String.valueOf(1));
            } else {
                return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.hours_ago), String.valueOf(hours));
            }
        } else if (minutes < maxDiffInMinutes) {
            return ContextHelper.getString(R.string.moment_ago);
        } else {
            return String.format(Locale.ENGLISH, ContextHelper.getString(R.string.minutes_ago), String.valueOf(minutes));
        }
    }

    public static String getLastSeenMoment(Date lastSeenDate) {
        return getLastSeenMoment(lastSeenDate, DEFAULT_MINUTES_COUNT);
    }

    /**
     * A null date gives "". A gap under one whole minute gives the lowercase "now", and longer
     * gaps go to getLastSeen with the same server time. With the default threshold of 2, one
     * minute still reads "moment ago".
     */
    public static String getLastSeenMoment(Date lastSeenDate, int maxDiffInMinutes) {
        if (lastSeenDate == null) {
            return "";
        }
        Date now = ChatTime.getServerTime();
        long minutes = ((now.getTime()- lastSeenDate.getTime()) / MINUTE);
        if (minutes < 1) {
            return ContextHelper.getString(R.string.now).toLowerCase();
        }
        return DateTimeHelper.getLastSeen(now, lastSeenDate, maxDiffInMinutes);
    }

    public static String toShortDate(Date date, String languageCode) {
        return toShortDate(date, new Locale(languageCode));
    }
    /**
     * Leaves out the year for dates in the current year, comparing years in the default time zone,
     * and formats month names in the given locale.
     */
    public static String toShortDate(Date date, Locale locale) {
        Calendar calendarNow = Calendar.getInstance();
        int yearNow = calendarNow.get(Calendar.YEAR);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String mask = DATE_MASK_MEDIUM;
        if (yearNow == calendar.get(Calendar.YEAR)) {
            mask = DATE_MASK_SHORT;
        }

        return new SimpleDateFormat(mask, locale).format(date);
    }

    public static boolean is24HourFormat() {
        Context context = ContextHelper.getApplicationContext();
        return DateFormat.is24HourFormat(context);
    }

    /**
     * Formats in UTC instead of the device zone, using the default locale's short time style.
     */
    public static String timeToString(Date date) {
        return timeToString(date, TimeZone.getTimeZone("UTC"));
    }

    public static String timeToString(Date date, TimeZone timeZone) {
        java.text.DateFormat dateFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT,  Locale.getDefault());
        dateFormat.setTimeZone(timeZone);
        return dateFormat.format(date);
    }

    /**
     * Formats the duration as zero-padded minutes and seconds, with hours added from one hour up;
     * hours past 24 are not folded into days.
     */
    public static String formatDuration(long callDuration) {
        // For example, 3,600,000 ms gives "01:00:00", and 3,599,000 ms stays at "59:59".
        if (callDuration >= HOUR) {
            return String.format("%02d:%02d:%02d", callDuration / HOUR, callDuration % HOUR / MINUTE, callDuration % MINUTE / SECOND);
        }
        return String.format("%02d:%02d", callDuration % HOUR / MINUTE, callDuration % MINUTE / SECOND);
    }

    /**
     * Chooses the pattern by how recent the timestamp is in the default zone: the same day gives
     * HH:mm, one day earlier in the same month gives the yesterday text, and the rest of the year
     * gives the month pattern. Earlier years get the year pattern. A null argument fails on
     * unboxing inside the try, so it is logged and "".
     */
    public static String getTimeString(Long data){

        String monthTimeFormat = ContextHelper.getString(R.string.month_time_format);
        String yearTimeFormat = ContextHelper.getString(R.string.year_time_format);

        try {

            Calendar nowCal = Calendar.getInstance();

            Calendar dataFromCal = Calendar.getInstance();
            dataFromCal.setTimeInMillis(data);

            String result;
            if (nowCal.get(Calendar.YEAR) == dataFromCal.get(Calendar.YEAR)) {
                if (nowCal.get(Calendar.MONTH) == dataFromCal.get(Calendar.MONTH)) {
                    // Only a day difference within the same month is checked, so the last day of
                    // the previous month never counts as yesterday. A negative difference falls to
                    // the default branch.
                    switch (nowCal.get(Calendar.DATE) - dataFromCal.get(Calendar.DATE)) {
                        case 0:
                            result = getTime(data, "HH:mm");
                            break;
                        case 1:
                            result = String.format(ContextHelper.getString(R.string.yesterday_format), getTime(data, "HH:mm"));
                            break;
                        default:

                            result = getTime(data, monthTimeFormat);
                            break;
                    }
                } else {
                    result = getTime(data, monthTimeFormat);
                }
            }
            else {
                result = getTime(data, yearTimeFormat);
            }
            return result;
        } catch (Exception exc) {
            LogWriter.e(exc);
            return "";
        }

    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a getLastSeen label measured against the device
     * clock, not server time.
     */
    public static String getTimeString(String data){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));

            Date date = simpleDateFormat.parse(data);
            Date now = new Date();
            data = getLastSeen(now, date);
        } catch(Exception e) {
            // unparsable input is returned unchanged
        }
        return data;
    }

    /**
     * Maps a "yyyy-MM-dd HH:mm:ss" string to a short presence label. A date in an earlier year, or
     * one at least three days old, reads offline. Under a day shows hours rounded up, so 90
     * minutes shows 2. One to three days shows whole days rounded down.
     */
    public static String differDay(String data) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));

            Date date = simpleDateFormat.parse(data);
            Date now = new Date();

            // The same Calendar is reused: the date's fields and epoch time are read before it is
            // reset to now.
            Calendar c = Calendar.getInstance();
            c.clear();
            c.setTime(date);
            int dayDate = c.get(Calendar.DAY_OF_YEAR);
            int yearDate= c.get(Calendar.YEAR);
            long timeDate = c.getTime().getTime();

            c.setTime(now);
            int dayNow = c.get(Calendar.DAY_OF_YEAR);
            int yearNow= c.get(Calendar.YEAR);
            long timeNow = c.getTime().getTime();
            if (yearDate < yearNow){
                return ContextHelper.getString(R.string.offline);
            }
            else {
                long time = timeNow - timeDate;
                if (time >= 3 * DAY) {
                    return ContextHelper.getString(R.string.offline);
                } else if (time < DAY){
                    return  String.format(ContextHelper.getString(R.string.hours_ago), (int) Math.ceil(time / 1000f / 60 / 60));
                } else {
                    return  String.format(ContextHelper.getString(R.string.days_ago), (int) Math.floor(time / 1000f / 60 / 60 / 24));
                }
            }
        } catch(Exception e) {
            // unparsable input is shown as offline
        }
        return ContextHelper.getString(R.string.offline);
    }

    public static String formatTimeString(String data){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));

            Date date = simpleDateFormat.parse(data);
            data = getTimeString(date.getTime());
        } catch(Exception e) {
            // unparsable input is returned unchanged
        }
        return data;
    }

    /**
     * Shifts the parsed moment by the given number of calendar days, negative to go back, and
     * returns only "yyyy/MM/dd" in the default zone.
     */
    public static String formatTimeAddDaysToString(String time, int days) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));
            Date now = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(Calendar.DATE, days);
            SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy/MM/dd", Locale.US);
            time = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            // unparsable input is returned unchanged
        }
        return time;
    }

    /**
     * Adds one second before keeping only the date, so a time of 23:59:59 is reported as the
     * following day. The output is formatted in the default zone.
     */
    public static String formatTimeToString(String time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));
            Date now = simpleDateFormat.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.setTimeZone(TimeZone.getDefault());
            calendar.add(Calendar.SECOND, 1);
            SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd", Locale.US);
            time = dateFormat.format(calendar.getTime());
        } catch (Exception e) {
            // unparsable input is returned unchanged
        }
        return time;
    }

    /**
     * Returns epoch milliseconds, or 0 on failure, which callers cannot tell apart from the epoch
     * itself.
     */
    public static long formatTimeLong(String data){
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            simpleDateFormat.setTimeZone(new SimpleTimeZone(2, "UTC"));

            Date date = simpleDateFormat.parse(data);
            return date.getTime();
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Formats with the default locale through dateFormat, which also writes each call's date and
     * pattern to standard output.
     */
    public static String getTime(long time, String format) {

        Date date = new Date(time);
        return dateFormat(date, format);
    }

    private static String dateFormat(Date date, String format) {
        System.out.println("dateFormat_debug:" + date + "  pattern: " + format + "");
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * Returns values under 150 ms (SECOND * 3 / 20) unchanged, in milliseconds. Larger values
     * become seconds rounded half up, with a floor of 1. For example, 300 gives 1, 1499 gives 1
     * and 1500 gives 2.
     */
    public static long getSecondsByMilliseconds(long millisecond) {

        if (millisecond < (SECOND * 3) / 20) {
            // When the value is too small, there is no unit conversion.
            return millisecond;
        } else {
            return
                    new BigDecimal(millisecond / 1000f).setScale(0,
                            BigDecimal.ROUND_HALF_UP)
                            .intValue() == 0 ? 1 : new BigDecimal(millisecond /
                            1000f).setScale(0,
                            BigDecimal.ROUND_HALF_UP)
                            .intValue();
        }

    }

    /**
     * Returns the default zone's current UTC offset in seconds, daylight saving included; for
     * example, +3 hours gives 10800.
     */
    public static int getTimeZone(){
        final TimeZone tz=TimeZone.getDefault();
        final long now=new Date().getTime();
        return tz.getOffset(now)/1000;
    }

    /**
     * Takes seconds and returns "MM : SS"; for example, 125 gives "02 : 05". Minutes are not
     * capped at 59, so 6000 gives "100 : 00".
     */
    public static String formatMin(long value) {
        String m = "";
        String s = "";
        int min = (int) (value / SECONDS_IN_MINUTE);
        int sec = (int) (value % SECONDS_IN_MINUTE);
        m = min < 10 ? ("0" + min) : ("" + min);
        s = sec < 10 ? ("0" + sec) : ("" + sec);
        return m + " : " + s;
    }

    /**
     * Takes seconds, drops the leftover seconds and returns "HH : MM"; for example, 3725 is 62
     * minutes, giving "01 : 02".
     */
    public static String formatHour(long value) {
        String h = "";
        String m = "";
        long min = value / SECONDS_IN_MINUTE;
        int hour =(int) (min / MINUTES_IN_HOUR);
        int minute =(int)(min % MINUTES_IN_HOUR);
        h = hour < 10 ? ("0" + hour) : ("" + hour);
        m = minute < 10 ? ("0" + minute) : ("" + minute);
        return h + " : " + m;
    }

    /**
     * Compares year and day of year in the default zone, so the answer changes at local midnight.
     */
    public static boolean isSameWithToday(long timeOld) {
        Calendar oldCal = Calendar.getInstance();
        oldCal.setTimeInMillis(timeOld);
        long current = System.currentTimeMillis();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(current);
        return oldCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) && oldCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns a Calendar DAY_OF_WEEK value, from 1 for Sunday to 7 for Saturday. An empty string
     * gives today, and an unparsable one also falls back to today because the Calendar keeps its
     * current time.
     */
    public static int getDayofWeek(String currentDate) {
        Calendar c = Calendar.getInstance();
        if(!currentDate.equals("")){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = null;
            try {
                date = simpleDateFormat.parse(currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(date != null){
                Date myDate = new Date(date.getTime());
                c.setTime(myDate);
            }
        }else {
            Date myDate = new Date(System.currentTimeMillis());
            c.setTime(myDate);
        }

        return c.get(Calendar.DAY_OF_WEEK);
    }

    //endregion
}
