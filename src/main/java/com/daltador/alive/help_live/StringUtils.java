/*
 * Static helpers that turn counts and second totals into short display strings: numbers scaled to
 * K, M or B with floored decimals, thousands-separated numbers, and mm:ss or hh:mm:ss clocks. Each
 * call builds its own formatter or builder, so the methods share no state. The clock methods pad
 * their computed fields through addZero. The path and timestamp helpers catch any exception and
 * fall back to an empty string or the input itself.
 */
package com.daltador.alive.help_live;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    /**
     * Picks the largest unit the value reaches, divides by it as a double and floors to whole
     * units: 1,234,567 gives 1.234567, which floors to "1M". 999 and any negative value fail every
     * test and are printed as they are. Grouping size 0 keeps separators out of large results, so
     * 2.5 trillion gives "2500B".
     */
    public static String formatNumber(long num){
        StringBuilder s = new StringBuilder();
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        if (num >= 1000000000){
            return s.append(decimalFormat.format(num / 1000000000D)).append("B").toString();
        }else if (num >= 1000000){
            return s.append(decimalFormat.format(num / 1000000D)).append("M").toString();
        }else if (num >= 1000){
            return s.append(decimalFormat.format(num / 1000D)).append("K").toString();
        }else {
            return s.append(num).toString();
        }
    }

    /**
     * Uses the same scaling but keeps up to dot decimals, still floored, with trailing zeros
     * dropped: with dot 2, 1,234,567 gives "1.23M" and 1,200,000 gives "1.2M".
     */
    public static String formatNumber(long num,int dot){
        StringBuilder s = new StringBuilder();
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(dot);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        if (num >= 1000000000){
            return s.append(decimalFormat.format(num / 1000000000D)).append("B").toString();
        }else if (num >= 1000000){
            return s.append(decimalFormat.format(num / 1000000D)).append("M").toString();
        }else if (num >= 1000){
            return s.append(decimalFormat.format(num / 1000D)).append("K").toString();
        }else {
            return s.append(num).toString();
        }
    }

    /**
     * Values under 1000 skip the formatter, so 12.345f with dot 1 comes back as "12.345" rather
     * than "12.3".
     */
    public static String formatNumber(float num,int dot){
        StringBuilder s = new StringBuilder();
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(dot);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        if (num >= 1000000000){
            return s.append(decimalFormat.format(num / 1000000000D)).append("B").toString();
        }else if (num >= 1000000){
            return s.append(decimalFormat.format(num / 1000000D)).append("M").toString();
        }else if (num >= 1000){
            return s.append(decimalFormat.format(num / 1000D)).append("K").toString();
        }else {
            return s.append(num).toString();
        }
    }

    /**
     * Below 1000 the raw double is appended, so 5 prints as "5.0" and dot has no effect.
     */
    public static String formatNumber(double num,int dot){
        StringBuilder s = new StringBuilder();
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(dot);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        if (num >= 1000000000){
            return s.append(decimalFormat.format(num / 1000000000D)).append("B").toString();
        }else if (num >= 1000000){
            return s.append(decimalFormat.format(num / 1000000D)).append("M").toString();
        }else if (num >= 1000){
            return s.append(decimalFormat.format(num / 1000D)).append("K").toString();
        }else {
            return s.append(num).toString();
        }
    }

    public static String formatNumberAddCorner(long number) {
        // Uses US grouping whatever the device locale is, so 1234567 becomes "1,234,567".
        return NumberFormat.getInstance(Locale.US).format(number);
    }

    /**
     * Scales to thousands with one floored decimal but adds no suffix: 1,550 gives "1.5" and
     * 12,999 gives "12.9". Values under 1000 print unchanged.
     */
    public static String formatLiveOnline(long num){
        StringBuilder s = new StringBuilder();
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        if (num >= 1000){
            return s.append(decimalFormat.format(num / 1000D)).toString();
        }else {
            return s.append(num).toString();
        }
    }

    /**
     * Pads values under 10 with one zero, so 7 becomes "07"; 125 stays "125".
     */
    private static String addZero(int time){
        if (time < 10){
            return "0" + time;
        }else {
            return time + "";
        }
    }

    public static String endName(String path){
        try {
            // Returns the text after the last slash. With no slash, lastIndexOf gives -1 and the
            // whole string is kept. A null path yields "".
            return path.substring(path.lastIndexOf("/")+1);
        }catch (Exception ignored){ }
        return "";
    }

    public static String subTimeString(String createdAt){
        try {
            // A null input, or one shorter than ten characters, makes substring throw, and the
            // input is then returned unchanged.
            return createdAt.substring(0,10);
        }catch (Exception ignored){}
        return createdAt;
    }

    /**
     * Minutes are not wrapped into hours, so 75 gives "01:15" and 3725 gives "62:05".
     */
    public static String formatLiveTime(int time){
        StringBuilder s = new StringBuilder();
        if (time < 60){
            s.append("00:");
            s.append(addZero(time));
        }else {
            int min = time / 60;
            int second = time % 60;
            s.append(addZero(min));
            s.append(":");
            s.append(addZero(second));
        }
        return s.toString();
    }

    public static String formatTime(long second){
        StringBuilder s = new StringBuilder();
        // The truncated minute count picks the layout: 45 gives "00:00:45", 75 gives "00:01:15",
        // and 3725 (62 minutes) gives "01:02:05".
        int minute = (int) (second / 60f);
        if (second < 60){
            s.append("00:00:");
            s.append(addZero((int) second));
        }else if (minute < 60){
            s.append("00:");
            s.append(addZero(minute));
            s.append(":");
            s.append(addZero((int) (second % 60)));
        }else {
            int hour = minute / 60;
            int minutes = minute%60;
            s.append(addZero(hour));
            s.append(":");
            s.append(addZero(minutes));
            s.append(":");
            s.append(addZero((int) (second % 60)));
        }
        return s.toString();
    }

    /**
     * Leaves out the hour field below one hour: 75 gives "01:15", while 3725 still gives
     * "01:02:05".
     */
    public static String formatTimeLimitHours(long second){
        StringBuilder s = new StringBuilder();
        int minute = (int) (second / 60f);
        if (second < 60){
            s.append("00:");
            s.append(addZero((int) second));
        }else if (minute < 60){
            s.append(addZero(minute));
            s.append(":");
            s.append(addZero((int) (second % 60)));
        }else {
            int hour = minute / 60;
            int minutes = minute%60;
            s.append(addZero(hour));
            s.append(":");
            s.append(addZero(minutes));
            s.append(":");
            s.append(addZero((int) (second % 60)));
        }
        return s.toString();
    }


    /**
     * 千分位显示
     */
    public static String formatNumberSplitDot(long gold) {
        try {
            // The pattern groups digits in threes with the default locale's separator, giving
            // "1,234,567" where that separator is a comma.
            return new DecimalFormat("#,###").format(gold);
        }catch (Exception e){

        }
        return String.valueOf(gold);
    }

    /**
     * 千分位显示 不限制最大位数
     */
    public static String formatNumberSplitDotUnLimit(long gold) {
        try {
            return new DecimalFormat("#,###").format(gold);
        }catch (Exception e){

        }
        return String.valueOf(gold);
    }

    /**
     * 千分位显示
     */
    public static String formatNumberSplitDot(String _gold) {
        try {
            // Non-numeric, empty, out-of-range or null text makes parseLong throw. The input is
            // then returned as is, and String.valueOf turns null into "null".
            long gold = Long.parseLong(_gold);
            return new DecimalFormat("#,###").format(gold);
        }catch (Exception e){

        }
        return String.valueOf(_gold);
    }

    public static String join(List<Integer> numbers, String separator) {
        StringBuilder builder = new StringBuilder();
        // The separator goes only between elements: [1, 2, 3] with "," gives "1,2,3", and an empty
        // list gives "".
        for (int i = 0, size = numbers.size(); i < size; i++) {
            builder.append(numbers.get(i));
            if (i < size - 1) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }
}
