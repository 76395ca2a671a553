package app.game;

/**
 * Progress of a transfer (0 to 1); returning false cancels it.
 */
public interface Options {

	public boolean onProgress(double value);

	default boolean proceed(double value) { return onProgress(value); }

}
