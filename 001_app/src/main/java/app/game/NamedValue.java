package app.game;

import java.io.Serializable;

/**
 * Serializable holder of one name, which may be null and is also what toString returns.
 */
public class NamedValue implements Serializable {

	public NamedValue() {
		this( null);
	}
	
	public NamedValue( String name) {
		this.name = name;
	}
	
	public String getName() { return name; }
	
	public void setName( String name) { this.name = name; }

	@Override
	public String toString() { return name; }
	
	private String name;
	
}
