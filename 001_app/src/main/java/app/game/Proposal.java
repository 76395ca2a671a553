package app.game;

/**
 * Data holder for a message sent from one player to another in a given round, with the reply and
 * whether it was accepted.
 */
public class Proposal 
{
	private long round;
	
	private Player2 sender;
	private Player2 recipient;
	
	private Clock item;
	private String message;
	private String reply;
	private boolean accepted;
	
	public Proposal()
	{
	}
	
	public long getRound() 
	{
		return round;
	}

	public void setRound(long round) 
	{
		this.round = round;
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

	public Clock getItem() 
	{
		return item;
	}

	public void setItem(Clock item) 
	{
		this.item = item;
	}

	public String getMessage() 
	{
		return message;
	}

	public void setMessage(String message) 
	{
		this.message = message;
	}

	public String getReply() 
	{
		return reply;
	}

	public void setReply(String reply) 
	{
		this.reply = reply;
	}

	public boolean isAccepted() 
	{
		return accepted;
	}

	public void setAccepted(boolean accepted) 
	{
		this.accepted = accepted;
	}
}
