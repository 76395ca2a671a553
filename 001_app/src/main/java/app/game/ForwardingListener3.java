package app.game;

/**
 * Forwards each accepted proposal to the handler of the listener's owner.
 */
class ForwardingListener3 implements Callback {
	
	// the source
	final ShowAccountListener owner;
	
	/**
	 * Creates new event listener.
	 * @param owner
	 */
	ForwardingListener3(final ShowAccountListener owner) {
		this.owner = owner;
	}

	public void accept(Proposal value) {
		// propagate event
		owner.owner.onUpdate(value);
	}
}
