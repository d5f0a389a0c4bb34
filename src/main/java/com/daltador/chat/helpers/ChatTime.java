/*
 * Date and time formatting for chat, built on TimeConverter. Static methods format and parse with
 * shared UTC or default-zone SimpleDateFormat fields under the class lock, and keep a
 * client-server offset in seconds that updateServerTime sets. Instance methods are reached through
 * the swappable UI instance. They cache per-language day and date formats, and they shift message
 * times by that offset through one reused Calendar before formatting them in the device zone and
 * clock style.
 */
package com.daltador.chat.helpers;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.help_classes.LogWriter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ChatTime extends TimeConverter {

    private static final String FORMAT_OUT_SPACE = "yyyy-MM-dd-HH-mm-ss-SSS";
    private static final String TIME_FORMAT = "HH:mm:ss.SSS";
    public static final String FORMAT_DAY = "EEEE";
    /* offset in seconds between client and server times */
    private static volatile int Offset;
    /**
     * The static block below replaces this right away, because static initializers run in textual
     * order and reload runs after this field is set.
     */
    private static ChatTime UI_INSTANCE = new ChatTime();

    static {
        reload();
    }

    /**
     * toMessageTimeLocalFormat and toDateLocalFormat share this Calendar and reset it with setTime
     * before adding the offset, so calls on one instance reuse and overwrite it.
     */
    private final Calendar _calendar = Calendar.getInstance();
    /**
     * These caches are keyed by the raw language string. A miss builds a format with new
     * Locale(lang) and stores it, so repeat calls with the same string reuse one instance.
     */
    private final Map<String, DateFormat> _dayFormat = new HashMap<String, DateFormat>();
    private final Map<String, DateFormat> _longFormat = new HashMap<String, DateFormat>();
    private final Map<String, DateFormat> _defaultFormat = new HashMap<String, DateFormat>();
    public static final String DATE_LIVE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_NO_YEAR_FORMAT = "HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_ORDER_DETAILS_FORMAT_12H = "MMM dd, yyyy h:mm";
    public static final String DATE_ORDER_DETAILS_FORMAT_24H = "MMM dd, yyyy HH:mm";
    public static final String DATE_TRANSACTION_FORMAT = "MMMM d, yyyy";
    public static final SimpleDateFormat UTC_FORMATTER_OUT_SPACE = createUTC(FORMAT_OUT_SPACE);
    public static final SimpleDateFormat UTC_TIME_FORMATTER = createUTC(TIME_FORMAT);

    public static SimpleDateFormat createUTC() {
        return createUTC("yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * Locale.US keeps digits and month names fixed whatever the device locale is, and the
     * zero-offset SimpleTimeZone makes both output and parsing read as UTC.
     */
    public static SimpleDateFormat createUTC(String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
        f.setTimeZone(new SimpleTimeZone(SimpleTimeZone.UTC_TIME, "UTC"));
        return f;
    }

    private static final SimpleDateFormat UTC_FORMATTER = createUTC();
    /**
     * Unlike the UTC formatters, this one has no zone set, so it formats in the default zone that
     * was current when it was created.
     */
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Swaps in a fresh instance, which discards the cached formats and the calendar; getUiInstance
     * returns the new one afterwards.
     */
    public static synchronized void reload() {
        setUiInstance(new ChatTime());
    }

    public static ChatTime getUiInstance() {
        return UI_INSTANCE;
    }

    public String getDay(Date date, String lang) {
        return getDayFormat(lang).format(date);
    }

    /**
     * FORMAT_DAY gives the full weekday name, spelled in the language that lang names.
     */
    public DateFormat getDayFormat(String lang) {
        DateFormat result = _dayFormat.get(lang);
        if (result == null) {
            result = new SimpleDateFormat(FORMAT_DAY, new Locale(lang));
            _dayFormat.put(lang, result);
        }
        return result;
    }

    public String getDefaultDate(Date date, String lang) {
        return getDefaultFormat(lang).format(date);
    }

    /**
     * MEDIUM here and LONG below use the locale's own date-only layouts, so the field order and
     * the month spelling follow lang.
     */
    public DateFormat getDefaultFormat(String lang) {
        DateFormat result = _defaultFormat.get(lang);
        if (result == null) {
            result = DateFormat.getDateInstance(DateFormat.MEDIUM, new Locale(lang));
            _defaultFormat.put(lang, result);
        }
        return result;
    }

    private static void setUiInstance(ChatTime uiInstance) {
        UI_INSTANCE = uiInstance;
    }

    public String getLongDate(Date date, String lang) {
        return getLongFormat(lang).format(date);
    }

    public DateFormat getLongFormat(String lang) {
        DateFormat result = _longFormat.get(lang);
        if (result == null) {
            result = DateFormat.getDateInstance(DateFormat.LONG, new Locale(lang));
            _longFormat.put(lang, result);
        }
        return result;
    }

    /**
     * An offset above 3600 seconds in either direction is only logged: -4000 logs BAD OFFSET -
     * -4000 and is still stored.
     */
    public static void updateServerTime(int offset) {
        if (Math.abs(offset) > 3600) {
            LogWriter.d(String.format("BAD OFFSET - %d", offset));
        }
        Offset = offset;
    }

    /**
     * Adds Offset seconds to the date, then formats the hours and minutes in the device zone,
     * following the device 12/24-hour setting.
     */
    public String toMessageTimeLocalFormat(Date date) {
        _calendar.setTime(date);
        _calendar.add(Calendar.SECOND, Offset);
        return toLocalTime(_calendar, TimeZone.getDefault());
    }

    /**
     * Returns an empty string when the input is empty or does not parse as yyyy-MM-dd
     * HH:mm:ss.SSS; a parse failure is also logged and reported.
     */
    public String formatLocalDate(String dateString, String toPattern) {
        if (StringHelper.isEmpty(dateString)) {
            return "";
        }
        Date date;
        try {
            date = StringHelper.createFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateString);
        } catch (Exception ex) {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
            return "";
        }
        return toDateLocalFormat(date, toPattern);
    }

    /**
     * Applies the same offset shift as toMessageTimeLocalFormat, but formats with the caller's
     * pattern in the default zone and locale.
     */
    public String toDateLocalFormat(Date date, String pattern) {
        _calendar.setTime(date);
        _calendar.add(Calendar.SECOND, Offset);
        return toLocalTime(_calendar, TimeZone.getDefault(), pattern);
    }

    /**
     * The 24-hour branch gives HH:mm. Otherwise the result is h:mm plus a fixed English suffix
     * taken from the hour of day, so hour 15 minute 5 gives 3:05 PM and hour 0 minute 30 gives
     * 12:30 AM.
     */
    public static String toLocalTime(Calendar calendar, TimeZone timeZone) {
        SimpleDateFormat textFormat;
        String res;
        if (android.text.format.DateFormat.is24HourFormat(ContextHelper.getApplicationContext())) {
            textFormat = new SimpleDateFormat("HH:mm");
            textFormat.setTimeZone(timeZone);
            res = textFormat.format(calendar.getTime());
        } else {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            textFormat = new SimpleDateFormat("h:mm");
            textFormat.setTimeZone(timeZone);
            String timeStr = textFormat.format(calendar.getTime());
            String timeSuffix = hour >= 12 ? "PM" : "AM";
            res = String.format("%s %s", timeStr, timeSuffix);
        }
        return res;
    }

    public static String toLocalTime(Calendar calendar, TimeZone timeZone, String pattern) {
        // Built with the default locale and with the zone from the argument, so month and day
        // names follow the device language.
        SimpleDateFormat textFormat = new SimpleDateFormat(pattern);
        textFormat.setTimeZone(timeZone);
        return textFormat.format(calendar.getTime());
    }

    /**
     * Current time corrected by the offset between client and server times.
     *
     * @return Date with correction applied.
     */
    public static Date getServerTime() {
        return new Date(getServerTimeMillis());
    }

    /**
     * Apply same adjustement logic but on milliseconds since epoch instead of a Date
     *
     * @return The milliseconds since epoch adjusted with server offset.
     */
    public static long getServerTimeMillis() {
        // Subtracts the offset, so with Offset 90 the result is 90000 ms behind the device clock.
        // The product is computed in int before it widens to long.
        return System.currentTimeMillis() - Offset * 1000;
    }

    /*
     * server format
     */

    /**
     * convert the current date to string, utc time
     *
     * @return string object
     */
    public static synchronized String getUtcDate() {
        return getUtcDate(new Date());
    }

    /**
     * convert a date to string, utc time
     *
     * @param date date object
     * @return string object
     */
    public static synchronized String getUtcDate(final Date date) {
        // SimpleDateFormat holds mutable state, so every method in this class that uses a shared
        // formatter is static synchronized and locks on ChatTime.class.
        return UTC_FORMATTER.format(date);
    }

    public static synchronized String getUtcTime(Date date) {
        return UTC_TIME_FORMATTER.format(date);
    }

    /**
     * Parse a utc formatted date string; an empty string gives the current date.
     *
     * @param formatTime utc formatted date
     * @return parsed date
     * @throws ParseException
     */
    public static synchronized Date toDate(String formatTime) throws ParseException {
        if (StringHelper.isEmpty(formatTime)) {
            return new Date();
        }
        // Parses yyyy-MM-dd HH:mm:ss.SSS as UTC; text whose start does not match raises
        // ParseException to the caller.
        return UTC_FORMATTER.parse(formatTime);
    }

    /*
     * default format
     */
    public static synchronized String getDate(final Date date) {
        return FORMATTER.format(date);
    }

    /**
     * Retrieve the difference in milliseconds between current time and the give time with adding delay
     *
     * @param expiredTime       the timestamp to compare it to the current time, after adding delay
     * @param expiredTimeNotify the delay in milliseconds added to expiredTime
     * @return difference in millisecond between given time and the current time, or -1 if it is not in the future
     */
    public static long getDiffTimeToCurrent(final Date expiredTime, final int expiredTimeNotify) {

        // Works in milliseconds. An expiredTime ten seconds ahead with expiredTimeNotify 5000
        // gives about 15000, and a moment equal to or before now gives -1.
        Calendar calendarWithDelay = Calendar.getInstance();
        calendarWithDelay.setTime(expiredTime);
        calendarWithDelay.add(Calendar.MILLISECOND, expiredTimeNotify);

        Calendar currentCalendar = Calendar.getInstance();
        long diffTimeInMs = -1;
        if (calendarWithDelay.after(currentCalendar)) {
            diffTimeInMs = calendarWithDelay.getTimeInMillis() - currentCalendar.getTimeInMillis();
        }

        return diffTimeInMs;
    }

    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    /**
     * The day of year alone is not enough: the era and the year must also match, so the same day
     * number in two different years returns false.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static String toDateSeparator(Date date) {
        // Prefixes the yyyy-MM-dd text of the date, in the default zone, with dateLine_, which
        // gives one key per calendar day.
        return "dateLine_" + new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    /**
     * Formats to yyyy-MM-dd and parses it back, which gives midnight at the start of that day in
     * the default zone. If parsing fails, the input is returned unchanged.
     */
    public static Date removeTime(Date date) {
        SimpleDateFormat date_format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        try {
            String strDate = date_format.format(date);
            return date_format.parse(strDate);
        } catch (ParseException e) {
            DataCollectHelper.getInstance().logCatchError(e);
            return date;
        }
    }

}
