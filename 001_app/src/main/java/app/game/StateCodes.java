/*
 * Notification setting codes held as static ints. The values are not consecutive (0, 1, 8 to 10,
 * 16, 17, 20 to 22), so they must be used by name rather than as a range.
 */
package app.game;

public final class StateCodes 
{
	public static int NOTIFY_ENABLED = 0;
	public static int NOTIFY_PRIVATE_MESSAGES = 1;
	public static int NOTIFY_GAME_START = 8;
	public static int NOTIFY_GAME_TURN = 9;
	public static int VALUE_10 = 10;
	public static int NOTIFY_SYSTEM_UPDATES = 16;
	public static int NOTIFY_NEWSLETTER = 17;
	public static int NOTIFY_TOURNEY = 20;
	public static int NOTIFY_LEAGUE = 21;
	public static int NOTIFY_LADDER = 22;
	
	private StateCodes()
	{
		// prevent instantiation
	}
}
