/*
 * Serializable bean pairing a name with a list of lands; toString returns the name, which is null
 * until setName is called.
 */
package app.game;

import java.io.Serializable;
import java.util.List;

public class Region implements Serializable {
	
	private String name;
	private List lands;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public List getLands() {
		return lands;
	}
	
	public void setLands(List lands) {
		this.lands = lands;
	}
	
	@Override
	public String toString() {
		return name;
	}
}
