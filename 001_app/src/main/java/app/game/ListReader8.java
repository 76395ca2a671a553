/*
 * Static helpers that decode a list from a DataReader2. The format is a boolean presence flag,
 * then an int count, followed by that many items each decoded by InfoCodec2.
 */
package app.game;

import java.io.IOException;

public final class ListReader8 {
    private ListReader8() {
    }

    public static ObjectList2 readList(DataReader2 reader) throws IOException {
        ObjectList2 list = null;

        // A false flag yields null rather than an empty list.
        boolean present = reader.readBoolean();
        if (present) {
            list = new ObjectList2();
            readInto(reader, list);
        }

        return list;
    }

    public static void readInto(DataReader2 reader, ObjectList2 list) throws IOException {
        int count = reader.readInt();
        // A count of zero or less adds nothing to the list.
        for (int i = 0; i < count; ++i) {
            Object item = InfoCodec2.read(reader);
            list.add(item);
        }
    }
}
