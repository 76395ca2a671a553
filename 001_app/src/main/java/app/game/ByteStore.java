/*
 * Keeps two separate in-memory maps from string keys to byte arrays. One is reached through the
 * Bytes and Flag methods, the other through the Data and Song methods. Key listings are new sorted
 * copies of a key set. clone copies both maps shallowly, so the two stores share the byte arrays.
 */
package app.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ByteStore {

    /**
     * Backs getBytes, putBytes, removeBytes, listKeys and the flag aliases; secondaryStore backs
     * the data, song and listDataKeys methods.
     */
    private Map primaryStore;
    private Map secondaryStore;

    public ByteStore() {
        this(new HashMap(), new HashMap());
    }

    private ByteStore(Map primaryStore, Map secondaryStore) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }

    public byte[] getBytes(String key) {
        return (byte[]) primaryStore.get(key);
    }

    public void putBytes(String key, byte[] bytes) {
        primaryStore.put(key, bytes);
    }

    public void removeBytes(String key) {
        primaryStore.remove(key);
    }

    public List listKeys() {
        // Copying the key set first lets the list be sorted without touching the map; the keys
        // sort as Strings, since only String keys are put.
        List list = new ArrayList(primaryStore.keySet());
        Collections.sort(list);
        return list;
    }

    public byte[] getData(String key) {
        return (byte[]) secondaryStore.get(key);
    }

    public void putData(String key, byte[] bytes) {
        secondaryStore.put(key, bytes);
    }

    public void removeData(String key) {
        secondaryStore.remove(key);
    }

    public void removeFlag(String key) { removeBytes(key); }

    public List getFlags() { return listKeys(); }

    public void removeSong(String key) { removeData(key); }

    public List getSongs() { return listDataKeys(); }

    public List listDataKeys() {
        List list = new ArrayList(secondaryStore.keySet());
        Collections.sort(list);
        return list;
    }

    @Override
    public ByteStore clone() {
        // new HashMap copies the entries but not the arrays, so changing an array's contents in
        // one store also shows in the clone.
        return new ByteStore(new HashMap(primaryStore), new HashMap(secondaryStore));
    }

}
