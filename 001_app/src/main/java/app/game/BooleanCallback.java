package app.game;

/**
 * Receives a boolean result.
 */
public interface BooleanCallback {

	/**
	 * A callback method that will receive back a boolean result.
	 * 
	 * @param result the result.
	 */
	public void onResult(boolean result);

}
