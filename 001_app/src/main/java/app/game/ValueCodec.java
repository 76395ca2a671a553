/*
 * Static helpers that pull numbers out of delimited strings: a round from "R<n> " text, and a
 * flag, round, map id and second integer from an Entry's semicolon-separated tag, title and
 * subtitle. Missing strings or too few fields give 0 or false, while malformed numbers throw
 * NumberFormatException.
 */
package app.game;

public final class ValueCodec 
{
	public static int ZERO = 0;
	public static int ONE = 1;
	
	public static int ALT_ZERO = 0;
	public static int ALT_ONE = 1;
	
	private ValueCodec()
	{
		// prevent instantiation
	}
	
	public static int parseRound(String key)
	{
		int x = key.indexOf("R");
		// For example, "Game R12 x" finds R at 5 and takes characters 6 to 8, giving 12. A space
		// must follow the number.
		return Integer.parseInt(key.substring(x + 1, key.indexOf(" ", x)));
	}

	public static boolean isFree(Entry e)
	{
		String s = e.getTag();
		
		if(s != null)
		{
			String[] values = s.split(";");

			if(values.length >= 1)
			{
				// Free means the first tag field is above zero, as written by encodeState with
				// true.
				return Integer.parseInt(values[0]) > 0;
			}
		}

		return false;
	}
	
	/**
	 * Produces "flag;data", e.g. true and 5 give "1;5", matching what isFree parses.
	 */
	public static String encodeState(boolean value, int data)
	{
		return (value ? 1 : 0) + ";" + data;
	}
	
	public static int getRound(Entry e)
	{
		String s = e.getTitle();

		if(s != null)
		{
			if(s.indexOf(';') >= 0)
			{
				// For example, a title of "3;..." gives 3, and a title with no ';' gives 0.
				return Integer.parseInt(s.substring(0, s.indexOf(';')));
			}
			else
			{
				return 0;
			}
		}

		return 0;
	}

	public static long getMapId(Entry e)
	{
		String s = e.getSubtitle();
		
		if(s != null)
		{
			String[] values = s.split(";");

			if(values.length >= 4)
			{
				// The map id is the fourth subtitle field, so at least four fields are needed.
				return Long.parseLong(values[3]);
			}
		}
		
		return 0;
	}
	
	public static int getSecondInt(Entry e)
	{
		String s = e.getSubtitle();
		
		if(s != null)
		{
			String[] values = s.split(";");

			if(values.length >= 2)
			{
				return Integer.parseInt(values[1]);
			}
		}
		
		return 0;
	}
}
