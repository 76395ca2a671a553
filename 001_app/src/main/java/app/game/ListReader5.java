/*
 * Reads a Copy from DataReader2 as a boolean presence flag, then an int count and that many
 * SnapshotCodec entries; a false flag gives null.
 */
package app.game;

import java.io.IOException;

public final class ListReader5 {

    private ListReader5() {
    }

    public static Copy readList(DataReader2 input) throws IOException {
        if (input.readBoolean()) {
            Copy list = new Copy();
            readInto(input, list);
            return list;
        } else {
            return null;
        }
    }

    public static void readInto(DataReader2 input, Copy list) throws IOException {
        int size = input.readInt();
        for (int i = 0; i < size; i++) {
            list.add(SnapshotCodec.read(input));
        }
    }

}
