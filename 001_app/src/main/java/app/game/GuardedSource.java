/*
 * Puts a gate's acquire in front of each load call, then returns what the wrapped source loads; by
 * default the gate is a new RandomDelay.
 */
package app.game;

import java.io.IOException;

/**
 * Guards the calls to a loadable source.
 */
public class GuardedSource implements Loadable {

	private Lock gate;
	private Loadable delegate;
	
	public GuardedSource(Loadable delegate) {
		this(delegate, new RandomDelay());
	}
	
	public GuardedSource(Loadable delegate, Lock gate) {
		this.delegate = delegate;
		this.gate = gate;
	}
	
	public Version load() throws IOException {
		gate.acquire();
		
		return delegate.load();
	}
	
	
}
