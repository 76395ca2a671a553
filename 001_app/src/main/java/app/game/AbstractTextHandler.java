/*
 * Abstract base for handlers that receive a text string; subclasses implement handleText.
 */
package app.game;

public abstract class AbstractTextHandler extends DistributionChannel {

	protected AbstractTextHandler() { }


	public abstract void handleText(String text);
}
