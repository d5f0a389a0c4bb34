package com.daltador.moment;

import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers of the moments module: the UTC dates of the moments server and bit flags.
 */
public final class MomentsExtensions {

	private MomentsExtensions() {
	}

	/**
	 * A new formatter for the server's UTC dates; SimpleDateFormat is not thread-safe, so each
	 * holder gets its own.
	 */
	public static SimpleDateFormat createUTC() {
		return ChatTime.createUTC();
	}

	/**
	 * Parses a UTC date of the moments server; an empty string gives the current date.
	 */
	public static Date toDate(final String utcDate) throws ParseException {
		return ChatTime.toDate(utcDate);
	}

	/**
	 * True when every bit of flag is set in value.
	 */
	public static boolean hasFlag(final int value, final int flag) {
		return (value & flag) == flag;
	}
}
