/*
 * Forwards account, clan, member, message and profile operations to the Storage. Each Storage call
 * passes the model currently held by the ModelProvider as its first argument, so the model is read
 * again at call time. getAccount and getCurrentPlayer return null when no model is loaded. The
 * Clock2 only reaches GameSession objects made by createStreamFor.
 */
package app.game;

import java.io.IOException;

public class ServiceFacade {

	private Storage store;
	private ModelProvider session;
	private Clock2 cache;
	private DataStore settings;
	
	public ServiceFacade(Storage store, ModelProvider session, Clock2 cache, DataStore settings) {
		this.store = store;
		this.session = session;
		this.cache = cache;
		this.settings = settings;
	}

	// ===========================================================
	
	public Player2 getAccount() {
		// Calls getModel twice and returns null when no model is loaded.
		return (session.getModel() != null ? session.getModel().getAccount() : null);
	}
	
	// ===========================================================

	public GameSession createStreamFor(Clan clan) {
		// The stream receives the shared Clock2 and ModelProvider, plus the clan's id rather than
		// the clan itself.
		return new GameSession(cache, session, clan.getId());
	}
	
	public void writeText(String s) throws GameException3, IOException {
		// Needs a loaded model, since the model's account is passed as the third argument.
		store.writeFile(session.getModel(), s, session.getModel().getAccount());
	}

	public Clan readEntry(String s) throws IOException {
		return store.readFile(session.getModel(), s);
	}

	/**
	 * The ItemList4 returned here can be passed to openResult, which runs a second store.query
	 * overload on it.
	 */
	public ItemList4 readRange(long a, long b) throws IOException {
		return store.query(session.getModel(), a, b);
	}

	public long getSize() throws IOException {
		return store.getLength(session.getModel());
	}

	public void save(Slot o) throws GameException3, IOException {
		store.writeRecord(session.getModel(), o);
	}
	
	public void deleteObject(Slot o) throws GameException3, IOException {
		store.deleteRecord(session.getModel(), o);
	}

	public Slot loadObject(Player2 p) throws IOException {
		return store.readRecord(session.getModel(), p);
	}

	/**
	 * Returns the same result as loadObject, just as getCurrentPlayer returns the same as
	 * getAccount.
	 */
	public Slot findSlot(Player2 p) throws IOException { return loadObject(p); }

	public Player2 getCurrentPlayer() { return getAccount(); }
	
	public ItemList3 openStream(AccountKey key)
			throws IOException {
		return store.openStream(session.getModel(), key);
	}

	/**
	 * This overload takes only a range; the one with a ClanRole asks the store for a filtered
	 * stream instead.
	 */
	public ItemList3 getMembers(Clan c, long a, long b) throws IOException {
		return store.openRange(session.getModel(), c, a, b);
	}
	
	public long getMemberCount(Clan c) throws IOException {
		return store.getEntryLength(session.getModel(), c);
	}

	public AccountList readBlock(Clan c, long a, long b) throws IOException {
		return store.listEntries(session.getModel(), c, a, b);
	}

	public ItemList3 getMembers(Clan clan, ClanRole role, long a,
			long b) throws IOException {
		return store.openFilteredStream(session.getModel(), clan, role, a, b);
	}
	
	/**
	 * The petition's clan is the given clan, and its account is the current account, which may be null if no model
	 * is loaded. The message is written before it is returned, so callers get the stored instance.
	 */
	public MailMessage createDocument(Clan clan, String s) throws GameException3, IOException {
		MailMessage o = new MailMessage();
		o.setClan(clan);
		o.setAccount(getAccount());
		o.setCreated(new Clock());
		o.setSubject(s);
		store.writeNode(session.getModel(), o);
		return o;
	}
	
	public void saveDocument(MailMessage o) throws GameException3, IOException {
		store.updateNode(session.getModel(), o);
	}
	
	public MailMessage findMessage(Clan clan, Player2 o) throws IOException {
		return store.readNode(session.getModel(), clan, o);
	}
	
	public PlayerProfile getMeta(Clan clan) throws IOException {
		return store.getMetadata(session.getModel(), clan);
	}

	public Copy openResult(ItemList4 x) throws IOException {
		return store.query(session.getModel(), x);
	}
	
	public void putMeta(PlayerProfile stat) throws GameException3, IOException {
		store.writeSnapshot(session.getModel(), stat);
	}

}
