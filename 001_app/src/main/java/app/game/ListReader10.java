package app.game;

import java.io.IOException;

/**
 * This class is not supposed to be instantiated.
 */
public final class ListReader10 {
	/**
	 * Class is not supposed to be instantiated.
	 */
	private ListReader10() {}
	
	/**
	 * Read list.
	 */
	public static TypedList readList(DataReader in) throws IOException {
		if (in.readBoolean()) {
			TypedList list = new TypedList();
			readInto(in, list);
	    	return list;
		}
		return null;
	}
	
	/**
	 * Read and fill list.
	 */
	public static void readInto(DataReader in, TypedList into) throws IOException {
	    int size = in.readInt();
	    for (int i = 0; i < size; i++) {
	    	into.add(GameStateIO.readOptionalState(in));
	    }
	}	
}
