package app.game;

/** A view that reloads its content on request. */
public interface Refreshable {
	void refresh();
}
