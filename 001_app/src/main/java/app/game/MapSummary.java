package app.game;

/**
 * A player's profile.
 */
public class MapSummary {

	/**
	 * The revision is a bare long that starts at zero, and this class never checks or changes it.
	 */
	private long revision;
	
	/**
	 * Every field except the revision starts null and stays null until its setter is called.
	 */
	private Avatar avatar;
	
	private Picture climate;
	
	private String title;
	
	private String statement;
	
	private String location;
	
	private String credits;
	
	private Gender gender;
	
	/**
	 * The birthday and the modified date are held separately, and nothing here relates the two.
	 */
	private Clock birthday;
	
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
	 * @return the avatar
	 */
	public Avatar getAvatar() {
		return avatar;
	}


	
	/**
	 * @param avatar the avatar to set
	 */
	public void setAvatar(Avatar avatar) {
		this.avatar = avatar;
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
	 * @return the statement
	 */
	public String getStatement() {
		return statement;
	}


	
	/**
	 * @param statement the statement to set
	 */
	public void setStatement(String statement) {
		this.statement = statement;
	}


	
	/**
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}


	
	/**
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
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
	 * @return the gender
	 */
	public Gender getGender() {
		return gender;
	}


	
	/**
	 * @param gender the gender to set
	 */
	public void setGender(Gender gender) {
		this.gender = gender;
	}


	
	/**
	 * @return the birthday
	 */
	public Clock getBirthday() {
		return birthday;
	}


	
	/**
	 * @param birthday the birthday to set
	 */
	public void setBirthday(Clock birthday) {
		this.birthday = birthday;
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
