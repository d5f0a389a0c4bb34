package com.daltador.alive.common.help_classes;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers: emptiness and equality checks, joining, counting, and the formats the
 * app shows numbers, sizes and dates in.
 */
public class StringHelper {

    private static final Pattern LONG_DATE = Pattern.compile("-?\\d+");
    private static final String[] UNITS = {"", "K", "M", "B"};

    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * True for null, "" and a JSON value that holds nothing: "{}", "[]" or "null" (blanks aside).
     */
    public static boolean isEmptyJson(String json) {
        if (json == null) return true;
        String trimmed = json.trim();
        return trimmed.isEmpty() || "{}".equals(trimmed) || "[]".equals(trimmed) || "null".equals(trimmed);
    }

    public static boolean equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Like equals, but null and "" count as the same string.
     */
    public static boolean isSameStrings(String first, String second) {
        if (isEmpty(first)) return isEmpty(second);
        return first.equals(second);
    }

    public static String lowerCase(String value) {
        return value == null ? "" : value.toLowerCase(Locale.US);
    }

    public static boolean matches(String regex, CharSequence value) {
        return value != null && Pattern.matches(regex, value);
    }

    /**
     * The number of times part occurs in content, without overlaps; 0 when either is empty.
     */
    public static int getStrCountFromStr(String content, String part) {
        if (isEmpty(content) || isEmpty(part)) return 0;
        int count = 0;
        int index = content.indexOf(part);
        while (index >= 0) {
            count++;
            index = content.indexOf(part, index + part.length());
        }
        return count;
    }

    /**
     * The text of a string that may hold HTML markup, without the markup.
     */
    public static String getPlainString(String value) {
        if (isEmpty(value)) return "";
        return Html.fromHtml(value).toString();
    }

    /**
     * Sets the text (null shows as "") and, when size is above 0, its size in pixels.
     */
    public static void safeSetText(TextView view, CharSequence text, int size) {
        if (view == null) return;
        if (size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setText(text == null ? "" : text);
    }

    /**
     * Shortens big numbers with a unit: 999 gives "999", 1234 gives "1.2K", 5600000 gives "5.6M".
     * One decimal is kept and a trailing ".0" dropped.
     */
    public static String formatLong(long value) {
        long abs = Math.abs(value);
        int unit = 0;
        double shown = abs;
        while (shown >= 1000 && unit < UNITS.length - 1) {
            shown /= 1000;
            unit++;
        }
        if (unit == 0) return String.valueOf(value);
        double rounded = Math.floor(shown * 10) / 10;
        String number = (rounded == Math.floor(rounded))
                ? String.valueOf((long) rounded)
                : String.format(Locale.US, "%.1f", rounded);
        return (value < 0 ? "-" : "") + number + UNITS[unit];
    }

    /**
     * A byte count in megabytes with one decimal, e.g. 1572864 gives "1.5".
     */
    public static String toReadableMb(long bytes) {
        return String.format(Locale.US, "%.1f", bytes / (1024f * 1024f));
    }

    /**
     * A server timestamp in seconds as local "yyyy-MM-dd HH:mm".
     */
    public static String formatTimestamp(long seconds) {
        return createFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000L));
    }

    public static SimpleDateFormat createFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Reads the milliseconds of a long date: a plain number or a wrapped one such as
     * "/Date(1500000000000+0300)/". Returns defaultValue when there is no number.
     */
    public static long longFromLongDate(String value, long defaultValue) {
        if (isEmpty(value)) return defaultValue;
        Matcher matcher = LONG_DATE.matcher(value);
        if (!matcher.find()) return defaultValue;
        try {
            return Long.parseLong(matcher.group());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * The date of a long date string, or the epoch when it holds no number.
     */
    public static Date fromLongDate(String value) {
        return new Date(longFromLongDate(value, 0));
    }

    /**
     * A 64-bit FNV-1a hash of the string: the same string always gives the same number.
     */
    public static long generateStableHash(String value) {
        long hash = 0xcbf29ce484222325L;
        if (value == null) return hash;
        for (int i = 0; i < value.length(); i++) {
            hash ^= value.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    public static <T> StringBuilder join(Iterable<T> items, String delimiter) {
        return join(items, null, delimiter);
    }

    /**
     * Joins the items, each passed through the converter first (or String.valueOf without one),
     * with the delimiter between them.
     */
    public static <T> StringBuilder join(Iterable<T> items, IConvert<T, String> converter, String delimiter) {
        StringBuilder builder = new StringBuilder();
        if (items == null) return builder;
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            builder.append(converter != null ? converter.convert(item) : String.valueOf(item));
            if (iterator.hasNext() && delimiter != null) builder.append(delimiter);
        }
        return builder;
    }
}
