/*
 * Holds a mutable year, month and day, and converts them to and from a JSON object keyed year,
 * month and day.
 */
package com.daltador.alive.common.help_classes;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDate {

	private static final String YEAR = "year";
	private static final String MONTH = "month";
	private static final String DAY = "day";

	private int _year, _month, _day;

	public MyDate(int year, int month, int day) {
		super();
		_year = year;
		_month = month;
		_day = day;
	}

	public int getYear() {
		return _year;
	}

	public void setYear(int year) {
		_year = year;
	}

	public int getMonth() {
		return _month;
	}

	public void setMonth(int month) {
		_month = month;
	}

	public int getDay() {
		return _day;
	}

	public void setDay(int day) {
		_day = day;
	}
	
	@Override
	public String toString() {
		return String.format(Locale.ENGLISH, "", getDay(), getMonth() + 1, getYear() % 100);
	}
	
	public String toLongString() {
		return String.format(Locale.ENGLISH, "", getYear(), getMonth() + 1, getDay());
	}

	/**
	 * A null date throws NullPointerException, which the JSONException catch does not cover; the
	 * month is written as stored, without the +1 the string methods apply.
	 */
	public static String toJson(MyDate date) {
		JSONObject jo = new JSONObject();
		try {
			jo.put(YEAR, date.getYear());
			jo.put(MONTH, date.getMonth());
			jo.put(DAY, date.getDay());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jo.toString();
	}

	public static MyDate fromJson(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			// optInt yields 0 for a missing or non-numeric key, so {"year":2020} becomes year
			// 2020, month 0, day 0; text that cannot be parsed returns null instead.
			return new MyDate(jo.optInt(YEAR), jo.optInt(MONTH), jo.optInt(DAY));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
