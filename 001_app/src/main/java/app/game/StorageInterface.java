package app.game;

import java.io.IOException;

/**
 * Write operations also declare DataException2, while reads declare only IOException. Queries
 * come in pairs: a paged form taking start and size, and a count form with the same criteria.
 * Every call takes the Context as its first argument.
 */
public interface StorageInterface extends RemoteService {

	/** Inserts a new record. */
	public void insertRecord(Connection context, String provinceName, String mapName, Player2 uuid, Object name, Picture picture, Picture minimapPicture, String email, String signature, String language, Clock permissions) throws DataException2, IOException;
	
	/** Removes a record. */
	public void clearRecord(Connection context, Entry key) throws DataException2, IOException;

	/** Stores a value for the given record. */
	public void setFieldTyped(Connection context, Entry key, String fieldname, Player2 index, Object value) throws DataException2, IOException;

	/** Removes the value of the given index from the record. */
	public void clearField(Connection context, Entry key, Player2 index) throws DataException2, IOException;

	/** Reads the value of the given record. */
	public Object readField(Connection context, Entry key) throws IOException;

	/** Finds the record matching the given value. */
	public Entry findRecord(Connection context, String value) throws IOException;

	/** Finds the record of the specified key. */
	public Entry getRecord(Connection context, long key) throws IOException;

	/** Returns the records whose flags for the given index, under the mask, equal the value. */
	public Outcome queryRange(Connection context, Player2 index, BitFlags value, BitFlags mask, long start, long size) throws IOException;
	
	/** Counts the records whose flags for the given index, under the mask, equal the value. */
	public long countRange(Connection context, Player2 index, BitFlags value, BitFlags mask) throws IOException;
	
	/** Returns the records matching the given filter. */
	public Outcome scanFiltered(Connection context, Filter strategy, long start, long size) throws IOException;
	
	/** Counts the records matching the given filter. */
	public long countFiltered(Connection context, Filter filter) throws IOException;
	
	/** Counts the entries of a record whose flags, under the mask, equal the value. */
	public long countBetween(Connection context, Entry accountKey, BitFlags value, BitFlags mask) throws IOException;
	
	/** Reads the bound for the given record and index. */
	public BitFlags readBound(Connection context, Entry accountKey, Player2 index) throws IOException;
	
	/** Reads the list for the given record and index. */
	public Cursor2 readSeries(Connection context, Entry accountKey, Player2 index) throws IOException;
	
	/** Reads a range of the list for the given record. */
	public Cursor2 readSeriesRange(Connection context, Entry accountKey, long start, long size) throws IOException;
}
