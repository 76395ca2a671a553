/*
 * Holds one serializable chat line, an optional sending account plus its text, and renders it
 * through toString.
 */
package app.game;

import java.io.Serializable;

public class ChatMessage implements Serializable {
	private Player2 account;
	private String text;
	
	public ChatMessage() {
		this(null, null);
	}

	public ChatMessage(Player2 account, String text) {
		this.account = account;
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public Player2 getAccount() {
		return account;
	}
	
	public void setAccount(Player2 account) {
		this.account = account;
	}
	
	@Override
	public String toString() {
		// With no account the text is prefixed by "# "; otherwise by the account's name and "> ".
		if (account == null)
			return "# " + text;
		else
			return account.getName() + "> " + text; 
	}
}
