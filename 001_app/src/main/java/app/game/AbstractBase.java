/*
 * Abstract DistributionChannel subclass that adds only a protected no-argument constructor, so
 * only subclasses create instances.
 */
package app.game;

public abstract class AbstractBase extends DistributionChannel {

	
	protected AbstractBase() {
	}

	
}
