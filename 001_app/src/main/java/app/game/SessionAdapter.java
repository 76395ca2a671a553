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
		return host.getSession();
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
	public void assign(Account account, Object value) {
		host.indexes.put(account, value);
	}

	@Override
	public Map entries() {
		return host.indexes;
	}

	@Override
	public void removeFor(Account account) {
		host.indexes.remove(account);
	}

	@Override
	public void clear() {
		host.indexes.clear();
	}

	@Override
	public void showMessage(String title, String advice, String msg, String button) {
		EntryRecord session = host.getSession();
		session.setTitle(title);
		session.setAdvice(advice);
		session.setMessage(msg);
		session.setButton(button);
	}

	@Override
	public void showNotice(String notice, BitFlags event) {
		EntryRecord session = host.getSession();
		session.setNotice(notice);
		session.setNoticeFlags(event);
	}

	@Override
	public void showPanel(Screen panel) {
	}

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
							result.add((Account) first);
						}
					}
					else {
						// shares any bit with rFrom?
						if ((((BitFlags) second).getBits() & rFrom.getBits()) != 0) {
							// add!
							result.add((Account) first);
						}
					}
				}
				else {
					// exact match with two
					if (two != null) {
						if (((BitFlags) second).getBits() == two.getBits()) {
							// add!
							result.add((Account) first);
						}
					}
				}
			}
		}
		
		return result;
	}
	
	@Override
	public BitFlags findRole(Account account) {
		return (BitFlags) host.sessions.get(account);
	}

	@Override
	public void setRole(Account account, BitFlags bitFlags) {
		host.sessions.put(account, bitFlags);
	}

	@Override
	public ItemLookup getItemLookup() {
		return null;
	}

	@Override
	public PlayerDirectory getPlayerDirectory() {
		return null;
	}

	@Override
	public GameArchive getGameArchive(long game) {
		return null;
	}

	@Override
	public ResultArchive getResultArchive(long game) {
		return null;
	}

	@Override
	public RatingStore getRatingStore(long game) {
		return null;
	}

	@Override
	public ItemRepository getItemRepository(long game) {
		return null;
	}
}
