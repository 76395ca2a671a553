package app.game;

/**
 * Mutable holder with no validation: fields start null or zero, and each setter stores its
 * argument as given. Null is accepted everywhere, so callers must check before use.
 */
public class PlayerProfile {

	private long timestamp;
	
	private Avatar region;
	
	private Picture unit;
	
	private String name;
	private String title;
	private String subtitle;
	private String label;
	private Clock created;
	
	private String note;
	private BitFlags owner;
	private Clock updated;
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public Avatar getRegion() {
		return region;
	}
	
	public void setRegion(Avatar region) {
		this.region = region;
	}
	
	public Picture getUnit() {
		return unit;
	}
	
	public void setUnit(Picture unit) {
		this.unit = unit;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	public Clock getCreated() {
		return created;
	}
	
	public void setCreated(Clock created) {
		this.created = created;
	}
	
	public String getNote() {
		return note;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public BitFlags getOwner() {
		return owner;
	}
	
	public void setOwner(BitFlags owner) {
		this.owner = owner;
	}
	
	public Clock getUpdated() {
		return updated;
	}
	
	public void setUpdated(Clock updated) {
		this.updated = updated;
	}
	
	// the names the clan page uses for these fields (as the clan edit dialog fills them)
	public Picture getPicture() { return unit; }
	public String getStatement() { return title; }
	public Clock getInception() { return created; }
	public String getLocation() { return subtitle; }
	public String getWebsite() { return name; }
	public String getContact() { return label; }
	public Clock getCreation() { return updated; }

}
