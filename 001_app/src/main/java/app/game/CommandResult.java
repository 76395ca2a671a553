package app.game;

/**
 * The value a command produced.
 */
public class CommandResult {

	private final Object value;

	public CommandResult(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
