/*
 * Builds US-locale SimpleDateFormat objects set to a time zone with the ID "UTC", parses
 * timestamps with them, and formats minute counts as hours and minutes.
 */
package com.daltador.alive.common.help_classes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class TimeConverter
{
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	
	public static SimpleDateFormat createUTC()
	{
		return createUTC(FORMAT);
	}
	
	public static SimpleDateFormat createUTC(String format)
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
		TimeZone timeZone = new SimpleTimeZone(2, "UTC");
		sdf.setTimeZone(timeZone);
		return sdf;
	}
	
	/**
	 * Makes a fresh formatter on each call, so no formatter object is shared between callers;
	 * unparsable text throws ParseException.
	 */
	public static long getParsedTime(String text) throws ParseException
	{
		return createUTC().parse(text).getTime();
	}
	
	/**
	 * Any failure, including null or unparsable text, falls back to the current system time
	 * instead of throwing.
	 */
	public static long getTimeOrDefault(SimpleDateFormat ut, String time)
	{
		long currentTime;
		try
		{
			currentTime = ut.parse(time).getTime();
		} catch (Exception e)
		{
			currentTime = System.currentTimeMillis();
		}
		
		return currentTime;
	}
	
	public static String convertMinutesToTime(int minutes)
	{
		// Negative input yields an empty string rather than a negative duration.
		if (minutes < 0)
		{
			return "";
		}
		
		int oneHour = 60;
		int hours = minutes / oneHour;
		minutes = minutes % oneHour;
		
		// Example: 125 minutes gives 2 hours and 5 minutes, formatted as "2h05m".
		return String.format("%dh%02dm", hours, minutes);
	}
}
