/*
 * Static helpers that turn numbers and durations into display strings, some with localized unit
 * labels.
 */
package app.game;

import java.text.DecimalFormat;

public final class DurationFormat
{
	/**
	 * Shared by formatGrouped, formatCount, formatMoney and formatAmount, so 1234567 prints as
	 * 1,234,567 where the locale groups with commas.
	 */
	private static final DecimalFormat groupingFormat = new DecimalFormat("#,###");

	private DurationFormat()
	{
	}

	public static String formatDecimal(double value)
	{
		// The value is truncated to two decimals, not rounded, and a single digit gets a leading
		// zero, so 2.5 gives "2.50" and 7.0 gives "7.00".
		int decimalInt = (int) (value * 100.0) % 100;
		String decimalStr = decimalInt >= 10 ? String.valueOf(decimalInt) : "0" + decimalInt;
		return ((int) value) + "." + decimalStr;
	}

	public static String roundToString(double value)
	{
		return String.valueOf(Math.round(value));
	}

	public static String formatDuration(long millis)
	{
		// A negative input gives "0:00:00". Otherwise days are shown only when above zero and
		// hours are never padded, so 90061000 ms gives "1d 1:01:01".
		if (millis >= 0)
		{
			StringBuilder text = new StringBuilder();
			int days = (int) (millis / 1000 / 60 / 60 / 24);
			if (days > 0)
			{
				text.append(days).append("d").append(' ');
			}
			int totalSecs = (int) (millis / 1000 % (24 * 60 * 60));
			int hours = totalSecs / 60 / 60;
			text.append(hours);
			int mins = (totalSecs - hours * 60 * 60) / 60;
			text.append(':');
			if (mins <= 9)
			{
				text.append('0').append(mins);
			}
			else
			{
				text.append(mins);
			}
			text.append(':');
			int secs = totalSecs - hours * 60 * 60 - mins * 60;
			if (secs <= 9)
			{
				text.append('0').append(secs);
			}
			else
			{
				text.append(secs);
			}
			return text.toString();
		}
		else
		{
			return "0:00:00";
		}
	}

	public static String formatSpan(int seconds)
	{
		// Only the largest fitting unit is used and it is truncated, so 7199 seconds gives "1
		// hour" and 59 seconds gives "0 minutes".
		if (seconds < 3600)
		{
			int minutes = seconds / 60;
			String label = minutes == 1 ? Messages.get("label.minute[i18n]: minute") : Messages.get("label.minutes[i18n]: minutes");
			return minutes + " " + label;
		}
		else if (seconds < 24 * 3600)
		{
			int hours = seconds / 3600;
			String label = hours == 1 ? Messages.get("label.hour[i18n]: hour") : Messages.get("label.hours[i18n]: hours");
			return hours + " " + label;
		}
		int days = seconds / (24 * 3600);
		String label = days == 1 ? Messages.get("label.day[i18n]: day") : Messages.get("label.days[i18n]: days");
		return days + " " + label;
	}

	public static String teamName(int index)
	{
		return Messages.get("label.Team[i18n]: Team") + " " + (1 + index);
	}

	public static String formatGrouped(long value)
	{
		return groupingFormat.format(value);
	}

	public static String formatTenths(int tenths)
	{
		if (tenths >= 0)
		{
			return (tenths / 10) + "." + (tenths % 10);
		}
		else
		{
			// A negative value is split on its absolute value, so -5 gives "-0.5" instead of
			// "0.-5".
			int absTenths = -tenths;
			return "-" + (absTenths / 10) + "." + (absTenths % 10);
		}
	}

	public static String formatPercent(float value)
	{
		// The value is truncated, not rounded, so 0.256 gives "25".
		return String.valueOf((int) (value * 100f));
	}

	public static String intToString(int value)
	{
		return String.valueOf(value);
	}
	
	public static String longToString(long value)
	{
		return String.valueOf(value);
	}

	public static String formatNumber(long value) { return longToString(value); }

	public static String formatCount(long amount)
	{
		return groupingFormat.format(amount);
	}

	public static String formatMoney(long amount)
	{
		return groupingFormat.format(amount);
	}

	public static String formatAmount(long amount)
	{
		return groupingFormat.format(amount);
	}

	public static String format(long millis) { return formatDuration(millis); }
	public static String format(int seconds) { return formatSpan(seconds); }
}
