/*
 * Gives game code record and field operations on a storage backend. Each method forwards to the
 * StorageInterface from getStore(), passing as the first argument the model of the session that is
 * current at that call, so callers never handle the model themselves. Checked DataException2 and
 * IOException from the store pass through unchanged. openCursor instead builds a GameSession from
 * the Clock2 given at construction, the current session and the target's id.
 */
package app.game;

import java.io.IOException;

public class TableAccessor extends AbstractAccessor {
	private Clock2 storage;

	public TableAccessor(StorageInterface store, ModelProvider location, Clock2 tree,
			Marker2 proto, Clock2 storage) {
		super(store, location, tree, proto);
		this.storage = storage;
	}

	@Override
	public StorageInterface getStore() {
		// Narrows the inherited store; the cast succeeds only while super.getStore() returns a
		// StorageInterface, such as the one handed to the constructor.
		return (StorageInterface) super.getStore();
	}
	
	public GameSession openCursor(Entry target) {
		// return record cursor
		return new GameSession(this.storage, this.getSession(), target.getId());
	}	
	
	public void insertRecord(String keyName, String lookupField, Player2 fieldKey, Object data, Picture picture, Picture bgPicture, String sound, String message, String flags, Clock dataType) throws DataException2, IOException {
		 getStore().insertRecord(this.getSession().getModel(), keyName, lookupField, fieldKey, data, picture, bgPicture, sound, message, flags, dataType);
	}
	
	public void deleteRecord(Entry target) throws DataException2, IOException {
		getStore().clearRecord(this.getSession().getModel(), target);
	}
	
	/**
	 * Uses the session model's owner id as the Player2 argument, so the field is written for that
	 * owner.
	 */
	public void setField(Entry target, String key, Object data) throws DataException2, IOException {
		setFieldTyped(target, key, this.getSession().getModel().getOwnerId(), data);
	}	
	
	public void setFieldTyped(Entry target, String key, Player2 dataType, Object data) throws DataException2, IOException {
		getStore().setFieldTyped(this.getSession().getModel(), target, key, dataType, data);
	}
	
	public void clearField(Entry target) throws DataException2, IOException {
		// Clears the field for the session model's owner, as setField writes it.
		clearField(target, this.getSession().getModel().getOwnerId());
	}	
	
	public void clearField(Entry target, Player2 dataType) throws DataException2, IOException {
		getStore().clearField(this.getSession().getModel(), target, dataType);
	}
	
	public Object readField(Entry target) throws IOException {
		return getStore().readField(this.getSession().getModel(), target);
	}
	
	public Entry findRecord(String keyName) throws IOException {
		return getStore().findRecord(this.getSession().getModel(), keyName);
	}
	
	public Entry getRecord(long recordNumber) throws IOException {
		return getStore().getRecord(this.getSession().getModel(), recordNumber);
	}
	
	/**
	 * value and mask are passed through as given; countRange takes the same filter arguments, so a
	 * total count can be paired with a paged query.
	 */
	public Outcome queryRange(Player2 dataType, BitFlags value, BitFlags mask, long startIndex, long maxCount) throws IOException {
		return getStore().queryRange(this.getSession().getModel(), dataType, value, mask, startIndex, maxCount);
	}
	
	public long countRange(Player2 dataType, BitFlags value, BitFlags mask) throws IOException {
		return getStore().countRange(this.getSession().getModel(), dataType, value, mask);
	}
	
	public Outcome scanRange(long startIndex, long maxCount) throws IOException {
		// Same as scanFiltered with a null filter; what null selects is up to the store.
		return scanFiltered(null, startIndex, maxCount);
	}	
	
	/**
	 * Counts with a null filter, the same scope as scanRange.
	 */
	public long countAll2() throws IOException {
		return countFiltered(null);
	}
	
	public Outcome scanFiltered(Filter filter, long startIndex, long maxCount) throws IOException {
		return getStore().scanFiltered(this.getSession().getModel(), filter, startIndex, maxCount);
	}
	
	public long countFiltered(Filter filter) throws IOException {
		return getStore().countFiltered(this.getSession().getModel(), filter);
	}
	
	public long countBetween(Entry target, BitFlags value, BitFlags mask) throws IOException {
		return getStore().countBetween(this.getSession().getModel(), target, value, mask);
	}

	public BitFlags readBound(Entry target, Player2 dataType) throws IOException {
		return getStore().readBound(this.getSession().getModel(), target, dataType);
	}
	
	@SuppressWarnings("rawtypes")
	public Cursor2 readSeries(Entry target, Player2 dataType) throws IOException {
		return getStore().readSeries(this.getSession().getModel(), target, dataType);
	}
	
	@SuppressWarnings("rawtypes")
	public Cursor2 readSeriesRange(Entry target, long startIndex, long maxCount) throws IOException {
		return getStore().readSeriesRange(this.getSession().getModel(), target, startIndex, maxCount);
	}	
	
	
}
