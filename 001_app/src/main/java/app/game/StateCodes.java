package app.game;

/**
 * Plain numeric codes. The fields are mutable statics, so their values can be reassigned at
 * runtime.
 */
public final class StateCodes 
{
	public static int VALUE_0 = 0;
	public static int VALUE_1 = 1;
	public static int VALUE_8 = 8;
	public static int VALUE_9 = 9;
	public static int VALUE_10 = 10;
	public static int VALUE_16 = 16;
	public static int VALUE_17 = 17;
	public static int VALUE_20 = 20;
	public static int VALUE_21 = 21;
	public static int VALUE_22 = 22;
	
	private StateCodes()
	{
		// prevent instantiation
	}
}
