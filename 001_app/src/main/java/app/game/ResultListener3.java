package app.game;

/**
 * Callback listener for message result.
 *
 */
public interface ResultListener3 {

	/**
	 * Receives the message that resulted from an operation.
	 */
	public void onResult(MailMessage message);

} // ResultListener3
