package app.game;

import java.io.Serializable;

/** Simple bean object for holding a string. */
public class StringHolder implements Serializable {
	/**
	 * May be null; the no-argument constructor leaves it null.
	 */
	private String text;
	
	public StringHolder() {
		this(null);
	}
	
	public StringHolder(String text) {
		this.text = text;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
}
