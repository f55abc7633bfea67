/*
 * Formats, parses and compares dates, and describes time spans in Chinese. Differences and shifts
 * use the fixed unit lengths of TIME_UNIT. Formatting and parsing build a new SimpleDateFormat on
 * each call, using the default locale and time zone.
 */
package com.velvaro.quick.java.util;

import com.fendatix.dk.util.DurationFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间日期工具
 */
public class DateTimeUtils {

	public enum TIME_UNIT {
		/**
		 * Length of each unit in milliseconds; a day is always 24 hours here.
		 */
		MINS(60 * 1000L), HOURS(60 * 60 * 1000L), DAYS(24 * 60 * 60 * 1000L);

		final long millis;

		TIME_UNIT(long millis) {
			this.millis = millis;
		}
	}

	/** Characters that are no pattern letters (e.g. "今  天") are kept as they are. */
	public static String formatDate(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** "yyyy-MM-dd HH:mm" to a Date; null if the text does not parse. */
	public static Date getDateTime(String dateTime) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Now, rounded up to the next whole step of stepMin minutes, without seconds. */
	public static Calendar getFormatCalendar(int stepMin) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// Example with step 15: 14:07 has a rest of 7, so 8 minutes are added to give 14:15; 23:50
		// becomes 00:00 of the next day.
		int rest = calendar.get(Calendar.MINUTE) % stepMin;
		if (rest != 0) {
			calendar.add(Calendar.MINUTE, stepMin - rest);
		}
		return calendar;
	}

	/** to - from in whole units (truncated). */
	public static long getDiff(Date from, Date to, TIME_UNIT unit) {
		// Division truncates toward zero: 119 seconds is 1 minute and -90 seconds is -1.
		return (to.getTime() - from.getTime()) / unit.millis;
	}

	public static long getDiff(Calendar from, Calendar to, TIME_UNIT unit) {
		return getDiff(from.getTime(), to.getTime(), unit);
	}

	/** A copy of the calendar moved by amount units. */
	public static Calendar addTime(Calendar calendar, long amount, TIME_UNIT unit) {
		// Cloned so the given calendar keeps its time and the copy keeps its time zone.
		Calendar result = (Calendar) calendar.clone();
		result.setTimeInMillis(calendar.getTimeInMillis() + amount * unit.millis);
		return result;
	}

	/** The time between two dates, e.g. "1小时30分钟". */
	public static String getTimeDesc(Date start, Date end) {
		return DurationFormatter.formatDuration(start, end);
	}

	public static String getTimeDesc(Calendar start, Calendar end) {
		return DurationFormatter.formatDuration(start, end);
	}

	/** How long ago a time was: 刚刚, x分钟前, x小时前 or x天前. */
	public static String getSimpleTimeDesc(Date date) {
		// Example: 90 minutes ago gives 1小时前 and 1500 minutes ago gives 1天前; a future date gives a
		// negative count and 刚刚.
		long minutes = getDiff(date, new Date(), TIME_UNIT.MINS);
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			return minutes / 60 + "小时前";
		}
		return minutes / (24 * 60) + "天前";
	}
}
