package app.game;

/** A clan petition: the petitioning account (group) to a clan (author), with its answer. */
public class MailMessage {
	private long id;
	private Clan author;
	private Player2 group;
	private Clock content;
	private String subject;
	private Clock copy;
	private String note;
	private boolean read;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public Clan getAuthor() { return author; }
	public void setAuthor(Clan author) { this.author = author; }
	public Player2 getGroup() { return group; }
	public void setGroup(Player2 group) { this.group = group; }
	/** When the petition was made. */
	public Clock getContent() { return content; }
	public void setContent(Clock content) { this.content = content; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	/** When the petition was answered, null while open. */
	public Clock getCopy() { return copy; }
	public void setCopy(Clock copy) { this.copy = copy; }
	public String getNote() { return note; }
	public void setNote(String note) { this.note = note; }
	/** Whether the petition was accepted. */
	public boolean isRead() { return read; }
	public void setRead(boolean read) { this.read = read; }
}
