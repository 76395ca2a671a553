/*
 * Item store that forwards per-user reads, timed reads, writes and state changes to a ValueStore,
 * keying each by a store key plus the connection's id. Construction records the owner object in
 * the store under the key for the current game. delete marks the player ready, submitTurn
 * validates the value and may throw DataException, and reset is covered by its own comment.
 */
package app.game;

import java.util.HashMap;
import java.util.Map;

public class SessionMap extends GameContext3 implements ItemStore {
    private ValueStore store;
    Object owner;
    Map forward;
    Map reverse;
    Map pending;

    SessionMap( Object rule, ValueStore context) {
        // Starts with two fresh empty maps for forward and reverse; pending is always created
        // fresh as well.
        this( rule, new HashMap(), new HashMap(), context);
    }

    private SessionMap( Object rule, Map target, Map source, ValueStore context) {
        owner = rule;
        forward = target;
        reverse = source;
        pending = new HashMap();
        store = context;
        // The owner value is written under the same kind of key every later call uses.
        store.setValue( keyFor( getGame()), rule);
    }

    /**
     * The backing store itself serves as the registry.
     */
    public EventHub getRegistry() { return store; }

    private IndexedStore keyFor( EntryRecord rule) {
        // The record argument is not used; each call returns a new ForwardingStore over this map.
        return new ForwardingStore( this);
    }

    public Object read( Connection user, EntryRecord rule) {
        return store.getValue( keyFor( rule), user.getId());
    }

    public Object readAt( Connection user, EntryRecord rule, long timestamp) {
        return store.getValueAt( keyFor( rule), user.getId(), timestamp);
    }

    public void write( Connection user, EntryRecord rule, Object state) {
        store.setValueAt( keyFor( rule), user.getId(), state);
    }

    public void delete( Connection user, EntryRecord rule) {
        store.markPlayerReady( keyFor( rule), user.getId());
    }

    /**
     * reset starts the game, where delete marks the user ready.
     */
    public void reset( Connection user, EntryRecord rule) {
        store.startGame( keyFor( rule), user.getId());
    }

    public void submitTurn( Connection user, EntryRecord rule) throws DataException {
        store.validateValue( keyFor( rule), user.getId());
    }
}
