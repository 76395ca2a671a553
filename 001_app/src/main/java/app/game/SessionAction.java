/*
 * Callback that, when run, asks the session's setup to show the panel for the stored entry record.
 */
package app.game;

class SessionAction implements Callback2 {

    final EntryRecord target;
    final ListSelectionHandler session;

    SessionAction(final ListSelectionHandler session, final EntryRecord target) {
        this.session = session;
        this.target = target;
    }

    @Override
    public void run() {
        this.session.setup.showPanel(this.target);
    }
}
