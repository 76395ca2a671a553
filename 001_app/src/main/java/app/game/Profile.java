package app.game;

/**
 * Description of one stored asset (a map): who made it, its thumbnail, type flags, date and
 * version; the bytes themselves travel as a ByteChunk.
 */
public class Profile {
	private long id;
	private String name;
	private Player2 player;
	private boolean active;
	private String description;
	private Picture thumbnail;
	private String caption;
	private String subtitle;
	private BitFlags type;
	private Clock dateTime;
	private Version version;
	private long size;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Player2 getPlayer() { return player; }
	public void setPlayer(Player2 player) { this.player = player; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public Picture getThumbnail() { return thumbnail; }
	public void setThumbnail(Picture thumbnail) { this.thumbnail = thumbnail; }
	public String getCaption() { return caption; }
	public void setCaption(String caption) { this.caption = caption; }
	/** Size and province count, as MapInfoFormatter writes them. */
	public String getSubtitle() { return subtitle; }
	public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
	public BitFlags getType() { return type; }
	public void setType(BitFlags type) { this.type = type; }
	/** Date and time of the upload, set by the server. */
	public Clock getDateTime() { return dateTime; }
	public void setDateTime(Clock dateTime) { this.dateTime = dateTime; }
	/** The map version, set by the server. */
	public Version getVersion() { return version; }
	public void setVersion(Version version) { this.version = version; }
	/** Size of the data in bytes. */
	public long getSize() { return size; }
	public void setSize(long size) { this.size = size; }

	/** The name, as lists of maps show it. */
	@Override
	public String toString() { return name; }
}
