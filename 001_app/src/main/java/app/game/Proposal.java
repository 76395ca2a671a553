package app.game;

/**
 * Data holder for a mail message sent from one player to another: its id, the time it was sent,
 * subject, text and whether the recipient has read it.
 */
public class Proposal 
{
	private long id;
	
	private Player2 sender;
	private Player2 recipient;
	
	private Clock dateTime;
	private String subject;
	private String text;
	private boolean read;
	
	public Proposal()
	{
	}
	
	public long getId() 
	{
		return id;
	}

	public void setId(long id) 
	{
		this.id = id;
	}

	public Player2 getSender() 
	{
		return sender;
	}

	public void setSender(Player2 sender) 
	{
		this.sender = sender;
	}

	public Player2 getRecipient() 
	{
		return recipient;
	}

	public void setRecipient(Player2 recipient) 
	{
		this.recipient = recipient;
	}

	public Clock getDateTime() 
	{
		return dateTime;
	}

	public void setDateTime(Clock dateTime) 
	{
		this.dateTime = dateTime;
	}

	public String getSubject() 
	{
		return subject;
	}

	public void setSubject(String subject) 
	{
		this.subject = subject;
	}

	public String getText() 
	{
		return text;
	}

	public void setText(String text) 
	{
		this.text = text;
	}

	public boolean isRead() 
	{
		return read;
	}

	public void setRead(boolean read) 
	{
		this.read = read;
	}
}
