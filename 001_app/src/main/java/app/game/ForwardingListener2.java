package app.game;

/**
 * Forwarding listener implementation.
 *
 */
class ForwardingListener2 implements Callback {

    final ReplyActionListener delegate;

    ForwardingListener2(ReplyActionListener delegate) {
        this.delegate = delegate;
    }

    /**
     * Passes the sent reply to the message panel as an update.
     */
    public void accept(Proposal proposal) {
        delegate.panel.onUpdate(proposal);
    }

} // ForwardingListener2
