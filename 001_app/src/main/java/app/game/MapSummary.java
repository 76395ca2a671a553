package app.game;

/**
 * Summary of a map instance.
 */
public class MapSummary {

	/**
	 * The revision is a bare long that starts at zero, and this class never checks or changes it.
	 */
	private long revision;
	
	/**
	 * Every field except the revision starts null and stays null until its setter is called.
	 */
	private Avatar terrain;
	
	private Picture climate;
	
	private String title;
	
	private String subtitle;
	
	private String notes;
	
	private String credits;
	
	private Gender region;
	
	/**
	 * Created and modified dates are held separately, and nothing here keeps the modified date at
	 * or after the created date.
	 */
	private Clock createdDate;
	
	/**
	 * A tag may be null or empty, and nothing here checks for either.
	 */
	private String tag;
	
	/**
	 * The rights flags are stored as given, and no bits are read or checked in this class.
	 */
	private BitFlags rights;
	
	private Clock modifiedDate;

	
	/**
	 * @return the revision
	 */
	public long getRevision() {
		return revision;
	}


	
	/**
	 * @param revision the revision to set
	 */
	public void setRevision(long revision) {
		this.revision = revision;
	}


	
	/**
	 * @return the terrain
	 */
	public Avatar getTerrain() {
		return terrain;
	}


	
	/**
	 * @param terrain the terrain to set
	 */
	public void setTerrain(Avatar terrain) {
		this.terrain = terrain;
	}


	
	/**
	 * @return the climate
	 */
	public Picture getClimate() {
		return climate;
	}


	
	/**
	 * @param climate the climate to set
	 */
	public void setClimate(Picture climate) {
		this.climate = climate;
	}


	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}


	
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}


	
	/**
	 * @return the subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}


	
	/**
	 * @param subtitle the subtitle to set
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}


	
	/**
	 * @return the notes
	 */
	public String getNotes() {
		return notes;
	}


	
	/**
	 * @param notes the notes to set
	 */
	public void setNotes(String notes) {
		this.notes = notes;
	}


	
	/**
	 * @return the credits
	 */
	public String getCredits() {
		return credits;
	}


	
	/**
	 * @param credits the credits to set
	 */
	public void setCredits(String credits) {
		this.credits = credits;
	}


	
	/**
	 * @return the region
	 */
	public Gender getRegion() {
		return region;
	}


	
	/**
	 * @param region the region to set
	 */
	public void setRegion(Gender region) {
		this.region = region;
	}


	
	/**
	 * @return the createdDate
	 */
	public Clock getCreatedDate() {
		return createdDate;
	}


	
	/**
	 * @param createdDate the createdDate to set
	 */
	public void setCreatedDate(Clock createdDate) {
		this.createdDate = createdDate;
	}


	
	/**
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}


	
	/**
	 * @param tag the tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}


	
	/**
	 * @return the rights
	 */
	public BitFlags getRights() {
		return rights;
	}


	
	/**
	 * @param rights the rights to set
	 */
	public void setRights(BitFlags rights) {
		this.rights = rights;
	}


	
	/**
	 * @return the modifiedDate
	 */
	public Clock getModifiedDate() {
		return modifiedDate;
	}


	
	/**
	 * @param modifiedDate the modifiedDate to set
	 */
	public void setModifiedDate(Clock modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	
}
