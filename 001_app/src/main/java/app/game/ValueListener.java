package app.game;

/** Listener of a Spinner; the step is the button's distance from the centre (0 = smallest step). */
public interface ValueListener {
	void decrease(int step);

	void increase(int step);
}
