/*
 * Declares record access over a Connection for a player: writing a record by id and type, reading
 * one row with load options, and opening full or id-range cursors.
 */
package app.game;

import java.io.IOException;

public interface DataStore {

  public void writeRecord(Connection context, Player2 selfId, long recordId, int recordType) throws ValidationException, IOException;
  public Row readRecord(Connection context, Player2 selfId, LoadOptions options) throws IOException;
  public ObjectList openCursor(Connection context, LoadOptions options) throws IOException;
  public ObjectList openRangeCursor(Connection context, long start, long end) throws IOException;

}
