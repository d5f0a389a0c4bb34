/*
 * Holds a calendar date as year, zero-based month and day, with an optional hour and minute kept
 * as boxed values. It turns that date into JSON text, short and long display strings, or a
 * Calendar, and builds it back from a Date or from JSON. Keys h and m are written only when both
 * time parts exist.
 */
package com.daltador.alive.help_classes;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelDate {

    private static final String YEAR = "year";
    private static final String DAY = "day";
    private static final String MONTH = "month";

    private static final String HOUR = "h";
    private static final String MINUTE = "m";

    /**
     * Month is 0 for January to 11 for December, matching Calendar, and toString and toLongString
     * add 1 for display.
     */
    private int _day, _year, _month;
    /**
     * Null in either field means the date has no time of day.
     */
    private Integer _hour, _minute;

    public static ModelDate getDefault() {
        return new ModelDate(1990,0,1);
    }

    /**
     * A null Date gives the 1 January 1990 default. Otherwise only year, month and day are kept,
     * read in the default time zone.
     */
    public static ModelDate getBirthday(Date date){

        if (date==null)
            return getDefault();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return new ModelDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public ModelDate(int year, int month, int day){
        _year = year;
        _month = month;
        _day = day;
    }

    public int getYear() {
        return _year;
    }

    public void setYear(int _year) {
        this._year = _year;
    }

    public int getMonth() {
        return _month;
    }

    public void setMonth(int _month) {
        this._month = _month;
    }

    public int getDay() {
        return _day;
    }

    public void setDay(int _day) {
        this._day = _day;
    }

    public void setTime(Integer hour, Integer minute) {
        _hour = hour;
        _minute = minute;
    }

    public Integer getHour() {
        return _hour;
    }

    public Integer getMinute() {
        return _minute;
    }

    /**
     * The time keys are written only as a pair, so a date with just an hour set is saved without
     * any time.
     */
    public static String toJson(ModelDate date){

        JSONObject json = new JSONObject();

        try {
            json.put(YEAR, date.getYear());
            json.put(MONTH, date.getMonth());
            json.put(DAY, date.getDay());

            if (date.getHour() != null && date.getMinute() != null) {
                json.put(HOUR, date.getHour());
                json.put(MINUTE, date.getMinute());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * optInt yields 0 for a missing field. Malformed text is logged, and null is returned instead
     * of a date.
     */
    public static ModelDate fromJson(String json){
        try {
            JSONObject object = new JSONObject(json);

            ModelDate date = new ModelDate(object.optInt(YEAR), object.optInt(MONTH), object.optInt(DAY));

            if (object.has(HOUR) && object.has(MINUTE)) {
                date.setTime(object.optInt(HOUR), object.optInt(MINUTE));
            }

            return date;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%02d / %02d / %02d", getDay(), getMonth() + 1, getYear() % 100);
    }

    public String toLongString(){
        // Full year first: 2005, 11, 9 gives 2005 / 12 / 09.
        return String.format(Locale.ENGLISH, "%d / %02d / %02d", getYear(), getMonth() + 1, getDay());
    }

    /**
     * Calendar.getInstance holds the current moment, so any field not overwritten here, including
     * seconds, keeps its present value.
     */
    public Calendar toCalendar(){

        Calendar calendar = Calendar.getInstance();
        calendar.set(getYear(), getMonth(), getDay());

        if (getHour()!=null && getMinute()!=null) {
            calendar.set(Calendar.HOUR_OF_DAY, getHour());
            calendar.set(Calendar.MINUTE, getMinute());
        }

        return calendar;
    }
}
