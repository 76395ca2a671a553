package app.game;

public class DelegatingWrapper implements Handler {

	private Lock strategy;
	private Handler delegate;
	
	public DelegatingWrapper(Handler delegate) {
		this(delegate, new RandomDelay());
	}
	
	public DelegatingWrapper(Handler delegate, Lock strategy) {
		super();
		this.delegate = delegate;
		this.strategy = strategy;
	}
}
