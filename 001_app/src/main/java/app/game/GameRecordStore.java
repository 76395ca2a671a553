/*
 * Passes each call to the matching MessageStore method together with the model, which is fetched
 * from the ModelProvider on every call, so a changed model takes effect at once; results and
 * exceptions come back unchanged.
 */
package app.game;

import java.io.IOException;

/**
 * Accesses game records.
 */
public class GameRecordStore {

	private MessageStore store;
	private ModelProvider session;
	
	public GameRecordStore(MessageStore store, ModelProvider session) {
		this.store = store;
		this.session = session;
	}

	public EntityInfo readRecord(long id) throws IOException {
		return store.load(session.getModel(), id);
	}
	
	public void writeRecord(GameRecord record) throws ValidationException, IOException {
		store.save(session.getModel(), record);
	}
	
	public void updateRecord(GameRecord record) throws ValidationException, IOException {
		store.update(session.getModel(), record);
	}

	public GameRecord createRecord(Player2 player, EntityInfo info) throws IOException {
		return store.create(session.getModel(), player, info);
	}
}
