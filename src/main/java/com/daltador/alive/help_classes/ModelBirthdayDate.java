/*
 * Stores a date as a year, a zero-based month and a day, plus an optional hour and minute. It
 * converts the date to and from JSON text, display strings and a Calendar. toJson and fromJson
 * share the same keys, so one method reads back what the other writes. A time is present only when
 * both hour and minute are non-null, and every conversion checks both.
 */
package com.daltador.alive.help_classes;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelBirthdayDate {

    private static final String YEAR = "year";
    private static final String DAY = "day";
    private static final String MONTH = "month";

    private static final String HOUR = "h";
    private static final String MINUTE = "m";

    /**
     * Month uses Calendar numbering, 0 for January through 11 for December, which getBirthday and
     * toCalendar both rely on.
     */
    private int _day, _year, _month;
    /**
     * Boxed so that null can mean no time of day was given.
     */
    private Integer _hour, _minute;

    /**
     * Year 1990, month 0, day 1 means 1 January 1990 in Calendar terms.
     */
    public static ModelBirthdayDate getDefault() {
        return new ModelBirthdayDate(1990,0,1);
    }

    /**
     * A null date falls back to getDefault. Otherwise the fields are read in the default time
     * zone, and the time of day is dropped.
     */
    public static ModelBirthdayDate getBirthday(Date date){

        if (date==null)
            return getDefault();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        return new ModelBirthdayDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public ModelBirthdayDate(int year, int month, int day){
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

    public static String toJson(ModelBirthdayDate date){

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
     * Missing keys read as 0 through optInt, so {} gives year 0, month 0, day 0. Text that is not
     * a JSON object makes this return null.
     */
    public static ModelBirthdayDate fromJson(String json){
        try {
            JSONObject object = new JSONObject(json);

            ModelBirthdayDate date = new ModelBirthdayDate(object.optInt(YEAR), object.optInt(MONTH), object.optInt(DAY));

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
        // Day-first with a one-based month and a two-digit year: year 1990, month 0, day 1 prints
        // as 01 / 01 / 90.
        return String.format(Locale.ENGLISH, "%02d / %02d / %02d", getDay(), getMonth() + 1, getYear() % 100);
    }

    public String toLongString(){
        return String.format(Locale.ENGLISH, "%d / %02d / %02d", getYear(), getMonth() + 1, getDay());
    }

    /**
     * Starts from the current instant, so seconds and milliseconds keep their current values. Hour
     * and minute stay current too unless both were set.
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
