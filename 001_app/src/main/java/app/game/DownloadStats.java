/*
 * Mutable holder pairing an asset id with its download count; no values are checked.
 */
package app.game;

/**
 * Download count of one asset.
 */
public class DownloadStats {
	private long id;
	private long count;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public long getCount() { return count; }
	public void setCount(long count) { this.count = count; }
}
