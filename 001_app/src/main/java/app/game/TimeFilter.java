/*
 * Describes a repeat schedule as a step duration in seconds and three bitmasks that select the
 * allowed half-months, weekdays and hours. applyDuration advances a Clock by the step until
 * matches accepts the month half, weekday and hour. It gives up after 10000 steps.
 */
package app.game;

import java.io.Serializable;

public class TimeFilter implements Serializable {

	// selectable durations in seconds
	public static final int[] durations = new int[] { 300, 360, 420, 480, 600, 720, 900, 1200, 1500, 1800, 28800, 43200, 86400, 172800, 259200, 604800, 864000, 1209600, 1814400, 2419200 };

	private int duration;
	/**
	 * Bit n allows half-month n, where n is twice the zero-based month, plus one from day 16
	 * onward.
	 */
	private int halfMonths;
	private int days;
	/**
	 * Bit h allows hour h, so 0x00FFFFFF (bits 0 to 23) allows every hour.
	 */
	private int hours;

	public TimeFilter() {
		// Default: a one-day step of 86400 seconds, all 24 half-months, weekday bits 0 to 6 and
		// all 24 hours.
		this(86400, 0x00FFFFFF, 0x7F, 0x00FFFFFF);
	}

	public TimeFilter(int duration, int halfMonths, int days, int hours) {
		this.duration = duration;
		this.halfMonths = halfMonths;
		this.days = days;
		this.hours = hours;
	}

	public void applyDuration(Clock clock) {
		// The loop always advances at least once, even if the clock already matches. After 10000
		// steps it stops at a time that may not match.
		int count = 0;
		do {
			// advance clock
			clock.advance(duration);
			count++;
		} while (!matches(clock) && count < 10000);
	}

	public boolean matches(Clock clock) {
		// Example: month 3, day 20 gives (3-1)*2 = 4, then 5 because the day is 16 or later.
		int halfmonth = (clock.getMonth()-1)*2;
		if (clock.getDayOfMonth() >= 16) {
			halfmonth++;
		}
		// Subtracting 1 maps a day-of-week value of 1 to bit 0 of days.
		int day = clock.getDayOfWeek()-1;

		int hour = clock.getHour();

		// All three bits must be set, so a zero in any mask never matches.
		return (((halfMonths & (1 << halfmonth)) != 0) && ((days & (1 << day)) != 0) && ((hours & (1 << hour)) != 0));
	}

	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getHalfMonths() {
		return halfMonths;
	}
	public void setHalfMonths(int halfMonths) {
		this.halfMonths = halfMonths;
	}

	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}

	public int getHours() {
		return hours;
	}
	public void setHours(int hours) {
		this.hours = hours;
	}

}
