package app.game;

import java.io.IOException;

// Read only:
public final class ListCodec3 {

    private ListCodec3() {}

    /**
     * Reads the list from the input stream. If the stored flag is false, then null is returned.
     * 
     * @param in the input stream.
     * @return the read list.
     * @throws IOException if there occured an IOException.
     */
    public static Scores readList(DataReader2 in) throws IOException {
        // A false flag means a null list, which is different from an empty one.
        if (in.readBoolean()) {
            Scores list = new Scores();
            readInto(in, list);
            return list;
        } else {
            return null;
        }
    }

    /**
     * Reads the list into the given list.
     * 
     * @param in the input stream.
     * @param list the target list.
     * @throws IOException if there occured an IOException.
     */
    public static void readInto(DataReader2 in, Scores list) throws IOException {
        // A size of zero or less adds nothing.
        int size = in.readInt();
        for(int i = 0; i < size; i++) {
            list.add(SimpleCodec.read(in));
        }
    }

}
