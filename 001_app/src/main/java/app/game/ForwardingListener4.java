package app.game;

/**
 * Forwards a callback.
 */
class ForwardingListener4 implements Callback {
    
    /** The target to notify. */
    final OpenDialogListener3 onTargetChanged;

    ForwardingListener4(OpenDialogListener3 target) {
        this.onTargetChanged = target;
    }

    /**
     * See interface.
     */
    public void accept(Proposal proposal) {
        // The target's parent is read on every call, not captured at construction.
        this.onTargetChanged.parent.onUpdate(proposal);
    }

}
