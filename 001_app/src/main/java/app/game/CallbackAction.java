package app.game;

/**
 * Deferred action that opens the entry on the listener's target when run.
 */
class CallbackAction implements Callback2 {
    final Entry target;
    final TileSelectionListener owner;

    CallbackAction(TileSelectionListener selectionListener, Entry entry) {

        this.owner = selectionListener;
        this.target = entry;
    }

    public void run() {

        this.owner.target.showView(this.target);
    }
}
