/*
 * Exposes the fields of a SessionStore through the IndexedStore interface: one state slot, an
 * id-keyed value map, an account-keyed index map, an account-keyed flag map and the current game
 * record. Every call reads or writes the host's fields directly, so changes are visible to any
 * other holder of the same SessionStore.
 */
package app.game;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import com.elvovex.lib.data.score.control.RatingStore;

class SessionAdapter implements IndexedStore {
	
	private SessionStore host;

	public SessionAdapter(SessionStore host) {
		super();
		this.host = host;
	}

	@Override
	public EntryRecord getSession() {
		return host.getCurrentGame();
	}

	@Override
	public Object peek() {
		return host.state;
	}

	@Override
	public void push(Object value) {
		host.state = value; 
	}

	@Override
	public Object fetch(long id) {
		return host.values.get(id);
	}

	@Override
	public void put(long id, Object value) {
		host.values.put(id, value);
	}

	@Override
	public void remove(long id) {
		host.values.remove(id);
	}

	@Override
	public void attach(Clock kind) {
	}

	@Override
	public void assign(Player2 account, Object value) {
		host.indexes.put(account, value);
	}

	/**
	 * Returns the host's own map rather than a copy, so changes made through it reach
	 * host.indexes.
	 */
	@Override
	public Map entries() {
		return host.indexes;
	}

	@Override
	public void removeFor(Player2 account) {
		host.indexes.remove(account);
	}

	/**
	 * Empties only the account index map; the state slot, values and flags are kept.
	 */
	@Override
	public void clear() {
		host.indexes.clear();
	}

	/**
	 * Requires a current game; the four strings are set on that record in place.
	 */
	@Override
	public void registerGame(String title, String advice, String msg, String button) {
		EntryRecord session = host.getCurrentGame();
		session.setTitle(title);
		session.setTag(advice);
		session.setText(msg);
		session.setLabel(button);
	}

	@Override
	public void putSettings(String notice, BitFlags event) {
		EntryRecord session = host.getCurrentGame();
		session.setNote(notice);
		session.setFlags(event);
	}

	@Override
	public void saveTurnRecord(TurnRecord panel) {
	}

	/**
	 * Collects accounts whose flags match. With both masks, (flags & rFrom) must equal two, so
	 * flags 1011 with rFrom 0011 give 0011 and match two = 0011. With only rFrom, any shared bit
	 * is enough; with only two, the flags must equal it exactly; with neither, nothing is added.
	 * Entries with null flags are skipped, and the result follows the map's iteration order.
	 */
	@Override
	public AccountKey findRelation(BitFlags two, BitFlags rFrom) {
		AccountKey result = new AccountKey();

		// get all sessions
		Set sessions = host.sessions.entrySet();
		for (Iterator i = sessions.iterator(); i.hasNext(); ) {
			Entry next = (Entry) i.next();
			Object first = next.getKey();
			Object second = next.getValue();
			
			// what relation to find?
			if (second != null) {
				if (rFrom != null) {
					if (two != null) {
						// masked by rFrom equals two?
						if ((((BitFlags) second).getBits() & rFrom.getBits()) == two.getBits()) {
							// add!
							result.add((Player2) first);
						}
					}
					else {
						// shares any bit with rFrom?
						if ((((BitFlags) second).getBits() & rFrom.getBits()) != 0) {
							// add!
							result.add((Player2) first);
						}
					}
				}
				else {
					// exact match with two
					if (two != null) {
						if (((BitFlags) second).getBits() == two.getBits()) {
							// add!
							result.add((Player2) first);
						}
					}
				}
			}
		}
		
		return result;
	}
	
	@Override
	public BitFlags flagsFor(Player2 account) {
		return (BitFlags) host.sessions.get(account);
	}

	@Override
	public void setFlags(Player2 account, BitFlags bitFlags) {
		host.sessions.put(account, bitFlags);
	}

	@Override
	public ItemLookup getGame() {
		return null;
	}

	@Override
	public Messenger getPlayers() {
		return null;
	}

	@Override
	public GameArchive getClan(long game) {
		return null;
	}

	@Override
	public ResultHandler3 getZone(long game) {
		return null;
	}

	@Override
	public RatingStore getScoreBoard(long game) {
		return null;
	}

	@Override
	public ItemRepository getDetail(long game) {
		return null;
	}
}
