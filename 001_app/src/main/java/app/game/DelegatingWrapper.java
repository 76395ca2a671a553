/*
 * Holds a delegate Service and a Lock strategy; the one-argument constructor supplies a new
 * RandomDelay.
 */
package app.game;

public class DelegatingWrapper implements Service {

	private Lock strategy;
	private Service delegate;
	
	public DelegatingWrapper(Service delegate) {
		this(delegate, new RandomDelay());
	}
	
	public DelegatingWrapper(Service delegate, Lock strategy) {
		super();
		this.delegate = delegate;
		this.strategy = strategy;
	}
}
