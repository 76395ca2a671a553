package app.game;

/**
 * Defers the wrapped command to the session's executor instead of running it inline.
 */
class SessionAction implements Callback2 {

    final EntryRecord target;
    final Session session;

    SessionAction(final Session session, final EntryRecord target) {
        this.session = session;
        this.target = target;
    }

    @Override
    public void perform() {
        this.session.executor.execute(this.target);
    }
}
