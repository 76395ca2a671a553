package app.game;

/** Another name of {@link Messages}. */
public class Translator extends Messages {
	private Translator() {
	}
}
