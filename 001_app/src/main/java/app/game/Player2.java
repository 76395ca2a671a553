package app.game;

public class Player2 implements Comparable {
	private long id;
	private String name; 
	
	public Player2() {
		this(0, null);
	}
	
	public Player2(long id, String name) {
		super();
		this.id = id;
		this.name = name;
	}
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDisplayName() {
		return name;
	}

	/**
	 * name must be set before equals, hashCode or compareTo are used, including by collections.
	 * id plays no part in equality or ordering.
	 */
	public boolean equals(Object other) {
		if (other != null) {
			if (other instanceof Player2) {
				return this.name.equals(((Player2) other).name);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return name.hashCode();
	}
	
	public int compareTo(Object o) {
		// The cast is unchecked, so comparing with anything other than a Player2 throws
		// ClassCastException.
		return name.compareTo(((Player2) o).name);
	}
}
