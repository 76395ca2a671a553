package app.game;

/**
 * A block of raw asset bytes with the id (offset) of the asset it belongs to.
 */
public class ByteChunk {

	private long offset;
	private byte[] data;

	public long getOffset() {
		return offset;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
