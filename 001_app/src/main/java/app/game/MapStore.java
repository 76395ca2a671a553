package app.game;

import java.io.IOException;

/**
 * Storage contract for map assets keyed by numeric id; every call takes the caller's connection
 * and may fail with IOException.
 */
public interface MapStore {
    void save(Connection conn, AssetInfo meta, AssetData data, Options opts) throws ValidationException, IOException;
    void load(Connection conn, AssetInfo meta, AssetData buf, Options opts) throws ValidationException, IOException;
    AssetData readBlock(Connection conn, long id, Options opts) throws IOException;
    AssetInfo getBlock(Connection conn, long id) throws IOException;
    AssetInfo getBlockByName(Connection conn, String name) throws IOException;
    AssetInfoList getRecord(Connection conn, LoadOptions ids) throws IOException;
    /**
     * Pages through a range: lastId is the cursor from the previous page and limit caps the result
     * count.
     */
    AssetInfoList getRange(Connection conn, Range range, long lastId, long limit) throws IOException;
    long size(Connection conn) throws IOException;
}
