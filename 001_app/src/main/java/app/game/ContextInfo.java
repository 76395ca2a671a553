/*
 * Plain mutable holder for a selected context's timestamp, user, Clock and title; fields stay zero
 * or null until their setters are called, and nothing is validated.
 */
package app.game;

/**
 * Structure to hold selected context.
 */
public class ContextInfo {

	private long timestamp;
	private Player2 user;
	private Clock calendar;
	private String title;
	
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public void setUser(Player2 user) {
		this.user = user;
	}
	public Clock getCalendar() {
		return calendar;
	}
	public void setCalendar(Clock calendar) {
		this.calendar = calendar;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}	
	
}
