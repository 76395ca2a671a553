package app.game;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A point in time in milliseconds since 1970; the calendar fields are those of the local time
 * zone, months and days counted from 1.
 */
public class Clock implements Serializable {

	/** The start of 1970; also the date of no profile and of an invalid licence. */
	public static final Clock EPOCH = new Clock(0L), NONE = EPOCH, DEFAULT = EPOCH, INVALID = EPOCH;

	private long time;

	public Clock() {
		this(System.currentTimeMillis());
	}

	public Clock(long time) {
		this.time = time;
	}

	public static Clock create(int year, int month, int day) {
		return create(year, month, day, 0, 0, 0, 0);
	}

	public static Clock of(int year, int month, int day) {
		return create(year, month, day);
	}

	public static Clock create(int year, int month, int day, int hour, int minute, int second, int millis) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		c.set(Calendar.MILLISECOND, millis);
		return new Clock(c.getTimeInMillis());
	}

	public static Clock parse(String pattern, String text) {
		try {
			return new Clock(new SimpleDateFormat(pattern).parse(text).getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid date: " + text, e);
		}
	}

	public long getMillis() {
		return time;
	}

	public long getTime() {
		return time;
	}

	public long getValue() {
		return time;
	}

	/** Moves this time by the given number of seconds. */
	public void advance(int seconds) {
		time += seconds * 1000L;
	}

	/** Moves this time by the given number of milliseconds. */
	public void setElapsed(int millis) {
		time += millis;
	}

	public boolean isAfter(Clock other) {
		return time > other.time;
	}

	public boolean isBefore(Clock other) {
		return time < other.time;
	}

	public String format(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	private int get(int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		return c.get(field);
	}

	public int getYear() {
		return get(Calendar.YEAR);
	}

	public int getMonth() {
		return get(Calendar.MONTH) + 1;
	}

	public int getDay() {
		return get(Calendar.DAY_OF_MONTH);
	}

	public int getDayOfMonth() {
		return getDay();
	}

	/** 1 (Sunday) to 7 (Saturday). */
	public int getDayOfWeek() {
		return get(Calendar.DAY_OF_WEEK);
	}

	public int getHour() {
		return get(Calendar.HOUR_OF_DAY);
	}

	@Override
	public Clock clone() {
		return new Clock(time);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Clock && ((Clock) o).time == time;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(time);
	}
}
