/*
 * An immutable, inclusive range for one sign, with months from 1 to 12 and days of the month. The
 * end month can precede the start month when the range crosses the year end, as with 12/22–1/19.
 * Nothing checks the values.
 */
package com.daltador.alive.help_classes.astrology;

public class ZodiacDate {

    private final int _monthStart;
    private final int _dayStart;
    private final int _monthEnd;
    private final int _dayEnd;

    public ZodiacDate(int monthStart, int dayStart, int monthEnd, int dayEnd) {
        this._monthStart = monthStart;
        this._dayStart = dayStart;
        this._monthEnd = monthEnd;
        this._dayEnd = dayEnd;
    }

    public int getMonthStart() {
        return _monthStart;
    }

    public int getDayStart() {
        return _dayStart;
    }

    public int getMonthEnd() {
        return _monthEnd;
    }

    public int getDayEnd() {
        return _dayEnd;
    }

}
