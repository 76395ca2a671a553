package app.game;

/**
 * Command that can be invoked.
 *
 */
public interface Task {

	/**
	 * Runs the command. Failures cannot be reported through a return value or a checked exception.
	 */
	public void invoke();
}
