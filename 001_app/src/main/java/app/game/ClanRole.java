/*
 * Clan roles with display labels; toString returns the same label as getLabel.
 */
package app.game;

import java.io.Serializable;

public enum ClanRole implements Serializable {
	OWNER("Owner"),
	ADMIN("Admin"),
	HONOR("Honor");
	
	private String name;
	
	private ClanRole(String name) {
		this.name = name;
	}
	
	public String getLabel() {
		return name;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
}
