/*
 * Plain data holder for a player's profile, with one private field per item and a getter and
 * setter for each that only store and return the value, without checks or copies. Until it is set,
 * the clan id stays 0 and every other field stays null, so readers of a fresh profile must allow
 * for null.
 */
package app.game;

public class PlayerProfile {

	/**
	 * A primitive long, so an unset clan id reads as 0 and cannot be told apart from an id of 0.
	 */
	private long clanId;
	
	private Avatar region;
	
	private Picture picture;
	
	private String website;
	private String statement;
	private String location;
	private String contact;
	private Clock inception;
	
	private String note;
	private BitFlags owner;
	private Clock creation;
	
	public long getClanId() {
		return clanId;
	}
	
	public void setClanId(long clanId) {
		this.clanId = clanId;
	}
	
	public Avatar getRegion() {
		return region;
	}
	
	public void setRegion(Avatar region) {
		this.region = region;
	}
	
	public Picture getPicture() {
		return picture;
	}
	
	public void setPicture(Picture picture) {
		this.picture = picture;
	}
	
	public String getWebsite() {
		return website;
	}
	
	public void setWebsite(String website) {
		this.website = website;
	}

	public String getStatement() {
		return statement;
	}
	
	public void setStatement(String statement) {
		this.statement = statement;
	}

	public String getLocation() {
		return location;
	}
	
	public void setLocation(String location) {
		this.location = location;
	}

	public String getContact() {
		return contact;
	}
	
	public void setContact(String contact) {
		this.contact = contact;
	}
	
	public Clock getInception() {
		return inception;
	}
	
	public void setInception(Clock inception) {
		this.inception = inception;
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
	
	public Clock getCreation() {
		return creation;
	}
	
	public void setCreation(Clock creation) {
		this.creation = creation;
	}

}
