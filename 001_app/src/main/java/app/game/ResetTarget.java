package app.game;

/** Owner of a ResetListener; the OK/reset button calls reset(null, null). */
public interface ResetTarget {
	void reset(String title, String text);
}
