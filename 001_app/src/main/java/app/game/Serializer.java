/*
 * Pairs writing an object to a DataWriter with reading a value back from a DataReader2; both
 * operations may throw IOException.
 */
package app.game;

import java.io.IOException;

public interface Serializer {
    void writeValue(DataWriter writer, Object object) throws IOException;
    Object readValue(DataReader2 reader) throws IOException;
}
