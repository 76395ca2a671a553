package app.game;

/** Another name of {@link Messages}. */
public class Localizer extends Messages {
	private Localizer() {
	}
}
