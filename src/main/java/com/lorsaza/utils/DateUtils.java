/*
 * Converts date strings and instants between formats, parsing in UTC; getTime and getDate format
 * their output in the device's default time zone.
 */
package com.lorsaza.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

	public static final long MILLISECONDS_IN_DAY = 24 * 60 * 60 * 1000; 
	
	private static final String DATE_FORMAT = "dd MM yyyy";

	public static final String TIME_FORMAT = "HH:mm";
	
	public static final String DATE_FORMAT_SHORT = "MMM dd";
	
	public static final String DATE_FORMAT_MONTH_NAME = "d MMM yyyy";

	/**
	 * The day-only pattern drops the time of day, so parsing it back yields UTC midnight, returned
	 * in seconds. Example: 90,000,000 ms becomes 86,400,000 ms, returned as 86400.
	 */
	public static long getMidnightTimestampUTC(Date timestamp) throws Exception {

		SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
		df.setTimeZone(TimeZone.getTimeZone("UTC"));

		String datetime = df.format(timestamp);
		Date midnight = df.parse(datetime);

		return midnight.getTime() / 1000;
	}

	public static long getTimestamp(String date, String dateFormat) {
		SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("UTC"));

		Date dt = null;
		
		if (date != null) {
			try {
				dt = df.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		// A null or unparseable date falls back to the current time in milliseconds rather than
		// failing.
		return dt != null ? dt.getTime() : System.currentTimeMillis();
	}

	public static String getTime(String date, String dateFormat) {
		
		SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		if (date != null) {
			try {
				Date dt = df.parse(date);
				// df1 has no time zone set, so the UTC instant is shown in the default zone; null
				// or unparseable input returns null.
				SimpleDateFormat df1 = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
				return df1.format(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static String getDate(String date, String dateFormatIn, String dateFormatOut) {
		
		SimpleDateFormat df = new SimpleDateFormat(dateFormatIn, Locale.getDefault());
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		if (date != null) {
			try {
				Date dt = df.parse(date);
				// Same zone shift as getTime: the output uses the default zone.
				SimpleDateFormat df1 = new SimpleDateFormat(dateFormatOut, Locale.getDefault());
				return df1.format(dt);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
