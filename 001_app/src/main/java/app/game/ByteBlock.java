package app.game;

/** Marker for simple data block. */
public class ByteBlock implements Marker {

	/**
	 * The bytes are kept as passed in, with no copy.
	 */
	private byte[] data;
	
	public ByteBlock(byte[] data) {
		this.data = data;
	}

}
