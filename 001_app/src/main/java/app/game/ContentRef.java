package app.game;

/**
 * Simple definition for large picture binary data.
 */
public final class ContentRef extends Picture {

	private byte[] data;
	
	/**
	 * Defaults to id 0 and no data, so getData may return null.
	 */
	public ContentRef() {
		this(0L, null);
	}
	
	public ContentRef(long id, byte[] data) {
		super(id);
		// The array is stored as given and is not copied.
		this.data = data;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
	
}
