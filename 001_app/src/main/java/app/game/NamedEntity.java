/*
 * Picture subtype that adds a mutable name, passing the id to Picture.
 */
package app.game;

public final class NamedEntity extends Picture {

	private String name;

	public NamedEntity() {
		// Defaults to id 0 and a null name.
		this(0, null);
	}

	public NamedEntity(long id, String name) {
		super(id);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
