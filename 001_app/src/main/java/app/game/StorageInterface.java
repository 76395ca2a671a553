package app.game;

import java.io.IOException;

/**
 * Write operations also declare ProtocolException, while reads declare only IOException. Queries
 * come in pairs: a paged form taking start and size, and a count form with the same criteria.
 * Every call takes the Context as its first argument.
 */
public interface StorageInterface extends RemoteService {

	/** Inserts a new record. */
	public void insertRecord(Connection context, String provinceName, String mapName, Player2 uuid, Object name, Picture picture, Picture minimapPicture, String email, String signature, String language, Kind permissions) throws ProtocolException, IOException;
	
	/** Removes a record. */
	public void clearRecord(Connection context, Target key) throws ProtocolException, IOException;

	/** Stores a value for the given record. */
	public void setFieldTyped(Connection context, Target key, String fieldname, Player2 index, Object value) throws ProtocolException, IOException;

	/** Removes the value of the given index from the record. */
	public void clearField(Connection context, Target key, Player2 index) throws ProtocolException, IOException;

	/** Reads the value of the given record. */
	public Object readField(Connection context, Target key) throws IOException;

	/** Finds the record matching the given value. */
	public Target findRecord(Connection context, String value) throws IOException;

	/** Finds the record of the specified key. */
	public Target getRecord(Connection context, long key) throws IOException;

	/** Returns the records matching the given index and value range. */
	public Outcome queryRange(Connection context, Player2 index, BitFlags min, BitFlags max, long start, long size) throws IOException;
	
	/** Counts the records matching the given index and value range. */
	public long countRange(Connection context, Player2 index, BitFlags min, BitFlags max) throws IOException;
	
	/** Returns the records matching the given filter. */
	public Outcome scanFiltered(Connection context, Transfer strategy, long start, long size) throws IOException;
	
	/** Counts the records matching the given filter. */
	public long countFiltered(Connection context, Transfer filter) throws IOException;
	
	/** Counts the entries in the given range for a record. */
	public long countBetween(Connection context, Target accountKey, BitFlags min, BitFlags max) throws IOException;
	
	/** Reads the bound for the given record and index. */
	public BitFlags readBound(Connection context, Target accountKey, Player2 index) throws IOException;
	
	/** Reads the list for the given record and index. */
	public CommandList readSeries(Connection context, Target accountKey, Player2 index) throws IOException;
	
	/** Reads a range of the list for the given record. */
	public CommandList readSeriesRange(Connection context, Target accountKey, long start, long size) throws IOException;
}
