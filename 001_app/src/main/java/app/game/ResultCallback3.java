package app.game;

/**
 * A callback for reporting the result of a command.
 * 
 */
public interface ResultCallback3 {

	/**
	 * Receives the command together with its result.
	 */
	public void onResult(EntryRecord command, CommandResult result);
	
}
