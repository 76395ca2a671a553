/*
 * A Serializer that writes an arbitrary object value to a DataWriter, and may throw IOException.
 */
package app.game;

import java.io.IOException;

public interface TypedHandler extends Serializer {
    void handle(DataWriter out, Object objectValue) throws IOException;
}
