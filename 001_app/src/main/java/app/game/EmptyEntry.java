package app.game;

/**
 * An empty entry of a Record2 without label and with the default time.
 */
public class EmptyEntry extends AbstractBase {

	/**
	 * Has no label, ignores setting one, and always reports Clock.NONE.
	 */
	@Override
	public String getUrl() {
		return null;
	}

	@Override
	public void setUrl(String label) {
	}

	@Override
	public Clock getProfile() {
		return Clock.NONE;
	}

}
