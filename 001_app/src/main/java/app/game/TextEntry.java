package app.game;

/**
 * A text entry effect.
 *
 */
public class TextEntry extends Effect {

	// data
	private String text;

	/**
	 * Applying this effect does not change the state; the entry only carries text.
	 */
	@Override
	public void apply(GameState2 state) {
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

} // TextEntry
