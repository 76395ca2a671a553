/*
 * IndexedStore that keeps no state of its own and reads and writes the fields of the SessionMap it
 * wraps. owner is a single held object, forward maps long ids to objects, reverse maps players to
 * objects, and pending maps players to BitFlags. registerGame and putSettings write into the
 * session's game record. attach and saveTurnRecord do nothing, and the getters marked unsupported
 * return null.
 */
package app.game;

import java.util.Iterator;
import java.util.Map;

import com.elvovex.lib.data.score.control.RatingStore;

class ForwardingStore implements IndexedStore {
    private SessionMap source;

    public ForwardingStore(SessionMap session) {
        source = session;
    }

    public EntryRecord getSession() {
        return source.getGame();
    }

    public Object peek() {
        return source.owner;
    }

    public void push(Object o) {
        source.owner = o;
    }

    public Object fetch(long id) {
        return source.forward.get(id);
    }

    public void put(long id, Object o) {
        source.forward.put(id, o);
    }

    public void remove(long id) {
        source.forward.remove(id);
    }

    public void assign(Player2 player, Object o) {
        source.reverse.put(player, o);
    }

    /**
     * Returns the reverse map itself, so changes made through it show up in what assign, removeFor
     * and clear act on.
     */
    public Map entries() {
        return source.reverse;
    }

    public void removeFor(Player2 player) {
        source.reverse.remove(player);
    }

    public void clear() {
        source.reverse.clear();
    }

    public void attach(Clock clock) {
    }

    public void registerGame(String s, String s1, String s2, String s3) {
        EntryRecord command = source.getGame();
        command.setTitle(s);
        command.setTag(s1);
        command.setText(s2);
        command.setLabel(s3);
    }

    public void putSettings(String s, BitFlags flags) {
        EntryRecord command = source.getGame();
        command.setNote(s);
        command.setFlags(flags);
    }

    public void saveTurnRecord(TurnRecord panel) {
    }

    /**
     * Collects players whose pending flags match. With both masks, the bits under type must equal
     * filter exactly: flags 0110, type 0010 and filter 0010 give 0010, which is a match. With only
     * type, any shared bit matches, and with only filter, all bits must equal it. With neither
     * mask, or with null flags, nothing is added.
     */
    public AccountKey findRelation(BitFlags filter, BitFlags type) {
        AccountKey result = new AccountKey();
        for(Iterator iterator = source.pending.entrySet().iterator(); iterator.hasNext();) {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            Player2 key = (Player2)entry.getKey();
            BitFlags flags = (BitFlags)entry.getValue();
            if(flags != null)
                if(type != null) {
                    if(filter != null) {
                        if((flags.getBits() & type.getBits()) == filter.getBits())
                            result.add(key);
                    } else
                    if((flags.getBits() & type.getBits()) != 0)
                        result.add(key);
                } else
                if(filter != null && flags.getBits() == filter.getBits())
                    result.add(key);
        }

        return result;
    }

    public BitFlags flagsFor(Player2 player) {
        return (BitFlags)source.pending.get(player);
    }

    public void setFlags(Player2 player, BitFlags role) {
        source.pending.put(player, role);
    }

    // unsupported methods
	@Override
	public ItemLookup getGame() {
		return null;
	}

	@Override
	public Messenger getPlayers() {
		return null;
	}

	@Override
	public GameArchive getClan(long id) {
		return null;
	}

	@Override
	public ResultHandler3 getZone(long id) {
		return null;
	}

	@Override
	public RatingStore getScoreBoard(long id) {
		return null;
	}

	@Override
	public ItemRepository getDetail(long id) {
		return null;
	}
    
}
