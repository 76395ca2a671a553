package app.game;

/**
 * Callback with one method that receives a MailMessage result.
 */
public interface EventListener {

	/**
	 * Processes the result.
	 * 
	 * @param result
	 */
	public void onResult(MailMessage result);
}
