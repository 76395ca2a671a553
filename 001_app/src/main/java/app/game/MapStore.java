/*
 * Storage contract for entries that pair a Profile with ByteChunk data, where every call runs over
 * a Connection. Entries are saved or updated with Options, read back by id or name, fetched in
 * batches or in ranges after a last id, and counted.
 */
package app.game;

import java.io.IOException;

public interface MapStore {
    void save(Connection conn, Profile meta, ByteChunk data, Options opts) throws ValidationException, IOException;
    void update(Connection conn, Profile meta, ByteChunk data, Options opts) throws ValidationException, IOException;
    ByteChunk readBlock(Connection conn, long id, Options opts) throws IOException;
    Profile getInfo(Connection conn, long id) throws IOException;
    Profile getInfoByName(Connection conn, String name) throws IOException;
    ObjectList2 getInfos(Connection conn, LoadOptions ids) throws IOException;
    ObjectList2 getRange(Connection conn, OrderInfo range, long lastId, long limit) throws IOException;
    long size(Connection conn) throws IOException;
}
