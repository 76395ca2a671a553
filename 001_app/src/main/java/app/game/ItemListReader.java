/*
 * Decodes an optional list of game states: a boolean presence flag, then an int count followed by
 * that many entries read by GameStateIo.
 */
package app.game;

import java.io.IOException;

public final class ItemListReader {

	private ItemListReader() {
		// only static methods.
	}
	
	public static Outcome read(DataReader2 in) throws IOException {
        boolean exists = in.readBoolean();
        if (exists) {
            // read entries
            Outcome list = new Outcome();
            readInto(in, list);
            return list;
        } else {
        	// A false presence flag yields null, not an empty list, so callers must check for
        	// null.
        	return null;
        }
	}

	public static void readInto(DataReader2 in, Outcome list) throws IOException {
	    // read total size
	    int size = in.readInt();
	    
	    // A count of zero or a negative count adds nothing and reads no further bytes.
	    for (int i=0; i < size; i++) {
	        Entry state = GameStateIo.readState(in);
	        list.add(state);
	    }
	}
	
}
