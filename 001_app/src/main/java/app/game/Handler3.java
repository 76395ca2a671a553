/*
 * Abstract base that keeps a session, a model provider, an entry record, and the Clock2 and
 * Marker2 values passed in at construction. getPlayer() asks the provider's model on each call.
 * refreshState() replaces the held record with one the session loads by the current record's id.
 * createSnapshot() builds a GameSession from the store, the provider and that same id.
 */
package app.game;

import java.io.IOException;

public abstract class Handler3 {
    private Storable session;
    private ModelProvider account;
    private EntryRecord state;
    private Clock2 store;
    private Marker2 player;

    protected Handler3(Storable session, ModelProvider account, EntryRecord state, Clock2 store, Marker2 player) {
        this.session = session;
        this.account = account;
        this.state = state;
        this.store = store;
        this.player = player;
    }

    protected Storable getSession() {
        return this.session;
    }

    /**
     * Returns the same session object as getSession().
     */
    protected Storable getHandler() {
        return this.session;
    }

    protected ModelProvider getAccount() {
        return this.account;
    }

    public EntryRecord getState() {
        return this.state;
    }

    public Player2 getPlayer() {
        return this.account.getModel().getPlayer();
    }

    public long getTimestamp() throws IOException {
        return this.session.getTimestamp();
    }

    /** Reloads the state from the session. **/
    public void refreshState() throws IOException {
        this.state = this.session.load(this.account.getModel(), this.state.getId());
    }

    public GameSession createSnapshot() {
        return new GameSession(this.store, this.account, this.state.getId());
    }
}
