package app.game;

/**
 * Forwarding listener implementation.
 *
 */
class ForwardingListener2 implements Callback {

    final Holder delegate;

    ForwardingListener2(Holder delegate) {
        this.delegate = delegate;
    }

    /**
     * Removes the proposal from the holder's target collection.
     */
    public void accept(Proposal proposal) {
        delegate.target.remove(proposal);
    }

} // ForwardingListener2
