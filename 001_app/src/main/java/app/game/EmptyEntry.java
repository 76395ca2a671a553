package app.game;

/**
 * An empty entry of a Record2 without label and with the default time.
 */
public class EmptyEntry extends Record2 {

	/**
	 * Has no label, ignores setting one, and always reports Clock.NONE.
	 */
	@Override
	public String getLabel() {
		return null;
	}

	@Override
	public void setLabel(String label) {
	}

	@Override
	public Clock getTime() {
		return Clock.NONE;
	}

}
