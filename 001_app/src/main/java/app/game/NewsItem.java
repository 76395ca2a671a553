/*
 * Plain holder of one news entry, with a getter and a setter for each field and no checks. The
 * object fields stay null and the id stays zero until they are set.
 */
package app.game;

/**
 * One news entry of a channel: date, author, title, text, picture and a web link.
 */
public class NewsItem {
	private long id;
	private Clock dateTime;
	/**
	 * The channel this entry belongs to.
	 */
	private NameKey channel;
	private Player2 author;
	private String title;
	private String text;
	private Picture picture;
	/**
	 * The web link is kept as a plain string; nothing here checks its form.
	 */
	private String website;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public Clock getDateTime() { return dateTime; }
	public void setDateTime(Clock dateTime) { this.dateTime = dateTime; }
	public NameKey getChannel() { return channel; }
	public void setChannel(NameKey channel) { this.channel = channel; }
	public Player2 getAuthor() { return author; }
	public void setAuthor(Player2 author) { this.author = author; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
	public Picture getPicture() { return picture; }
	public void setPicture(Picture picture) { this.picture = picture; }
	public String getWebsite() { return website; }
	public void setWebsite(String website) { this.website = website; }
}
