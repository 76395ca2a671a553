package app.game;

/** A clan petition: the petitioning account to a clan, with its answer. */
public class MailMessage {
	private long id;
	private Clan clan;
	private Player2 account;
	private Clock created;
	private String subject;
	private Clock answered;
	private String note;
	private boolean accepted;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public Clan getClan() { return clan; }
	public void setClan(Clan clan) { this.clan = clan; }
	public Player2 getAccount() { return account; }
	public void setAccount(Player2 account) { this.account = account; }
	/** When the petition was made. */
	public Clock getCreated() { return created; }
	public void setCreated(Clock created) { this.created = created; }
	public String getSubject() { return subject; }
	public void setSubject(String subject) { this.subject = subject; }
	/** When the petition was answered, null while open. */
	public Clock getAnswered() { return answered; }
	public void setAnswered(Clock answered) { this.answered = answered; }
	public String getNote() { return note; }
	public void setNote(String note) { this.note = note; }
	/** Whether the petition was accepted. */
	public boolean isAccepted() { return accepted; }
	public void setAccepted(boolean accepted) { this.accepted = accepted; }
}
