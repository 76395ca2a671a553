/*
 * Four difficulty levels, each carrying a display name.
 */
package app.game;

public enum Difficulty {

	/* -- members -- */
	
	EASY("Easy"),
	NORMAL("Normal"),
	HARD("Hard"),
	EXTREME("Extreme");
	
	private String name;
	
	/* -- constructors --*/
	
	private Difficulty(String name) {
		this.name = name;
	}
	
	/* -- methods -- */
	
	public String getName() {
		return name;
	}
	
	/**
	 * Linear search by exact, case-sensitive name; returns null when nothing matches, so "easy" or
	 * null both give null.
	 */
	public static Difficulty fromName(String name) {
		Difficulty[] all = values();
		for (int i=0; i<all.length; i++) {
			if (all[i].name.equals(name)) {
				return all[i];
			}
		}
		
		return null;
	}

}
