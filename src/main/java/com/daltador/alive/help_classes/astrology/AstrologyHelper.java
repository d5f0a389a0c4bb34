/*
 * Maps dates to zodiac signs with a table of inclusive month/day ranges, and maps each sign to a
 * localized name and a drawable id. The Date overload converts to month and day and delegates to
 * the int overload, which scans the table in insertion order.
 */
package com.daltador.alive.help_classes.astrology;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class AstrologyHelper {

    /**
     * Each value holds an inclusive start and end. Each end day is one day before the next sign's
     * start day in the same month, so the twelve ranges cover every day with no overlap. CAPRICORN
     * wraps the year end, from December 22 to January 19.
     */
    private static Map<EZodiacSign, ZodiacDate> ZodiacDates = new LinkedHashMap<>();

    static {
        ZodiacDates.put(EZodiacSign.ARIES, new ZodiacDate(3, 21, 4, 19));
        ZodiacDates.put(EZodiacSign.TAURUS, new ZodiacDate(4, 20, 5, 20));
        ZodiacDates.put(EZodiacSign.GEMINI, new ZodiacDate(5, 21, 6, 20));
        ZodiacDates.put(EZodiacSign.CANCER, new ZodiacDate(6, 21, 7, 22));
        ZodiacDates.put(EZodiacSign.LEO, new ZodiacDate(7, 23, 8, 22));
        ZodiacDates.put(EZodiacSign.VIRGO, new ZodiacDate(8, 23, 9, 22));
        ZodiacDates.put(EZodiacSign.LIBRA, new ZodiacDate(9, 23, 10, 22));
        ZodiacDates.put(EZodiacSign.SCORPIO, new ZodiacDate(10, 23, 11, 21));
        ZodiacDates.put(EZodiacSign.SAGITTARIUS, new ZodiacDate(11, 22, 12, 21));
        ZodiacDates.put(EZodiacSign.CAPRICORN, new ZodiacDate(12, 22, 1, 19));
        ZodiacDates.put(EZodiacSign.AQUARIUS, new ZodiacDate(1, 20, 2, 18));
        ZodiacDates.put(EZodiacSign.PISCES, new ZodiacDate(2, 19, 3, 20));
    }

    public static String getZodiacText(EZodiacSign zodiacSign) {
        // A null sign throws NullPointerException from the switch itself.
        switch (zodiacSign) {
            case ARIES:
                return ContextHelper.getString(R.string.aries);
            case LEO:
                return ContextHelper.getString(R.string.leo);
            case SAGITTARIUS:
                return ContextHelper.getString(R.string.sagittarius);
            case TAURUS:
                return ContextHelper.getString(R.string.taurus);
            case VIRGO:
                return ContextHelper.getString(R.string.virgo);
            case CAPRICORN:
                return ContextHelper.getString(R.string.capricorn);
            case GEMINI:
                return ContextHelper.getString(R.string.gemini);
            case LIBRA:
                return ContextHelper.getString(R.string.libra);
            case AQUARIUS:
                return ContextHelper.getString(R.string.aquarius);
            case CANCER:
                return ContextHelper.getString(R.string.cancer);
            case SCORPIO:
                return ContextHelper.getString(R.string.scorpio);
            case PISCES:
                return ContextHelper.getString(R.string.pisces);
        }

        // Reached only for a constant with no case; every current constant has one.
        return "";
    }

    public static EZodiacSign calculateZodiacSign(Date date) {
        try {
            Calendar cl = Calendar.getInstance();

            cl.setTime(date);

            // Calendar.MONTH counts from 0, hence the +1. Any exception, including the range check
            // below, makes the method return LEO.
            return calculateZodiacSign(cl.get(Calendar.MONTH) + 1, cl.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            return EZodiacSign.LEO;
        }
    }

    public static EZodiacSign calculateZodiacSign(int month, int day) {
        // The day is not checked against the month's length, so February 30 passes and resolves to
        // PISCES.
        if (month < 1 || month > 12 || day < 1 || day > 31)
            throw new IllegalArgumentException();

        // Each month is the start month of one entry and the end month of another, so a day either
        // reaches the start day or stays within the end day. Example: January 10 fails every start
        // test and matches CAPRICORN's end (10 ≤ 19); January 25 matches AQUARIUS's start (25 ≥
        // 20).
        for (Map.Entry<EZodiacSign, ZodiacDate> pair : ZodiacDates.entrySet())
            if (pair.getValue().getMonthStart() == month && day >= pair.getValue().getDayStart())
                return pair.getKey();
            else if (pair.getValue().getMonthEnd() == month && day <= pair.getValue().getDayEnd())
                return pair.getKey();

        // Unreachable for in-range input while the table stays contiguous.
        return null;
    }

    public static int getZodiacResource(EZodiacSign zodiacSign) {
        switch (zodiacSign) {
            case ARIES:
                return R.drawable.ic_zodiac_aries;
            case LEO:
                return R.drawable.ic_zodiac_leo;
            case SAGITTARIUS:
                return R.drawable.ic_zodiac_sagittarius;
            case TAURUS:
                return R.drawable.ic_zodiac_taurus;
            case VIRGO:
                return R.drawable.ic_zodiac_virgo;
            case CAPRICORN:
                return R.drawable.ic_zodiac_capricorn;
            case GEMINI:
                return R.drawable.ic_zodiac_gemini;
            case LIBRA:
                return R.drawable.ic_zodiac_libra;
            case AQUARIUS:
                return R.drawable.ic_zodiac_aquarius;
            case CANCER:
                return R.drawable.ic_zodiac_cancer;
            case SCORPIO:
                return R.drawable.ic_zodiac_scorpio;
            case PISCES:
                return R.drawable.ic_zodiac_pisces;
        }

        // Sentinel for a constant with no case; every current constant has one.
        return -1;
    }

}
