package app.game;

/** Another name of {@link Messages}. */
public class Locale2 extends Messages {
	private Locale2() {
	}
}
