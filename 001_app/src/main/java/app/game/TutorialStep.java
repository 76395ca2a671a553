package app.game;

/** One tutorial text, where to show it ("L:85:B:-110") and the key that moves past it (null: the Next button). */
public class TutorialStep {
	private final String text, position, key;

	public TutorialStep(String text, String position, String key) {
		this.text = text;
		this.position = position;
		this.key = key;
	}

	public String getText() {
		return text;
	}

	public String getPosition() {
		return position;
	}

	public String getKey() {
		return key;
	}
}
