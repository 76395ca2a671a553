/*
 * Callback that receives one MailMessage result.
 */
package app.game;

public interface ResultHandler {

	void handle(MailMessage result);
	
}
